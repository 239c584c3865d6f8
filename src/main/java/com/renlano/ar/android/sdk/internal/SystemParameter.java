/*
 * Holds a pointer to one native system parameter and frees it on delete or finalization only when
 * it owns it.
 */
package com.renlano.ar.android.sdk.internal;

public class SystemParameter {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * SystemParameters.getImpl passes false here, and SystemParameters.set passes true.
   */
  public SystemParameter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_SystemParameter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
