/*
 * Gives read-only access to a native OAuth2 client record: client id, secret and base URL. Each
 * getter calls native code every time, so nothing is cached in Java. The no-argument constructor
 * allocates a native record that this wrapper owns, and delete or finalization frees it once.
 */
package com.renlano.ar.android.sdk.internal;

public class OAuth2ClientDetails {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public OAuth2ClientDetails(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        CallbacksJNI.delete_OAuth2ClientDetails(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  public java.lang.String getClientId() {return CallbacksJNI.OAuth2ClientDetails_clientId_get(cPtr, this);}

  public java.lang.String getClientSecret() {return CallbacksJNI.OAuth2ClientDetails_clientSecret_get(cPtr, this);}

  public java.lang.String getBaseUrl() {return CallbacksJNI.OAuth2ClientDetails_baseUrl_get(cPtr, this);}

  public OAuth2ClientDetails() {
    this(CallbacksJNI.new_OAuth2ClientDetails__SWIG_1(), true);
  }

}
