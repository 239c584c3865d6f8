/*
 * Wraps a native view handler held as a long pointer and forwards setRenderFPS to it. The native
 * object is freed only while this wrapper owns it, through delete or finalization. The ownership
 * methods move that duty between Java and native code.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIViewHandler implements ViewHandler {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public JNIViewHandler(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIViewHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Clearing the flag before the native free, and zeroing cPtr after it, make repeat calls such as
   * a later finalize do nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        CallbacksJNI.delete_JNIViewHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  /**
   * Returns false after delete or swigDirectorDisconnect, because both zero cPtr.
   */
  public boolean isNativePtrValid() {
      return cPtr != 0;
  }

  @Override
  public void setRenderFPS(int frameRate) {
    CallbacksJNI.JNIViewHandler_setRenderFPS(cPtr, this, frameRate);
  }

  public JNIViewHandler() {
    this(CallbacksJNI.new_JNIViewHandler(), true);
    CallbacksJNI.JNIViewHandler_director_connect(this, cPtr, cMemOwn, true);
  }

  public void swigDirectorDisconnect() {
    cMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    cMemOwn = false;
    CallbacksJNI.JNIViewHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    cMemOwn = true;
    CallbacksJNI.JNIViewHandler_change_ownership(this, cPtr, true);
  }

}
