/*
 * Wraps a native app-core handler object so Java code can query and toggle sound, vibration and
 * debug view and read lens bar heights. Every interface method forwards to CallbacksJNI with the
 * stored native pointer and this object. The pointer and the ownership flag together decide
 * whether delete frees the native object. The no-argument constructor also links the native object
 * back to this Java instance through director_connect.
 */
package com.renlano.ar.android.app.internal;

public class JNIAppCoreHandler implements AppCoreHandler {
  /**
   * When true, delete frees the native object; the ownership methods and director disconnect
   * change it.
   */
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public JNIAppCoreHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so an absent handler reaches native as a null pointer.
   */
  public static long getCPtr(JNIAppCoreHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this wrapper owns it, and always zeroes the pointer, so a
   * second call, or finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNIAppCoreHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int getBottomLensBarHeight() {
    return CallbacksJNI.JNIAppCoreHandler_getBottomLensBarHeight(swigCPtr, this);
  }

  @Override
  public String getPermanentStoragePath() {
    return CallbacksJNI.JNIAppCoreHandler_getPermanentStoragePath(swigCPtr, this);
  }

  @Override
  public int getTopLensBarHeight() {
    return CallbacksJNI.JNIAppCoreHandler_getTopLensBarHeight(swigCPtr, this);
  }

  @Override
  public boolean isDebugViewEnabled() {
    return CallbacksJNI.JNIAppCoreHandler_isDebugViewEnabled(swigCPtr, this);
  }

  public boolean isNativePtrValid() {
    return (swigCPtr !=0);
  }

  @Override
  public boolean isSoundEnabled() {
    return CallbacksJNI.JNIAppCoreHandler_isSoundEnabled(swigCPtr, this);
  }

  @Override
  public boolean isVibrateEnabled() {
    return CallbacksJNI.JNIAppCoreHandler_isVibrateEnabled(swigCPtr, this);
  }

  @Override
  public void setDebugViewEnabled(boolean enable) {
    CallbacksJNI.JNIAppCoreHandler_setDebugViewEnabled(swigCPtr, this, enable);
  }

  @Override
  public void setSDKScanningEnabled(boolean enable) {
    CallbacksJNI.JNIAppCoreHandler_setSDKScanningEnabled(swigCPtr, this, enable);
  }

  @Override
  public void setSoundEnabled(boolean enable) {
    CallbacksJNI.JNIAppCoreHandler_setSoundEnabled(swigCPtr, this, enable);
  }

  @Override
  public void setVibrateEnabled(boolean enable) {
    CallbacksJNI.JNIAppCoreHandler_setVibrateEnabled(swigCPtr, this, enable);
  }

  /**
   * Clears ownership first, so delete only drops the pointer and leaves the native object alive.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNIAppCoreHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNIAppCoreHandler_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates an owned native object, then connects it to this Java object, passing the ownership
   * flag (true here).
   */
  public JNIAppCoreHandler() {
    this(CallbacksJNI.new_JNIAppCoreHandler(), true);
    CallbacksJNI.JNIAppCoreHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
