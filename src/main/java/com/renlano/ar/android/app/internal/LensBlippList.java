/*
 * Presents a native list of lens items as a read-and-replace Java List: size, isEmpty, clear and
 * removeRange run natively, and get and set wrap native elements in LensBlipp objects.
 */
package com.renlano.ar.android.app.internal;

import java.util.AbstractList;

public class LensBlippList extends AbstractList<LensBlipp> {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public LensBlippList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_LensBlippList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void clear() {
    CallbacksJNI.LensBlippList_clear(swigCPtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean isEmpty() {
    return CallbacksJNI.LensBlippList_isEmpty(swigCPtr, this);
  }

  /**
   * subList(a, b).clear() reaches this method, so ranged removal also runs natively.
   */
  @Override
  public void removeRange(int i, int i1) {
    CallbacksJNI.LensBlippList_removeRange(swigCPtr, this, i, i1);
  }

  @Override
  public int size() {
    return CallbacksJNI.LensBlippList_size(swigCPtr, this);
  }

  @Override
  public LensBlipp get(int i) {
    return getBlippAt(i);
  }

  public LensBlippList() {
    this(CallbacksJNI.new_LensBlippList__SWIG_0(), true);
  }

  /**
   * The element wrapper is non-owning, so deleting it leaves the list's element in place.
   */
  public LensBlipp getBlippAt(int i) {
    return new LensBlipp(CallbacksJNI.LensBlippList_get_impl(swigCPtr, this, i), false);
  }

  /**
   * Returns an owning wrapper around the pointer native returns for the replaced slot; val is
   * passed both as its pointer and as the object.
   */
  @Override
  public LensBlipp set(int i, LensBlipp val) {
    return new LensBlipp(CallbacksJNI.LensBlippList_set(swigCPtr, this, i, LensBlipp.getCPtr(val), val), true);
  }

}
