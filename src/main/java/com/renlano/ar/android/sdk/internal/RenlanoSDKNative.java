/*
 * Top-level wrapper over a native SDK object. The constructor allocates and owns it, and the
 * methods forward start, camera setup, shutdown and queries to native code.
 */
package com.renlano.ar.android.sdk.internal;

public class RenlanoSDKNative {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Frees only while owned, then zeroes the pointer, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_RenlanoSDKNative(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RenlanoSDKNative() {
    long cPtr = AppSupportJNI.new_RenlanoSDKNative();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  public CameraNative getNativeCamera() {
    long cPtr = AppSupportJNI.RenlanoSDKNative_getNativeCamera(swigCPtr, this);
    // Each call builds a new CameraNative that owns the returned pointer; a zero pointer gives
    // null.
    return (cPtr == 0) ? null : new CameraNative(cPtr, true);
  }

  public void shutdown() {
    AppSupportJNI.RenlanoSDKNative_shutdown(swigCPtr, this);
  }

  public String getSdkSalt() {
    return AppSupportJNI.RenlanoSDKNative_sdkSalt(swigCPtr, this);
  }

  public void start(String apiKey, int onScreenWidth, int onScreenHeight, String deviceId, Object context, Object assetManager, ARCoreApkInstallerJNI androidARCoreApkInstaller) {
    // The installer is passed as both its pointer and its object, like the other wrapper
    // arguments.
    AppSupportJNI.RenlanoSDKNative_start(swigCPtr, this, apiKey, onScreenWidth, onScreenHeight, deviceId, context, assetManager, ARCoreApkInstallerJNI.getCPtr(androidARCoreApkInstaller), androidARCoreApkInstaller);
  }

  public boolean initialiseCamera(Object context) {
    return AppSupportJNI.RenlanoSDKNative_initialiseCamera(swigCPtr, this, context);
  }

}
