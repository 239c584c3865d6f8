/*
 * Wraps the native parameters for sharing one asset: the asset, email address and subject,
 * orientation and prefill text. Getters read through CallbacksJNI and there are no setters, so the
 * values come from the native side. The public no-argument constructor creates and owns an empty
 * native object.
 */
package com.renlano.ar.android.sdk.internal;

public class ShareAssetParameters {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Owning wrappers free the native object in delete(). Non-owning wrappers only drop the pointer.
   */
  public ShareAssetParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_ShareAssetParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Null when native code returns a zero pointer. Each call returns a new wrapper around the
   * pointer it received, which stays owned by this parameters object.
   */
  public ShareAsset getAsset() {
    long cPtr = CallbacksJNI.ShareAssetParameters_asset_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ShareAsset(cPtr, false);
  }

  public String getEmailAddress() {
    return CallbacksJNI.ShareAssetParameters_emailAddress_get(swigCPtr, this);
  }

  public String getEmailSubject() {
    return CallbacksJNI.ShareAssetParameters_emailSubject_get(swigCPtr, this);
  }

  /**
   * Returns the raw native integer, with no enum conversion.
   */
  public int getOrientation() {
    return CallbacksJNI.ShareAssetParameters_orientation_get(swigCPtr, this);
  }

  public String getPrefill() {
    return CallbacksJNI.ShareAssetParameters_prefill_get(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  public ShareAssetParameters() {
    this(CallbacksJNI.new_ShareAssetParameters(), true);
  }

}
