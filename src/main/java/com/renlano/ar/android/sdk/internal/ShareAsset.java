/*
 * Wraps a native share asset, exposes its path and content type through SDKCoreTypesJNI, and frees
 * the native object on delete or finalization when it owns it.
 */
package com.renlano.ar.android.sdk.internal;

public class ShareAsset {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Owning wrappers free the native asset. Wrappers from ShareAssetParameters.getAsset pass false.
   */
  public ShareAsset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SDKCoreTypesJNI.delete_ShareAsset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getPath() {
    return SDKCoreTypesJNI.ShareAsset_path(swigCPtr, this);
  }

  /** The type of content to share.
   */
  public ShareAssetType getType() {
    // An integer with no matching ShareAssetType makes swigToEnum throw IllegalArgumentException.
    return ShareAssetType.swigToEnum(SDKCoreTypesJNI.ShareAsset_type(swigCPtr, this));
  }

  public void finalize() {
    delete();
  }

}
