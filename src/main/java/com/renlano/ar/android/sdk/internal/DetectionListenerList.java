/*
 * Java List view over a native list of JNIDetectionListener entries, with size, access and removal
 * delegated to native code. The constructor allocates the native list and owns it from the start,
 * since the ownership flag defaults to true. Zero pointers from native code come back as null.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class DetectionListenerList extends AbstractList<JNIDetectionListener> {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn = true;

  public DetectionListenerList() {
    swigCPtr = CallbacksJNI.new_DetectionListenerList__SWIG_0();
  }

  public JNIDetectionListener get(int i) {
    return getListener(i);
  }

  public JNIDetectionListener set(int i, JNIDetectionListener jniDetectionListener) {
    long cPtr = CallbacksJNI.DetectionListenerList_set(swigCPtr, this, i, JNIDetectionListener.getCPtr(jniDetectionListener), jniDetectionListener);
    // The returned wrapper owns the native pointer; a zero result gives null.
    return (cPtr == 0) ? null : new JNIDetectionListener(cPtr, true);
  }

  public int size() {
    return CallbacksJNI.DetectionListenerList_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return CallbacksJNI.DetectionListenerList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    CallbacksJNI.DetectionListenerList_clear(swigCPtr, this);
  }

  /**
   * Range removal runs natively instead of through AbstractList's iterator-based default.
   */
  public void removeRange(int fromIndex, int toIndex) {
    CallbacksJNI.DetectionListenerList_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Returns null when native yields a zero pointer; otherwise the new wrapper does not own it.
   */
  public JNIDetectionListener getListener(int index) {
    long cPtr = CallbacksJNI.DetectionListenerList_get_impl(swigCPtr, this, index);
    return (cPtr == 0) ? null : new JNIDetectionListener(cPtr, false);
  }

  /**
   * Frees the list only while owned; later calls find a zero pointer and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_DetectionListenerList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
}
