/*
 * Exposes native recording control through a Java wrapper that holds a native address and an
 * ownership flag; each recording call passes that address and the object to JNIHandlersJNI. One
 * shared instance lives in currentInstance. setInstance destroys the old instance on both the
 * native and the Java side before registering the new one's address with native code. Wrappers
 * from instanceNative never own the native object, while those built with the no-argument
 * constructor do own it and free it on delete or finalize.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIRecordingHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;
  public static JNIRecordingHandler currentInstance;

  public JNIRecordingHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIRecordingHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNIRecordingHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize leave the native object alive, and the native side is told of
   * the change as well.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JNIHandlersJNI.JNIRecordingHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JNIHandlersJNI.JNIRecordingHandler_change_ownership(this, cPtr, true);
  }

  public JNIRecordingHandler() {
    this(JNIHandlersJNI.new_JNIRecordingHandler(), true);
    JNIHandlersJNI.JNIRecordingHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public static void destroyNative() { JNIHandlersJNI.JNIRecordingHandler_destroyNative(); }

  /**
   * getCPtr turns a null handler into address 0.
   */
  public static void setInstanceNative(JNIRecordingHandler object) { JNIHandlersJNI.JNIRecordingHandler_setInstanceNative(getCPtr(object), object); }

  public static JNIRecordingHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIRecordingHandler_instanceNative();
    return (cPtr == 0) ? null : new JNIRecordingHandler(cPtr, false);
  }

  public static boolean hasInstance() { return JNIHandlersJNI.JNIRecordingHandler_hasInstance(); }

  public static void destroy() {
    destroyNative();

    if (currentInstance != null) {
      currentInstance.delete();
      currentInstance = null;
    }
  }

  public static void setInstance(JNIRecordingHandler object) {
    JNIRecordingHandler.destroy();
    currentInstance = object;
    setInstanceNative(currentInstance);
  }

  /**
   * The cast is unchecked, so asking for a subtype that does not match the stored object's class
   * fails with ClassCastException where the result is assigned.
   */
  @SuppressWarnings("unchecked")
  public static <T extends JNIRecordingHandler> T instance() { return (T)currentInstance; }

  @Override
  public void finalize() {
    delete();
  }

  public void startVideoRecord(VideoRecordParameters parameters) {
    // Null parameters are sent as address 0 together with the null object.
    JNIHandlersJNI.JNIRecordingHandler_startVideoRecord(cPtr, this, (parameters == null) ? 0 : parameters.nativePtr, parameters);
  }

  public void stopVideoRecord() {
    JNIHandlersJNI.JNIRecordingHandler_stopVideoRecord(cPtr, this);
  }

  public boolean isVideoRecordSupported(VideoRecordMode recordMode) {
    // recordMode must not be null, because its getValue result is what the native call receives.
    return JNIHandlersJNI.JNIRecordingHandler_isVideoRecordSupported(cPtr, this, recordMode.getValue());
  }

  public void startAudioOnlyRecord(VideoRecordParameters parameters) {
    JNIHandlersJNI.JNIRecordingHandler_startAudioOnlyRecord(cPtr, this, (parameters == null) ? 0 : parameters.nativePtr, parameters);
  }

  public void stopAudioOnlyRecord() {
    JNIHandlersJNI.JNIRecordingHandler_stopAudioOnlyRecord(cPtr, this);
  }

}
