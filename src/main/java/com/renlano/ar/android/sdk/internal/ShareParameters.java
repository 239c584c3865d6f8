/*
 * Wraps native share settings for a marker: email address and subject, marker image and share
 * links, and prefill text, each with a getter and setter through CallbacksJNI. The no-argument
 * constructor creates and owns a new native object. isNativePtrValid lets callers check whether
 * delete() has already cleared the pointer. Setters write straight into the native object, so
 * every wrapper holding that pointer sees the change.
 */
package com.renlano.ar.android.sdk.internal;

public class ShareParameters {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Pass false when the native side keeps the object. delete() then only clears the pointer.
   */
  public ShareParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_ShareParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getEmailAddress() {
    return CallbacksJNI.ShareParameters_emailAddress_get(swigCPtr, this);
  }

  public String getEmailSubject() {
    return CallbacksJNI.ShareParameters_emailSubject_get(swigCPtr, this);
  }

  public String getMarkerImageUrl() {
    return CallbacksJNI.ShareParameters_markerImageUrl_get(swigCPtr, this);
  }

  public String getMarkerShareUrl() {
    return CallbacksJNI.ShareParameters_markerShareUrl_get(swigCPtr, this);
  }

  public String getPrefill() {
    return CallbacksJNI.ShareParameters_prefill_get(swigCPtr, this);
  }

  /**
   * Returns false after delete() or when built from a zero pointer. It does not inspect the native
   * object itself.
   */
  public boolean isNativePtrValid() {
    return swigCPtr != 0;
  }

  public void setEmailAddress(String emailAddress) {
    CallbacksJNI.ShareParameters_emailAddress_set(swigCPtr, this, emailAddress);
  }

  public void setEmailSubject(String emailSubject) {
    CallbacksJNI.ShareParameters_emailSubject_set(swigCPtr, this, emailSubject);
  }

  public void setMarkerImageUrl(String markerImageUrl) {
    CallbacksJNI.ShareParameters_markerImageUrl_set(swigCPtr, this, markerImageUrl);
  }

  public void setMarkerShareUrl(String markerShareUrl) {
    CallbacksJNI.ShareParameters_markerShareUrl_set(swigCPtr, this, markerShareUrl);
  }

  public void setPrefill(String prefill) {
    CallbacksJNI.ShareParameters_prefill_set(swigCPtr, this, prefill);
  }

  /**
   * Creates an owning wrapper around a new native object, freed by delete() or finalization.
   */
  public ShareParameters() {
    this(CallbacksJNI.new_ShareParameters(), true);
  }

}
