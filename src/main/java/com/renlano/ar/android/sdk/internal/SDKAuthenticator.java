/*
 * Wraps a native authenticator built from an OAuth2Provider and a UITaskExecutor. It validates,
 * refreshes and clears tokens, and delivers results to functor callbacks. The constructor always
 * creates a native object that this wrapper owns, and delete or finalization frees it once.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * <p>Manages authentication of the SDK through the provided OAuth2Provider.</p>
 */
public class SDKAuthenticator {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        CallbacksJNI.delete_SDKAuthenticator(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  public OAuth2Credential getCredential() {
    // The local cPtr shadows the field, which is why the call reads this.cPtr. The returned
    // wrapper owns the credential, and null means there is none.
    long cPtr = CallbacksJNI.SDKAuthenticator_getCredential(this.cPtr, this);
    return (cPtr == 0) ? null : new OAuth2Credential(cPtr, true);
  }

  public boolean isRefreshingToken() {return CallbacksJNI.SDKAuthenticator_isRefreshingToken(cPtr, this);}

  public SDKAuthenticator(OAuth2Provider provider, UITaskExecutor uiTaskExecutor) {
    long newCPtr = CallbacksJNI.new_SDKAuthenticator(OAuth2Provider.getCPtr(provider), provider, UITaskExecutor.getCPtr(uiTaskExecutor), uiTaskExecutor);
    cMemOwn = true;
    cPtr = newCPtr;
  }

  /**
   * Validates the current login credentials.
   */
  public void validate(java.lang.String selector, ValidationFunctor callback) {
    // Uses the callback itself when it has no impl, and its wrapper otherwise. A null wrapper is
    // sent as pointer 0, and a null callback throws NullPointerException.
    ValidationFunctor functor = (callback.impl == null) ? callback : callback.wrapper;
    CallbacksJNI.SDKAuthenticator_validate(cPtr, this, selector, (functor == null) ? 0 : functor.nativePtr, callback);
  }

  /**
   * Refreshes the access token.
   */
  public void refreshToken(VoidFunctor refreshCallback) {
    VoidFunctor functor = (refreshCallback.impl == null) ? refreshCallback : refreshCallback.wrapper;
    CallbacksJNI.SDKAuthenticator_refreshToken(cPtr, this, (functor == null) ? 0 : functor.cPtr, refreshCallback);
  }

  /**
   * Clears the cached login credentials.
   */
  public void clearToken() {
    CallbacksJNI.SDKAuthenticator_clearToken(cPtr, this);
  }

}
