/*
 * List view over a native list of EntityDescriptorCore, where reads, writes, size and removal all
 * go to native code and nothing is cached in Java. Elements that are read come back as non-owning
 * wrappers, while set returns an owning one. Since add is not overridden, AbstractList's add
 * throws UnsupportedOperationException.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class DetectionEntityList extends AbstractList<EntityDescriptorCore> {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DetectionEntityList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DetectionEntityList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_DetectionEntityList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DetectionEntityList() {
    this(CallbacksJNI.new_DetectionEntityList__SWIG_0(), true);
  }

  public EntityDescriptorCore get(int arg0) {
    return getDescriptor(arg0);
  }

  public EntityDescriptorCore set(int arg0, EntityDescriptorCore arg1) {
    // A null element crosses as a zero pointer; the returned wrapper owns whatever pointer native
    // code returns.
    return new EntityDescriptorCore((CallbacksJNI.DetectionEntityList_set(swigCPtr, this, arg0, arg1 == null ? 0 : arg1.cPtr, arg1)), true);
  }

  public int size() {
    return CallbacksJNI.DetectionEntityList_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return CallbacksJNI.DetectionEntityList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    CallbacksJNI.DetectionEntityList_clear(swigCPtr, this);
  }

  /**
   * Public override of AbstractList's protected range removal, carried out natively.
   */
  public void removeRange(int arg0, int arg1) {
    CallbacksJNI.DetectionEntityList_removeRange(swigCPtr, this, arg0, arg1);
  }

  public EntityDescriptorCore getDescriptor(int index) {
    // Passes false, so the element stays owned by the native list and deleting the wrapper does
    // not free it.
    return new EntityDescriptorCore((CallbacksJNI.DetectionEntityList_get_impl(swigCPtr, this, index)), false);
  }

}
