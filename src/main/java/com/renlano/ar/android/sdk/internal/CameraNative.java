/*
 * Most-derived camera wrapper, three layers deep: its own pointer in swigCPtr3, an upcast pointer
 * in Camera's swigCPtr2, and a further upcast in CameraInterface's swigCPtr. Methods declared here
 * use swigCPtr3, while inherited ones such as setDirection and isCameraOn use the base pointer.
 */
package com.renlano.ar.android.sdk.internal;

public class CameraNative extends Camera {
  public transient long swigCPtr3;
  public transient boolean swigCMemOwn3;

  public CameraNative(long cPtr, boolean cMemoryOwn) {
    // The Camera layer gets an owned upcast pointer whatever cMemoryOwn says; only this layer's
    // pointer follows the flag.
    super(CameraModuleJNI.CameraNative_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwn3 = cMemoryOwn;
    swigCPtr3 = cPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr3 != 0) {
      if (swigCMemOwn3) {
        swigCMemOwn3 = false;
        CameraModuleJNI.delete_CameraNative(swigCPtr3);
      }
      swigCPtr3 = 0;
    }
    super.delete();
  }

  public void addListener(JNICameraCaptureListener arg0) {
    CameraModuleJNI.CameraNative_addListener(swigCPtr3, this, JNICameraCaptureListener.getCPtr(arg0), arg0);
  }

  public void removeListener(JNICameraCaptureListener arg0) {
    CameraModuleJNI.CameraNative_removeListener(swigCPtr3, this, JNICameraCaptureListener.getCPtr(arg0), arg0);
  }

  public int getSensorOrientation() {
    return CameraModuleJNI.CameraNative_sensorOrientation(swigCPtr3, this);
  }

  public boolean isCameraDirectionAvailable(CameraDirection arg0) {
    return CameraModuleJNI.CameraNative_isCameraDirectionAvailable(swigCPtr3, this, arg0.swigValue());
  }

  public boolean isTorchOn() {
    return CameraModuleJNI.CameraNative_isTorchOn(swigCPtr3, this);
  }

  public boolean isTorchPresent() {
    return CameraModuleJNI.CameraNative_isTorchPresent(swigCPtr3, this);
  }

  public boolean setTorch(boolean arg0) {
    return CameraModuleJNI.CameraNative_setTorch(swigCPtr3, this, arg0);
  }

}
