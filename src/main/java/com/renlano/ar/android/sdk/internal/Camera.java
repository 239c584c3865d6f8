/*
 * Middle wrapper layer: keeps its own native pointer in swigCPtr2 and hands the parent an upcast
 * pointer that the parent always owns.
 */
package com.renlano.ar.android.sdk.internal;

public class Camera extends CameraInterface {
  public transient long swigCPtr2;
  public transient boolean swigCMemOwn2;

  public Camera(long cPtr, boolean cMemoryOwn) {
    super(CameraModuleJNI.Camera_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwn2 = cMemoryOwn;
    swigCPtr2 = cPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Releases this layer's pointer first, then the parent's, so both end up cleared.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr2 != 0) {
      if (swigCMemOwn2) {
        swigCMemOwn2 = false;
        CameraModuleJNI.delete_Camera(swigCPtr2);
      }
      swigCPtr2 = 0;
    }
    super.delete();
  }

}
