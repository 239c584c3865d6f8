/*
 * Wraps a native OAuth2 provider created by name. The authoriseWith methods pass a BoolFunctor
 * callback to native code, and getCredential reads the stored credential back. swigCMemOwn decides
 * whether delete frees the native object, and the release and take methods change that on both
 * sides.
 */
package com.renlano.ar.android.sdk.internal;

public class OAuth2Provider {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public OAuth2Provider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OAuth2Provider obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_OAuth2Provider(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  public boolean isNativePtrValid() {
      return swigCPtr != 0;
  }

  public OAuth2Provider(java.lang.String name) {
    this(CallbacksJNI.new_OAuth2Provider(name), true);
    // Runs right after allocation, so the native object is linked to this Java instance before any
    // other method is called on it.
    CallbacksJNI.OAuth2Provider_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public OAuth2Credential getCredential() {
    long cPtr = CallbacksJNI.OAuth2Provider_getCredential(swigCPtr, this);
    // The returned wrapper owns the native credential, so the credential is freed when that
    // wrapper is deleted or finalized. A 0 pointer means there is no credential and yields null.
    return (cPtr == 0) ? null : new OAuth2Credential(cPtr, true);
  }

  public void authoriseWithPassword(java.lang.String username, java.lang.String password, java.lang.String apiKey, BoolFunctor callback) {
    // Uses the callback's own pointer when it has no impl, and its director's pointer otherwise. A
    // null callback throws NullPointerException when impl is read.
    CallbacksJNI.OAuth2Provider_authoriseWithPassword(swigCPtr, this, username, password, apiKey, BoolFunctor.getCPtr((callback.impl == null) ? callback : callback.director), callback);
  }

  public void authoriseWithRefreshToken(java.lang.String refreshToken, java.lang.String apiKey, BoolFunctor callback) {
    CallbacksJNI.OAuth2Provider_authoriseWithRefreshToken(swigCPtr, this, refreshToken, apiKey, BoolFunctor.getCPtr((callback.impl == null) ? callback : callback.director), callback);
  }

  public void authoriseWithClientSecret(java.lang.String apiKey, BoolFunctor callback) {
    CallbacksJNI.OAuth2Provider_authoriseWithClientSecret(swigCPtr, this, apiKey, BoolFunctor.getCPtr((callback.impl == null) ? callback : callback.director), callback);
  }

  public void removeStoredCredentials() {
    CallbacksJNI.OAuth2Provider_removeStoredCredentials(swigCPtr, this);
  }

  public void cancelLogin() {
    CallbacksJNI.OAuth2Provider_cancelLogin(swigCPtr, this);
  }

  public void setClientDetails(OAuth2ClientDetails clientDetails) {
    CallbacksJNI.OAuth2Provider_setClientDetails(swigCPtr, this, (clientDetails == null) ? 0 : clientDetails.cPtr, clientDetails);
  }

  public void swigDirectorDisconnect() {
    // Dropping ownership first means delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.OAuth2Provider_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.OAuth2Provider_change_ownership(this, swigCPtr, true);
  }

}
