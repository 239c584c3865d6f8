/*
 * Write-only view of a native debug settings object. The constructor allocates it and takes
 * ownership, and each setter writes one field straight to native memory.
 */
package com.renlano.ar.android.sdk.internal;

public class DebugConfig {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned; repeated calls do nothing because the pointer is
   * zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SDKCoreTypesJNI.delete_DebugConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The string is handed to native code as a Java String; the other setters take booleans.
   */
  public void setShowModelData(String value) {
    SDKCoreTypesJNI.DebugConfig_showModelData_set(swigCPtr, this, value);
  }

  public void setShowBoundingBoxes(boolean value) {
    SDKCoreTypesJNI.DebugConfig_showBoundingBoxes_set(swigCPtr, this, value);
  }

  public void setShowMeshes(boolean value) {
    SDKCoreTypesJNI.DebugConfig_showMeshes_set(swigCPtr, this, value);
  }

  public void setHideTextures(boolean value) {
    SDKCoreTypesJNI.DebugConfig_hideTextures_set(swigCPtr, this, value);
  }

  public void setShowHotspots(boolean value) {
    SDKCoreTypesJNI.DebugConfig_showHotspots_set(swigCPtr, this, value);
  }

  public DebugConfig() {
    long cPtr = SDKCoreTypesJNI.new_DebugConfig();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

}
