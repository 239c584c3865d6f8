/*
 * Presents a native list of system parameters as a java.util.List, delegating size, get, clear,
 * isEmpty, removeRange and set to EngineJNI. Each access builds a new SystemParameter wrapper
 * rather than returning a cached one.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class SystemParameters extends AbstractList<SystemParameter> {
  public transient long swigCPtr;
  /**
   * Initialized before the constructor body runs, so the list created there is always owned.
   */
  public transient boolean swigCMemOwn = true;

  public SystemParameters() {
    swigCPtr = EngineJNI.new_SystemParameters__SWIG_0();
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_SystemParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SystemParameter get(int index) {
    return getImpl(index);
  }

  public void clear() {
    EngineJNI.SystemParameters_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return EngineJNI.SystemParameters_isEmpty(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    EngineJNI.SystemParameters_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return EngineJNI.SystemParameters_size(swigCPtr, this);
  }

  /**
   * Returns a non-owning wrapper: the element stays part of the native list and is valid only
   * while the list lives.
   */
  public SystemParameter getImpl(int index) {
    return new SystemParameter(EngineJNI.SystemParameters_get_impl(swigCPtr, this, index), false);
  }

  /**
   * A null element is sent as a zero pointer. The returned wrapper owns whatever pointer native
   * set returns, so freeing that object falls to it.
   */
  public SystemParameter set(int index, SystemParameter x) {
    return new SystemParameter(EngineJNI.SystemParameters_set(swigCPtr, this, index, x == null ? 0L : x.swigCPtr, x), true);
  }

}
