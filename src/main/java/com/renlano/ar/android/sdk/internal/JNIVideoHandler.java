/*
 * Wraps a native fullscreen-video handler: each wrapper holds a native address and an ownership
 * flag, and startFullscreenVideo and hideFullscreenView pass that address and the object to
 * JNIHandlersJNI. One shared instance is held in currentInstance. setInstance runs destroy, which
 * releases the native instance and deletes the old wrapper, then stores the new object and hands
 * its address to native code.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIVideoHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;
  /**
   * Java-side record of the object last passed to setInstance; it is separate from the wrapper
   * that instanceNative returns.
   */
  public static JNIVideoHandler currentInstance;

  public JNIVideoHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIVideoHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNIVideoHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JNIHandlersJNI.JNIVideoHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JNIHandlersJNI.JNIVideoHandler_change_ownership(this, cPtr, true);
  }

  public JNIVideoHandler() {
    this(JNIHandlersJNI.new_JNIVideoHandler(), true);
    JNIHandlersJNI.JNIVideoHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public static void destroyNative() { JNIHandlersJNI.JNIVideoHandler_destroyNative(); }

  public static void setInstanceNative(JNIVideoHandler object) { JNIHandlersJNI.JNIVideoHandler_setInstanceNative(getCPtr(object), object); }

  /**
   * Returns a new wrapper that does not own the native object, so two calls give distinct Java
   * objects, and deleting either one frees nothing.
   */
  public static JNIVideoHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIVideoHandler_instanceNative();
    return (cPtr == 0) ? null : new JNIVideoHandler(cPtr, false);
  }

  public static boolean hasInstance() { return JNIHandlersJNI.JNIVideoHandler_hasInstance(); }

  public static void destroy() {
    destroyNative();

    if (currentInstance != null) {
      currentInstance.delete();
      currentInstance = null;
    }
  }

  public static void setInstance(JNIVideoHandler object) {
    JNIVideoHandler.destroy();
    currentInstance = object;
    setInstanceNative(currentInstance);
  }

  @SuppressWarnings("unchecked")
  public static <T extends JNIVideoHandler> T instance() { return (T)currentInstance; }

  @Override
  public void finalize() {
    delete();
  }

  public void startFullscreenVideo(String videoPath, boolean loop) {
    // videoPath and loop are passed to native code unchanged.
    JNIHandlersJNI.JNIVideoHandler_startFullscreenVideo(cPtr, this, videoPath, loop);
  }

  public void hideFullscreenView() {
    JNIHandlersJNI.JNIVideoHandler_hideFullscreenView(cPtr, this);
  }

}
