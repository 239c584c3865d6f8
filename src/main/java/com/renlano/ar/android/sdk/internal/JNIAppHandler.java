/*
 * Keeps one application handler as a process-wide instance, held both in sLocalInstance and on the
 * native side, and forwards camera-mode and core-loaded notifications to native code. setInstance
 * replaces the instance in a fixed order: clear the native registration, delete and drop the old
 * Java handler, store the new one, then register its native address. instanceNative reads the
 * native registration back as a non-owning wrapper.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIAppHandler {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public JNIAppHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The old handler's native object is freed only if that handler owns it; the native registration
   * is cleared first either way.
   */
  public static void destroy() {
    JNIHandlersJNI.JNIAppHandler_destroyNative();
    if (sLocalInstance != null) {
      JNIAppHandler.sLocalInstance.delete();
      JNIAppHandler.sLocalInstance = null;
    }
  }

  /**
   * Clears only the native side; sLocalInstance stays set.
   */
  public static void destroyNative() {
    JNIHandlersJNI.JNIAppHandler_destroyNative();
  }

  public static long getCPtr(JNIAppHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNIAppHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public static boolean hasInstance() {
    return JNIHandlersJNI.JNIAppHandler_hasInstance();
  }

  /**
   * The cast is unchecked, so assigning the result to a subclass type the stored handler is not
   * throws ClassCastException at the call site.
   */
  public static <T extends JNIAppHandler> T instance() {
    return (T) JNIAppHandler.sLocalInstance;
  }

  public static JNIAppHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIAppHandler_instanceNative();
    // Passing false means deleting this wrapper never frees the registered native handler.
    return (cPtr == 0) ? null : new JNIAppHandler(cPtr, false);
  }

  public static void setInstance(JNIAppHandler handler) {
    destroy();
    JNIAppHandler.sLocalInstance = handler;
    setInstanceNative(handler);
  }

  public static void setInstanceNative(JNIAppHandler handler) {
    // A null handler sends address 0, since getCPtr maps null to 0.
    JNIHandlersJNI.JNIAppHandler_setInstanceNative(getCPtr(handler), handler);
  }

  public void onCameraModeChanged(CameraDirection mode) {
    // mode must be non-null because its integer code is read here.
    JNIHandlersJNI.JNIAppHandler_onCameraModeChanged(swigCPtr, this, mode.swigValue());
  }

  public void onSDKCoreLoaded() {
    JNIHandlersJNI.JNIAppHandler_onSDKCoreLoaded(swigCPtr, this);
  }

  public void swigDirectorDisconnect() {
    this.swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    JNIHandlersJNI.JNIAppHandler_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    JNIHandlersJNI.JNIAppHandler_change_ownership(this, this.swigCPtr, true);
  }

  public JNIAppHandler() {
    this(JNIHandlersJNI.new_JNIAppHandler(), true);
    JNIHandlersJNI.JNIAppHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static JNIAppHandler sLocalInstance;

}
