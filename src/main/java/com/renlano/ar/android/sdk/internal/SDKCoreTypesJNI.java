/*
 * Declares static native entry points for core SDK types; none of them has a Java body. They fall
 * into three groups: getters for detection type names, functions for ShareAsset, and field
 * accessors plus a constructor and destructor for DebugConfig. Instance functions take the raw
 * native pointer followed by its Java wrapper. new_ functions return a fresh native pointer that
 * the caller's wrapper later frees through the matching delete_ function.
 */
package com.renlano.ar.android.sdk.internal;

public class SDKCoreTypesJNI {
  /**
   * Each getter returns the string the native side uses to name one detection type.
   */
  public final static native String DetectionWordCloud_get();
  public final static native String DetectionTypeQRCode_get();
  public final static native String DetectionTypeQRCodeMarkers_get();
  public final static native String DetectionTypeBarcode_get();
  public final static native String DetectionTypeBarcodeMarkers_get();
  public final static native String DetectionTypeMarkers_get();
  public final static native String DetectionTypeGeo_get();
  public final static native String DetectionVisualSearch_get();
  public final static native boolean ShareAsset_isValid(long jarg1, ShareAsset jarg1_);
  public final static native String ShareAsset_name(long jarg1, ShareAsset jarg1_);
  public final static native String ShareAsset_path(long jarg1, ShareAsset jarg1_);
  public final static native int ShareAsset_type(long jarg1, ShareAsset jarg1_);
  public final static native long new_ShareAsset(String jarg1);
  public final static native void delete_ShareAsset(long jarg1);
  /**
   * Each DebugConfig field has a get and set pair that takes the pointer and the wrapper.
   * showModelData is a string, and the other four fields are booleans.
   */
  public final static native boolean DebugConfig_showBoundingBoxes_get(long jarg1, DebugConfig jarg1_);
  public final static native void DebugConfig_showBoundingBoxes_set(long jarg1, DebugConfig jarg1_, boolean jarg2);
  public final static native boolean DebugConfig_showMeshes_get(long jarg1, DebugConfig jarg1_);
  public final static native void DebugConfig_showMeshes_set(long jarg1, DebugConfig jarg1_, boolean jarg2);
  public final static native String DebugConfig_showModelData_get(long jarg1, DebugConfig jarg1_);
  public final static native void DebugConfig_showModelData_set(long jarg1, DebugConfig jarg1_, String jarg2);
  public final static native boolean DebugConfig_hideTextures_get(long jarg1, DebugConfig jarg1_);
  public final static native void DebugConfig_hideTextures_set(long jarg1, DebugConfig jarg1_, boolean jarg2);
  public final static native boolean DebugConfig_showHotspots_get(long jarg1, DebugConfig jarg1_);
  public final static native void DebugConfig_showHotspots_set(long jarg1, DebugConfig jarg1_, boolean jarg2);
  /**
   * Returns a new native DebugConfig pointer, to be released through delete_DebugConfig.
   */
  public final static native long new_DebugConfig();
  public final static native void delete_DebugConfig(long jarg1);
}
