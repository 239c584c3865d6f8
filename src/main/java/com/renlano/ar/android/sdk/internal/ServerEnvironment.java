/*
 * Wraps a native server environment record and gives read-only access to its string fields and its
 * preset. Every getter reads through the stored pointer, and getPreset converts the native integer
 * into a ServerPresets constant.
 */
package com.renlano.ar.android.sdk.internal;

public class ServerEnvironment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Wrappers returned by ServerEnvironmentArray.get pass false here, so they never free the
   * array's element.
   */
  public ServerEnvironment(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_ServerEnvironment(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getAssets() {
    return AppSupportJNI.ServerEnvironment_assets_get(swigCPtr, this);
  }

  public String getDynamic() {
    return AppSupportJNI.ServerEnvironment_dynamic_get(swigCPtr, this);
  }

  public String getLabel() {
    return AppSupportJNI.ServerEnvironment_label_get(swigCPtr, this);
  }

  public String getLensIndex() {
    return AppSupportJNI.ServerEnvironment_lensIndex_get(swigCPtr, this);
  }

  /**
   * Throws IllegalArgumentException when the native value matches no ServerPresets constant.
   */
  public ServerPresets getPreset() {
    return ServerPresets.swigToEnum(AppSupportJNI.ServerEnvironment_preset_get(swigCPtr, this));
  }

  public void finalize() {
    delete();
  }

  public String getReco() {
    return AppSupportJNI.ServerEnvironment_reco_get(swigCPtr, this);
  }

}
