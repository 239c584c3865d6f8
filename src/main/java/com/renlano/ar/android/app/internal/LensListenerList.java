/*
 * Presents a native list of lens listeners as a Java List of JNILensListener wrappers; size,
 * isEmpty, clear and removeRange run natively, get delegates to getListenerAt, and set swaps in a
 * listener's native pointer. The list owns its native storage, since the only constructor creates
 * it and ownership starts true.
 */
package com.renlano.ar.android.app.internal;

import java.util.AbstractList;

public class LensListenerList extends AbstractList<JNILensListener> {
  public transient boolean swigCMemOwn = true;
  public transient long swigCPtr;

  public LensListenerList() {
    super();
    long cPtr = CallbacksJNI.new_LensListenerList__SWIG_0();
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_LensListenerList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void clear() {
    CallbacksJNI.LensListenerList_clear(swigCPtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean isEmpty() {
    return CallbacksJNI.LensListenerList_isEmpty(swigCPtr, this);
  }

  @Override
  public void removeRange(int i, int i1) {
    // Also reached by subList(a, b).clear(), so ranged removal stays native.
    CallbacksJNI.LensListenerList_removeRange(swigCPtr, this, i, i1);
  }

  @Override
  public int size() {
    return CallbacksJNI.LensListenerList_size(swigCPtr, this);
  }

  @Override
  public JNILensListener get(int i) {
    return getListenerAt(i);
  }

  /**
   * Each call returns a new non-owning wrapper, and 0 from native yields null.
   */
  public JNILensListener getListenerAt(int i) {
    long cPtr = CallbacksJNI.LensListenerList_get_impl(swigCPtr, this, i);
    return (cPtr == 0) ? null : new JNILensListener(cPtr, false);
  }

  /**
   * A 0 result gives null; otherwise the wrapper owns the returned pointer, and a null val is
   * passed as pointer 0.
   */
  @Override
  public JNILensListener set(int i, JNILensListener val) {
    long cPtr = CallbacksJNI.LensListenerList_set(swigCPtr, this, i, JNILensListener.getCPtr(val), val);
    return (cPtr == 0) ? null : new JNILensListener(cPtr, true);
  }

}
