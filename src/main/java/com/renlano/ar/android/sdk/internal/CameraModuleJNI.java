/*
 * Declares the native entry points of the camera module, plus the static methods that native code
 * calls back into. Instance calls take the raw pointer first and the Java wrapper second, and
 * ownership transfer, director connection and deletion each have their own entries. The static
 * initializer runs module setup when the class is first initialized, which happens before the
 * first native method of this class runs.
 */
package com.renlano.ar.android.sdk.internal;

import java.math.BigInteger;
import java.nio.ByteBuffer;

public class CameraModuleJNI {
  /**
   * Invoked once, from the static initializer below.
   */
  public final static native void swig_module_init();
  /**
   * Listener lifecycle: allocate, get the interface pointer, switch ownership, connect to its Java
   * object, and delete.
   */
  public final static native long new_JNICameraCaptureListener();
  public final static native long JNICameraCaptureListener_CameraCaptureListener_GetInterfaceCPtr(long jarg1);
  public final static native void JNICameraCaptureListener_change_ownership(JNICameraCaptureListener jarg1, long jarg1_, boolean jarg2);
  public final static native void JNICameraCaptureListener_director_connect(JNICameraCaptureListener jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  public final static native void delete_JNICameraCaptureListener(long jarg1);
  /**
   * Each callback appears twice, plain and with the SwigExplicit suffix, and both forms take the
   * listener's pointer and object.
   */
  public final static native void JNICameraCaptureListener_onCameraStart(long jarg1, CameraCaptureListener jarg1_);
  public final static native void JNICameraCaptureListener_onCameraStartSwigExplicitJNICameraCaptureListener(long jarg1, CameraCaptureListener jarg1_);
  public final static native void JNICameraCaptureListener_onCameraFrame(long jarg1, CameraCaptureListener jarg1_, long jarg2, CameraFrame jarg2_);
  public final static native void JNICameraCaptureListener_onCameraFrameSwigExplicitJNICameraCaptureListener(long jarg1, CameraCaptureListener jarg1_, long jarg2, CameraFrame jarg2_);
  public final static native void JNICameraCaptureListener_onCameraStop(long jarg1, CameraCaptureListener jarg1_);
  public final static native void JNICameraCaptureListener_onCameraStopSwigExplicitJNICameraCaptureListener(long jarg1, CameraCaptureListener jarg1_);
  /**
   * Frame accessors take the frame pointer and the CameraFrame wrapper; the plane-based ones add a
   * plane index.
   */
  public final static native int CameraFrame_getType(long jarg1, CameraFrame jarg1_);
  public final static native boolean CameraFrame_isValid(long jarg1, CameraFrame jarg1_);
  public final static native int CameraFrame_format(long jarg1, CameraFrame jarg1_);
  /**
   * Timestamps are exchanged as BigInteger, both when read and when set.
   */
  public final static native BigInteger CameraFrame_timestamp(long jarg1, CameraFrame jarg1_);
  public final static native void CameraFrame_setTimestamp(long jarg1, CameraFrame jarg1_, BigInteger jarg2);
  public final static native void CameraFrame_setDeviceOrientation(long jarg1, CameraFrame jarg1_, int jarg2);
  public final static native int CameraFrame_deviceOrientation(long jarg1, CameraFrame jarg1_);
  public final static native int CameraFrame_width(long jarg1, CameraFrame jarg1_);
  public final static native int CameraFrame_height(long jarg1, CameraFrame jarg1_);
  public final static native int CameraFrame_numberOfPlanes(long jarg1, CameraFrame jarg1_);
  public final static native long CameraFrame_rowStride(long jarg1, CameraFrame jarg1_, int jarg2);
  public final static native long CameraFrame_pixelStride(long jarg1, CameraFrame jarg1_, int jarg2);
  /**
   * Two overloads: data for the whole frame, and data for one plane index.
   */
  public final static native ByteBuffer CameraFrame_data__SWIG_0(long jarg1, CameraFrame jarg1_);
  public final static native ByteBuffer CameraFrame_data__SWIG_1(long jarg1, CameraFrame jarg1_, int jarg2);
  /**
   * Lock state calls: lock, unlock, and a query of whether the frame is locked.
   */
  public final static native void CameraFrame_lock(long jarg1, CameraFrame jarg1_);
  public final static native void CameraFrame_unlock(long jarg1, CameraFrame jarg1_);
  public final static native boolean CameraFrame_isLocked(long jarg1, CameraFrame jarg1_);
  /**
   * Static call that takes no frame pointer.
   */
  public final static native BigInteger CameraFrame_currentTimestamp();
  public final static native void delete_CameraFrame(long jarg1);
  /**
   * Directions are passed as int codes, matching CameraDirection.swigValue().
   */
  public final static native void CameraInterface_setDirection(long jarg1, CameraInterface jarg1_, int jarg2);
  public final static native int CameraInterface_getDirection(long jarg1, CameraInterface jarg1_);
  public final static native boolean CameraInterface_isCameraDirectionAvailable(long jarg1, CameraInterface jarg1_, int jarg2);
  public final static native boolean CameraInterface_isCameraOn(long jarg1, CameraInterface jarg1_);
  public final static native boolean CameraInterface_isTorchOn(long jarg1, CameraInterface jarg1_);
  public final static native boolean CameraInterface_isTorchPresent(long jarg1, CameraInterface jarg1_);
  public final static native boolean CameraInterface_setTorch(long jarg1, CameraInterface jarg1_, boolean jarg2);
  public final static native void delete_CameraInterface(long jarg1);
  /**
   * Turns a CameraNative pointer into the pointer its Camera base wrapper stores, as the
   * CameraNative constructor does.
   */
  public final static native long CameraNative_SWIGSmartPtrUpcast(long jarg1);
  public final static native void CameraNative_stop(long jarg1, CameraNative jarg1_);
  public final static native boolean CameraNative_isRunning(long jarg1, CameraNative jarg1_);
  public final static native BigInteger CameraNative_getLastFrameTimestamp(long jarg1, CameraNative jarg1_);
  public final static native BigInteger CameraNative_getClosestRecordedFrameTimestamp(long jarg1, CameraNative jarg1_, BigInteger jarg2);
  /**
   * The listener's pointer and object are passed after the camera pointer and wrapper.
   */
  public final static native void CameraNative_addListener(long jarg1, CameraNative jarg1_, long jarg2, JNICameraCaptureListener jarg2_);
  public final static native void CameraNative_removeListener(long jarg1, CameraNative jarg1_, long jarg2, JNICameraCaptureListener jarg2_);
  public final static native int CameraNative_sensorOrientation(long jarg1, CameraNative jarg1_);
  public final static native void CameraNative_focusAtPoint(long jarg1, CameraNative jarg1_, int jarg2, int jarg3);
  public final static native boolean CameraNative_isCameraDirectionAvailable(long jarg1, CameraNative jarg1_, int jarg2);
  public final static native boolean CameraNative_isTorchOn(long jarg1, CameraNative jarg1_);
  public final static native boolean CameraNative_isTorchPresent(long jarg1, CameraNative jarg1_);
  public final static native boolean CameraNative_setTorch(long jarg1, CameraNative jarg1_, boolean jarg2);
  public final static native void delete_CameraNative(long jarg1);
  /**
   * Turns a Camera pointer into the pointer its CameraInterface base stores.
   */
  public final static native long Camera_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Camera_stop(long jarg1, Camera jarg1_);
  public final static native boolean Camera_isRunning(long jarg1, Camera jarg1_);
  public final static native BigInteger Camera_getLastFrameTimestamp(long jarg1, Camera jarg1_);
  public final static native BigInteger Camera_getClosestRecordedFrameTimestamp(long jarg1, Camera jarg1_, BigInteger jarg2);
  public final static native int Camera_sensorOrientation(long jarg1, Camera jarg1_);
  public final static native void Camera_focusAtPoint(long jarg1, Camera jarg1_, int jarg2, int jarg3);
  public final static native void delete_Camera(long jarg1);

  static {
    // Runs once when the class is initialized, so module setup comes before any native method of
    // this class is called.
    swig_module_init();
  }

  /**
   * Lets native code reach the Java listener by calling its onCameraStart.
   */
  public static void SwigDirector_JNICameraCaptureListener_onCameraStart(JNICameraCaptureListener jself) {
    jself.onCameraStart();
  }

  /**
   * The frame pointer is wrapped with ownership, so the listener's CameraFrame frees the native
   * frame when it is deleted or finalized.
   */
  public static void SwigDirector_JNICameraCaptureListener_onCameraFrame(JNICameraCaptureListener jself, long jarg1) {
    jself.onCameraFrame(new CameraFrame(jarg1, true));
  }

  /**
   * Forwards a stop notification to the Java listener.
   */
  public static void SwigDirector_JNICameraCaptureListener_onCameraStop(JNICameraCaptureListener jself) {
    jself.onCameraStop();
  }

}
