/*
 * Presents a native list of recognition modes as a java.util.List, forwarding each call through
 * AppSupportJNI with the handle in swigCPtr and the wrapper itself. Elements go in as
 * RecognitionMode.index and come back through RecognitionMode.fromValue. The list owns the handle
 * its constructor creates, and delete frees it once.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.RecognitionMode;

import java.util.AbstractList;

public class DetectionTypeList extends AbstractList<RecognitionMode> {
  public transient boolean swigCMemOwn = true;
  public transient long swigCPtr;

  public DetectionTypeList() {
    swigCPtr = AppSupportJNI.new_DetectionTypeList__SWIG_0();
  }

  public static long getCPtr(DetectionTypeList obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  @Override
  public void clear() {
    AppSupportJNI.DetectionTypeList_clear(swigCPtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean isEmpty() {
    return AppSupportJNI.DetectionTypeList_isEmpty(swigCPtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    AppSupportJNI.DetectionTypeList_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  @Override
  public int size() {
    return AppSupportJNI.DetectionTypeList_size(swigCPtr, this);
  }

  /**
   * Clearing swigCMemOwn before the native delete and then zeroing swigCPtr make any repeat call,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_DetectionTypeList(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  @Override
  public RecognitionMode get(int index) {
    return getAt(index);
  }

  /**
   * add is not overridden, so List.add goes through AbstractList and throws
   * UnsupportedOperationException; pushBack is the append path, and it reads elem.index, so a null
   * elem throws NullPointerException.
   */
  public void pushBack(RecognitionMode elem) {
    AppSupportJNI.DetectionTypeList_push_back(swigCPtr, this, elem.index);
  }

  public RecognitionMode getAt(int index) {
    return RecognitionMode.fromValue(AppSupportJNI.DetectionTypeList_get_impl(swigCPtr, this, index));
  }

  @Override
  public RecognitionMode set(int index, RecognitionMode newval) {
    return RecognitionMode.fromValue(AppSupportJNI.DetectionTypeList_set(swigCPtr, this, index, newval.index));
  }

}
