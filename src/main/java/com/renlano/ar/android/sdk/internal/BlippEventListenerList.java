/*
 * Presents a native list of listeners as a java.util.List. AbstractList builds iteration and other
 * derived operations on get and size. add is not overridden, so AbstractList's add throws
 * UnsupportedOperationException. Elements read with get are not owned by their wrappers, while an
 * element replaced by set is handed to the caller.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BlippEventListenerList extends java.util.AbstractList<JNIBlippEventListener> {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn = true;

  // Creates an empty native list and takes ownership of it, so delete frees it.
  public BlippEventListenerList() {
    super();
    long cPtr = CallbacksJNI.new_BlippEventListenerList__SWIG_0();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_BlippEventListenerList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public JNIBlippEventListener get(int index) {
    return getListenerAt(index);
  }

  @Override
  public JNIBlippEventListener set(int index, JNIBlippEventListener e) {
    // The returned previous element is wrapped with ownership true, so the caller's wrapper now
    // frees it; a 0 result gives null.
    long cPtr = CallbacksJNI.BlippEventListenerList_set(swigCPtr, this, index, JNIBlippEventListener.getCPtr(e), e);
    return (cPtr == 0) ? null : new JNIBlippEventListener(cPtr, true);
  }

  @Override
  public int size() {
    return CallbacksJNI.BlippEventListenerList_size(swigCPtr, this);
  }

  @Override
  public boolean isEmpty() {
    return CallbacksJNI.BlippEventListenerList_isEmpty(swigCPtr, this);
  }

  // Forwards the whole range to native code; the method is widened to public so callers can trim
  // the list directly.
  @Override
  public void removeRange(int fromIndex, int toIndex) {
    CallbacksJNI.BlippEventListenerList_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  @Override
  public void clear() {
    CallbacksJNI.BlippEventListenerList_clear(swigCPtr, this);
  }

  // Wraps the element without ownership, since the list still holds it; a 0 address gives null.
  public JNIBlippEventListener getListenerAt(int i) {
    long cPtr = CallbacksJNI.BlippEventListenerList_get_impl(swigCPtr, this, i);
    return (cPtr == 0) ? null : new JNIBlippEventListener(cPtr, false);
  }

}
