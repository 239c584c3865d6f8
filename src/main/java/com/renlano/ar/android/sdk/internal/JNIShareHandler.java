/*
 * Implements ShareHandler by passing asset and text/URL sharing requests, with its native address
 * and itself, to CallbacksJNI, and returns the native boolean result. A wrapper built with the
 * no-argument constructor owns its native object and frees it on delete or finalize;
 * isNativePtrValid tells whether an address is still held.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIShareHandler implements ShareHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;

  public JNIShareHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIShareHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNIShareHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNIShareHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNIShareHandler_change_ownership(this, cPtr, true);
  }

  public JNIShareHandler() {
    this(CallbacksJNI.new_JNIShareHandler(), true);
    CallbacksJNI.JNIShareHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean shareAsset(ShareType shareType, ShareAssetParameters params) {
    // shareType must be non-null because its swigValue is read; null params are sent as address 0.
    return CallbacksJNI.JNIShareHandler_shareAsset(cPtr, this, shareType.swigValue(), (params == null) ? 0 : params.swigCPtr, params);
  }

  public boolean shareTextAndUrl(ShareType shareType, ShareParameters params) {
    return CallbacksJNI.JNIShareHandler_shareTextAndUrl(cPtr, this, shareType.swigValue(), (params == null) ? 0 : params.swigCPtr, params);
  }

  /**
   * Returns false once delete has zeroed cPtr.
   */
  public boolean isNativePtrValid() {
    return cPtr != 0;
  }

}
