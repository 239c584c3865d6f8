/*
 * Wraps a native device-services object: every instance method forwards to a static JNIHandlersJNI
 * call, passing the native address held in cPtr together with this wrapper. One process-wide
 * instance lives in the static field and is mirrored on the native side. setInstance tears down
 * the previous instance through destroy, stores the new one and then registers it natively.
 * instanceNative gives a fresh non-owning wrapper for whatever the native side currently holds.
 * The owned flag decides whether delete frees native memory, and cPtr drops to 0 once this wrapper
 * has let go of its object.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIDeviceHandler {
  /**
   * Native object address, forwarded unchanged by every instance method; 0 means there is no
   * object or it has already been released.
   */
  public transient long cPtr;
  /**
   * True while this wrapper is responsible for freeing the native object in delete.
   */
  public transient boolean owned;
  
  public JNIDeviceHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIDeviceHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Ownership is cleared before delete, so the native object stays alive and only this wrapper's
   * address is zeroed.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    JNIHandlersJNI.JNIDeviceHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    JNIHandlersJNI.JNIDeviceHandler_change_ownership(this, cPtr, true);
  }

  /**
   * Synchronized and repeatable: a second call sees cPtr 0 and does nothing, and native memory is
   * freed only if owned was still true on entry.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        JNIHandlersJNI.delete_JNIDeviceHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Unchecked cast of the static field; if the stored object is not a T, the failure appears only
   * where the caller assigns the result.
   */
  public static <T extends JNIDeviceHandler> T instance() {
    return (T)instance;
  }

  public static JNIDeviceHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIDeviceHandler_instanceNative();
    // Wrapped with owned false, so deleting the result never frees the native instance, and each
    // call builds a new wrapper.
    return (cPtr == 0) ? null : new JNIDeviceHandler(cPtr, false);
  }

  public static boolean hasInstance() {
    return JNIHandlersJNI.JNIDeviceHandler_hasInstance();
  }

  public static JNIDeviceHandler instance;

  public static void setInstance(JNIDeviceHandler instance) {
    // destroy must run before the assignment, or it would delete the instance just passed in.
    // Passing null leaves no instance and registers address 0 natively.
    destroy();
    JNIDeviceHandler.instance = instance;
    setInstanceNative(instance);
  }

  public static void destroy() {
    // Native teardown runs first, then the old Java instance is deleted, which frees its native
    // object only if it still owns it.
    destroyNative();
    if (JNIDeviceHandler.instance != null) {
      JNIDeviceHandler.instance.delete();
      JNIDeviceHandler.instance = null;
    }
  }

  public static void setInstanceNative(JNIDeviceHandler instance) {
    JNIHandlersJNI.JNIDeviceHandler_setInstanceNative(JNIDeviceHandler.getCPtr(instance), instance);
  }

  public JNIDeviceHandler() {
    // Creates a native object owned by this wrapper, then links it to this Java object with
    // director_connect, handing over the new address and ownership flag.
    this(JNIHandlersJNI.new_JNIDeviceHandler(), true);
    JNIHandlersJNI.JNIDeviceHandler_director_connect(this, cPtr, owned, true);
  }

  public String getBundledFilesPath() {
    return JNIHandlersJNI.JNIDeviceHandler_getBundledFilesPath(cPtr, this);
  }

  public String getCachePath() {
    return JNIHandlersJNI.JNIDeviceHandler_getCachePath(cPtr, this);
  }

  public String getRootPath() {
    return JNIHandlersJNI.JNIDeviceHandler_getRootPath(cPtr, this);
  }

  public String getDeviceModel() {
    return JNIHandlersJNI.JNIDeviceHandler_getDeviceModel(cPtr, this);
  }

  public String getDeviceType() {
    return JNIHandlersJNI.JNIDeviceHandler_getDeviceType(cPtr, this);
  }

  public void startMotionSensors() {
    JNIHandlersJNI.JNIDeviceHandler_startMotionSensors(cPtr, this);
  }

  public void stopMotionSensors() {
    JNIHandlersJNI.JNIDeviceHandler_stopMotionSensors(cPtr, this);
  }

  public void vibrate(int millis) {
    JNIHandlersJNI.JNIDeviceHandler_vibrate(cPtr, this, millis);
  }

  public String getAppVersion() {
    return JNIHandlersJNI.JNIDeviceHandler_getAppVersion(cPtr, this);
  }

  public String getOSVersion() {
    return JNIHandlersJNI.JNIDeviceHandler_getOSVersion(cPtr, this);
  }

  public String getAppPackageName() {
    return JNIHandlersJNI.JNIDeviceHandler_getAppPackageName(cPtr, this);
  }

  public StringList doRegularExpressionSplit(String string, String expr) {
    // The result is wrapped with owned true, so the returned StringList becomes responsible for
    // the native list.
    return new StringList(JNIHandlersJNI.JNIDeviceHandler_doRegularExpressionSplit(cPtr, this, string, expr), true);
  }

  public StringList doRegularExpressionMatch(String string, String expr) {
    return new StringList(JNIHandlersJNI.JNIDeviceHandler_doRegularExpressionMatch(cPtr, this, string, expr), true);
  }

  public String doRegularExpressionReplace(String string, String expr, String newString) {
    return JNIHandlersJNI.JNIDeviceHandler_doRegularExpressionReplace(cPtr, this, string, expr, newString);
  }

  public boolean isProtocolSupported(String protocol) {
    return JNIHandlersJNI.JNIDeviceHandler_isProtocolSupported(cPtr, this, protocol);
  }

  public String getSDKVersion() {
    return JNIHandlersJNI.JNIDeviceHandler_getSDKVersion(cPtr, this);
  }

  public int telnetPortNo() {
    return JNIHandlersJNI.JNIDeviceHandler_telnetPortNo(cPtr, this);
  }

  public void setTelnetPortNo(int telnetPortNo) {
    JNIHandlersJNI.JNIDeviceHandler_setTelnetPortNo(cPtr, this, telnetPortNo);
  }

  public boolean isTablet() {
    return JNIHandlersJNI.JNIDeviceHandler_isTablet(cPtr, this);
  }

  public void updateMotionSensorsData() {
    JNIHandlersJNI.JNIDeviceHandler_updateMotionSensorsData(cPtr, this);
  }

  public String createUUID() {
    return JNIHandlersJNI.JNIDeviceHandler_createUUID(cPtr, this);
  }

  public String getResourceString(String key) {
    return JNIHandlersJNI.JNIDeviceHandler_getResourceString(cPtr, this, key);
  }

  public boolean isCameraDirectionAvailable(CameraDirection direction) {
    // A null direction throws NullPointerException at swigValue, before any native call.
    return JNIHandlersJNI.JNIDeviceHandler_isCameraDirectionAvailable(cPtr, this, direction.swigValue());
  }

  public static void destroyNative() {
    JNIHandlersJNI.JNIDeviceHandler_destroyNative();
  }

  @Override
  public void finalize() {
    delete();
  }

}
