/*
 * Wraps a native OAuth2 credential record. The access token can be read and written, while refresh
 * token, expiry flag and token type can only be set here. Values live in native memory, so each
 * accessor crosses into native code. The no-argument constructor allocates a record that this
 * wrapper owns, and delete or finalization frees it once.
 */
package com.renlano.ar.android.sdk.internal;

public class OAuth2Credential {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public OAuth2Credential(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(OAuth2Credential obj) {
    // Maps null to 0, so an absent credential can be passed to native code as a null pointer.
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        CallbacksJNI.delete_OAuth2Credential(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  public java.lang.String getAccessToken() {return CallbacksJNI.OAuth2Credential_accessToken_get(cPtr, this);}

  public void setAccessToken(java.lang.String value) {CallbacksJNI.OAuth2Credential_accessToken_set(cPtr, this, value);}

  public void setRefreshToken(java.lang.String value) {CallbacksJNI.OAuth2Credential_refreshToken_set(cPtr, this, value);}

  public void setExpired(boolean value) {CallbacksJNI.OAuth2Credential_isExpired_set(cPtr, this, value);}

  public void setTokenType(java.lang.String value) {CallbacksJNI.OAuth2Credential_tokenType_set(cPtr, this, value);}

  public OAuth2Credential() {
    this(CallbacksJNI.new_OAuth2Credential__SWIG_0(), true);
  }

}
