/*
 * Keeps one view handler as a process-wide instance, in localInstance on the Java side and
 * registered natively, and exposes screenshot capture through native code. setInstance first runs
 * destroy, which clears the native registration and deletes the previous Java handler, then stores
 * and registers the new one, so both sides point at the same handler.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIRenlanoViewHandler {
  public transient long cPtr;
  public transient boolean memOwn;

  public JNIRenlanoViewHandler(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static void destroy() {
    JNIHandlersJNI.JNIRenlanoViewHandler_destroyNative();
    if (localInstance != null) {
      JNIRenlanoViewHandler.localInstance.delete();
      JNIRenlanoViewHandler.localInstance = null;
    }
  }

  public static void destroyNative() {
    JNIHandlersJNI.JNIRenlanoViewHandler_destroyNative();
  }

  public static long getCPtr(JNIRenlanoViewHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public Object captureScreenshot(int flag) {
    // Returns whatever object native code builds for the given flag; the return type is plain
    // Object.
    return JNIHandlersJNI.JNIRenlanoViewHandler_captureScreenshot(cPtr, this, flag);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        JNIHandlersJNI.delete_JNIRenlanoViewHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Reports the native registration, not localInstance; destroyNative clears only the native side
   * and leaves localInstance set.
   */
  public static boolean hasInstance() {
    return JNIHandlersJNI.JNIRenlanoViewHandler_hasInstance();
  }

  public static <T extends JNIRenlanoViewHandler> T instance() {
    return (T) JNIRenlanoViewHandler.localInstance;
  }

  public static JNIRenlanoViewHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIRenlanoViewHandler_instanceNative();
    // Returns null when no handler is registered natively; otherwise a wrapper that does not own
    // the native object.
    return (cPtr == 0) ? null : new JNIRenlanoViewHandler(cPtr, false);
  }

  public static void setInstance(JNIRenlanoViewHandler handler) {
    // Runs before the new handler is stored so the old one is deleted rather than overwritten.
    destroy();
    JNIRenlanoViewHandler.localInstance = handler;
    setInstanceNative(handler);
  }

  public static void setInstanceNative(JNIRenlanoViewHandler handler) {
    JNIHandlersJNI.JNIRenlanoViewHandler_setInstanceNative(getCPtr(handler), handler);
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    JNIHandlersJNI.JNIRenlanoViewHandler_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    JNIHandlersJNI.JNIRenlanoViewHandler_change_ownership(this, this.cPtr, true);
  }

  public JNIRenlanoViewHandler() {
    this(JNIHandlersJNI.new_JNIRenlanoViewHandler(), true);
    JNIHandlersJNI.JNIRenlanoViewHandler_director_connect(this, cPtr, memOwn, true);
  }

  public static JNIRenlanoViewHandler localInstance;

}
