/*
 * Base camera wrapper under Camera and CameraNative, covering direction get and set and the on
 * state, all passed through the base pointer. Directions cross as their int code.
 */
package com.renlano.ar.android.sdk.internal;

public class CameraInterface {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CameraInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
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
        CameraModuleJNI.delete_CameraInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDirection(CameraDirection arg0) {
    // A null direction throws NullPointerException here, before any native call.
    CameraModuleJNI.CameraInterface_setDirection(swigCPtr, this, arg0.swigValue());
  }

  public CameraDirection getDirection() {
    // An unknown native code makes swigToEnum throw IllegalArgumentException.
    return CameraDirection.swigToEnum(CameraModuleJNI.CameraInterface_getDirection(swigCPtr, this));
  }

  public boolean isCameraOn() {
    return CameraModuleJNI.CameraInterface_isCameraOn(swigCPtr, this);
  }

}
