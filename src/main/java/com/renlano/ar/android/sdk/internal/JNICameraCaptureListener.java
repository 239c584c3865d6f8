/*
 * Wraps a native camera-capture listener that receives camera start, stop and frame callbacks, and
 * lets a Java subclass supply these callbacks when built with the no-argument constructor. Each
 * callback checks the runtime class: an exact instance calls the regular native entry, while a
 * subclass calls the explicit entry so native base handling runs instead of dispatching back to
 * the override.
 */
package com.renlano.ar.android.sdk.internal;

public class JNICameraCaptureListener implements CameraCaptureListener {
  public transient long cPtr;
  public transient boolean memOwn;

  public JNICameraCaptureListener(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNICameraCaptureListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        CameraModuleJNI.delete_JNICameraCaptureListener(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean isNativePtrValid() {
    return (cPtr != 0);
  }

  public void onCameraFrame(CameraFrame frame) {
    // A null frame is sent as address 0 along with the null object; otherwise its swigCPtr is
    // passed.
    if (getClass() == JNICameraCaptureListener.class) CameraModuleJNI.JNICameraCaptureListener_onCameraFrame(cPtr, this, frame != null ? frame.swigCPtr : 0L, frame); else CameraModuleJNI.JNICameraCaptureListener_onCameraFrameSwigExplicitJNICameraCaptureListener(cPtr, this, frame != null ? frame.swigCPtr : 0L, frame);
  }

  public void onCameraStart() {
    if (getClass() == JNICameraCaptureListener.class) CameraModuleJNI.JNICameraCaptureListener_onCameraStart(cPtr, this); else CameraModuleJNI.JNICameraCaptureListener_onCameraStartSwigExplicitJNICameraCaptureListener(cPtr, this);
  }

  public void onCameraStop() {
    if (getClass() == JNICameraCaptureListener.class) CameraModuleJNI.JNICameraCaptureListener_onCameraStop(cPtr, this); else CameraModuleJNI.JNICameraCaptureListener_onCameraStopSwigExplicitJNICameraCaptureListener(cPtr, this);
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  /**
   * Tells native code Java no longer owns the listener; after this, delete only zeroes cPtr.
   */
  public void swigReleaseOwnership() {
    this.memOwn = false;
    CameraModuleJNI.JNICameraCaptureListener_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    CameraModuleJNI.JNICameraCaptureListener_change_ownership(this, this.cPtr, true);
  }

  public JNICameraCaptureListener() {
    this(CameraModuleJNI.new_JNICameraCaptureListener(), true);
    // true is the weak-global flag; cPtr is already set by the this call.
    CameraModuleJNI.JNICameraCaptureListener_director_connect(this, cPtr, memOwn, true);
  }

}
