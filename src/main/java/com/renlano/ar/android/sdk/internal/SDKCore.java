/*
 * Wraps one native SDK core object and forwards every call to AppSupportJNI, passing the stored
 * pointer together with the wrapper itself. The methods cover app resume and suspend, camera and
 * scanning control, the console, sound and debug switches, UI element registration and state, code
 * and blipp triggering, location and motion input, and HTML commands. Methods that return native
 * objects wrap the returned pointer, give null for a zero pointer, and each decide whether the new
 * wrapper owns it. After delete() the pointer field is zero, and every later call forwards that
 * zero to native code.
 */
package com.renlano.ar.android.sdk.internal;

/** Java wrapper around the native SDK core object. The native object is freed by delete() when this wrapper owns it.
 */
public class SDKCore {
  /**
   * Address of the native core object, and zero once delete() has run. It is transient, so Java
   * serialization would skip it.
   */
  public transient long swigCPtr;
  /**
   * True while this wrapper must free the native object. delete() clears it before freeing, so the
   * free happens at most once.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing native pointer. cMemoryOwn decides whether delete() or finalization frees
   * it.
   */
  public SDKCore(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Passing this along with the pointer keeps the wrapper reachable during the native call, so
   * finalization cannot free the object mid-call. Every method here does the same.
   */
  public void onAppResume(boolean isOnResume) {
    AppSupportJNI.SDKCore_onAppResume__SWIG_0(swigCPtr, this, isOnResume);
  }

  /**
   * This form carries a stringified data value. The two-argument overload further down maps to a
   * separate native entry.
   */
  public void notifyCall(String engineID, String dataName, String dataValueStringified) {
    AppSupportJNI.SDKCore_notifyCall__SWIG_1(swigCPtr, this, engineID, dataName, dataValueStringified);
  }

  public boolean setUIElementHighlighted(String elementId, boolean highlight) {
    return AppSupportJNI.SDKCore_setUIElementHighlighted(swigCPtr, this, elementId, highlight);
  }

  public boolean unregisterUIElement(String elementId) {
    return AppSupportJNI.SDKCore_unregisterUIElement(swigCPtr, this, elementId);
  }

  public boolean connectConsole() {
    return AppSupportJNI.SDKCore_connectConsole(swigCPtr, this);
  }

  public boolean isConsoleEnabled() {
    return AppSupportJNI.SDKCore_consoleEnabled(swigCPtr, this);
  }

  /**
   * Garbage collection frees an owned native object through delete(). If delete() has already run,
   * this does nothing.
   */
  public void finalize() {
    delete();
  }

  public int getConsoleTelnetPortNo() {
    return AppSupportJNI.SDKCore_consoleTelnetPortNo(swigCPtr, this);
  }

  public boolean deactivateCamera() {
    return AppSupportJNI.SDKCore_deactivateCamera(swigCPtr, this);
  }

  /**
   * Synchronized so two threads cannot both see a nonzero owned pointer and free it twice. A
   * non-owning wrapper only forgets its pointer, and a second call finds zero and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_SDKCore(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void disassociateAllJSONData() {
    AppSupportJNI.SDKCore_disassociateAllJSONData(swigCPtr, this);
  }

  public void disconnectConsole() {
    AppSupportJNI.SDKCore_disconnectConsole(swigCPtr, this);
  }

  public String getCode() {
    return AppSupportJNI.SDKCore_getCode(swigCPtr, this);
  }

  public int getDeviceOrientation() {
    return AppSupportJNI.SDKCore_getDeviceOrientation(swigCPtr, this);
  }

  public void goToActive() {
    AppSupportJNI.SDKCore_goToActive(swigCPtr, this);
  }

  public boolean isDebugModeEnabled() {
    return AppSupportJNI.SDKCore_isDebugModeEnabled(swigCPtr, this);
  }

  public boolean isSoundEnabled() {
    return AppSupportJNI.SDKCore_isSoundEnabled(swigCPtr, this);
  }

  public void onAppSuspend() {
    AppSupportJNI.SDKCore_onAppSuspend(swigCPtr, this);
  }

  /**
   * The returned Privileges owns its native object, so each call yields an object that its own
   * wrapper frees. A zero pointer gives null.
   */
  public Privileges getPrivileges() {
    long cPtr = AppSupportJNI.SDKCore_privileges(swigCPtr, this);
    return (cPtr == 0) ? null : new Privileges(cPtr, true);
  }

  public boolean isSdkScanning() {
    return AppSupportJNI.SDKCore_sdkIsScanning(swigCPtr, this);
  }

  public void sdkStopScanningMode() {
    AppSupportJNI.SDKCore_sdkStopScanningMode(swigCPtr, this);
  }

  /**
   * Unlike getPrivileges, this wrapper does not own its pointer, so deleting it never frees the
   * native statistics. A zero pointer gives null.
   */
  public EngineStatistics getSystemStats() {
    long cPtr = AppSupportJNI.SDKCore_systemStats(swigCPtr, this);
    return (cPtr == 0) ? null : new EngineStatistics(cPtr, false);
  }

  public void unlockBlippLock() {
    AppSupportJNI.SDKCore_unlockBlippLock(swigCPtr, this);
  }

  public void updateUI() {
    AppSupportJNI.SDKCore_updateUI(swigCPtr, this);
  }

  public boolean activateCamera() {
    return AppSupportJNI.SDKCore_activateCamera(swigCPtr, this);
  }

  /**
   * Gives null for a zero pointer, otherwise an owning UIElementState, the same as
   * registerUIElement returns.
   */
  public UIElementState getUIElement(String elementId) {
    long cPtr = AppSupportJNI.SDKCore_getUIElement(swigCPtr, this, elementId);
    return (cPtr == 0) ? null : new UIElementState(cPtr, true);
  }

  public void clearBlippCache() {
    AppSupportJNI.SDKCore_clearBlippCache(swigCPtr, this);
  }

  public boolean setUIElementVisibility(String elementId, boolean isVisible) {
    return AppSupportJNI.SDKCore_setUIElementVisibility(swigCPtr, this, elementId, isVisible);
  }

  public void setSoundEnabled(boolean enabled) {
    AppSupportJNI.SDKCore_setSoundEnabled(swigCPtr, this, enabled);
  }

  public boolean associateJSONDataWithMarkerID(String target, String name, String value) {
    return AppSupportJNI.SDKCore_associateJSONDataWithMarkerID(swigCPtr, this, target, name, value);
  }

  public void setDebugTestBlippsMode(boolean isEnabled) {
    AppSupportJNI.SDKCore_setDebugTestBlippsMode(swigCPtr, this, isEnabled);
  }

  public void clearSideloadCache() {
    AppSupportJNI.SDKCore_clearSideloadCache(swigCPtr, this);
  }

  public void updateDeviceLanguage(String language) {
    AppSupportJNI.SDKCore_updateDeviceLanguage(swigCPtr, this, language);
  }

  public void setConsoleTelnetPortNo(int port) {
    AppSupportJNI.SDKCore_setConsoleTelnetPortNo(swigCPtr, this, port);
  }

  public boolean setUIElementEnabled(String elementId, boolean isEnabled) {
    return AppSupportJNI.SDKCore_setUIElementEnabled(swigCPtr, this, elementId, isEnabled);
  }

  public void returnFromModalUI(String menuName) {
    AppSupportJNI.SDKCore_returnFromModalUI(swigCPtr, this, menuName);
  }

  public void setLocationUpdatesEnabled(boolean enabled) {
    AppSupportJNI.SDKCore_setLocationUpdatesEnabled(swigCPtr, this, enabled);
  }

  public void notifyCall(String engineID, String dataName) {
    AppSupportJNI.SDKCore_notifyCall__SWIG_0(swigCPtr, this, engineID, dataName);
  }

  public void setDebugModeEnabled(boolean enabled) {
    AppSupportJNI.SDKCore_setDebugModeEnabled(swigCPtr, this, enabled);
  }

  public void setDeviceOrientation(int value) {
    AppSupportJNI.SDKCore_setDeviceOrientation(swigCPtr, this, value);
  }

  public UIElementState registerUIElement(String elementId, int type) {
    long cPtr = AppSupportJNI.SDKCore_registerUIElement(swigCPtr, this, elementId, type);
    return (cPtr == 0) ? null : new UIElementState(cPtr, true);
  }

  public String getBlippLockAddress() {
    return AppSupportJNI.SDKCore_blippLockAddress(swigCPtr, this);
  }

  public void setDeviceFPS(int fps) {
    AppSupportJNI.SDKCore_setDeviceFPS(swigCPtr, this, fps);
  }

  public void setDebugConfig(DebugConfig config) {
    // A null config is sent as a zero pointer. The object is passed as well, which keeps it
    // reachable during the call.
    AppSupportJNI.SDKCore_setDebugConfig(swigCPtr, this, config == null ? 0L : config.swigCPtr, config);
  }

  public void handleRegion(boolean locationTriggered, String label) {
    AppSupportJNI.SDKCore_handleRegion(swigCPtr, this, locationTriggered, label);
  }

  public boolean handleCode(String code, boolean playSound) {
    return AppSupportJNI.SDKCore_handleCode__SWIG_0(swigCPtr, this, code, playSound);
  }

  /**
   * Each has flag marks whether its reading is present. Vectors go as a pointer from vec3.getCPtr
   * plus the object, and the attitude goes as three doubles under hasAttitude.
   */
  public void setMotion(boolean hasGravity, vec3 gravity_g, boolean hasAcceleration, vec3 acceleration_gPerSecond2, boolean hasRotationRate, vec3 rotationRate_radPerSecond, boolean hasAttitude, double pitch_rad, double roll_rad, double yaw_rad, boolean hasMagneticField, vec3 magnecticField_microTesls) {
    AppSupportJNI.SDKCore_setMotion(swigCPtr, this, hasGravity, vec3.getCPtr(gravity_g), gravity_g, hasAcceleration, vec3.getCPtr(acceleration_gPerSecond2), acceleration_gPerSecond2, hasRotationRate, vec3.getCPtr(rotationRate_radPerSecond), rotationRate_radPerSecond, hasAttitude, pitch_rad, roll_rad, yaw_rad, hasMagneticField, vec3.getCPtr(magnecticField_microTesls), magnecticField_microTesls);
  }

  public void doHTMLCommand(String command) {
    AppSupportJNI.SDKCore_doHTMLCommand__SWIG_0(swigCPtr, this, command);
  }

  /**
   * Null params or kwargs are sent as zero pointers. The one-argument overload maps to a separate
   * native entry.
   */
  public void doHTMLCommand(String command, StringList params, StringMap kwargs) {
    AppSupportJNI.SDKCore_doHTMLCommand__SWIG_1(swigCPtr, this, command, StringList.getCPtr(params), params, kwargs == null ? 0L : kwargs.swigCPtr, kwargs);
  }

  /**
   * Null settings become a zero pointer. The result is an owning BlippEngineContext, or null when
   * native code returns zero.
   */
  public BlippEngineContext triggerBlipp(BlippTriggerSettings blippSettings, boolean silentHeads) {
    long cPtr = AppSupportJNI.SDKCore_triggerBlipp(swigCPtr, this, blippSettings == null ? 0L : blippSettings.swigCPtr, blippSettings, silentHeads);
    return (cPtr == 0) ? null : new BlippEngineContext(cPtr, true);
  }

  public void updateLocationInformation(boolean isTriggeredByRegion, float accuracyInM, StringList parameters) {
    AppSupportJNI.SDKCore_updateLocationInformation(swigCPtr, this, isTriggeredByRegion, accuracyInM, StringList.getCPtr(parameters), parameters);
  }

  public void reverseGeoCodeCompleted(boolean success, StringList results, String error) {
    AppSupportJNI.SDKCore_reverseGeoCodeCompleted(swigCPtr, this, success, StringList.getCPtr(results), results, error);
  }

  public void sdkStartScanningMode(DetectionTypeList type) {
    AppSupportJNI.SDKCore_sdkStartScanningMode(swigCPtr, this, DetectionTypeList.getCPtr(type), type);
  }

}
