/*
 * Wraps a native user profile that extends the SDK's authenticator wrapper, forwarding login state
 * checks, logout, token revocation, token authorisation and Android provider setup to
 * UserProfileManagerJNI. Each instance holds two pointers, its own and the upcast one handed to
 * the superclass, and delete releases its own before calling the superclass delete.
 */
package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;
import com.renlano.ar.android.sdk.internal.UserProfileAuthenticator;

public class UserProfile extends UserProfileAuthenticator {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public UserProfile(long cPtr, boolean cMemoryOwn) {
    // The superclass always gets ownership of the upcast pointer, while this class's own pointer
    // takes the caller's flag.
    super(UserProfileManagerJNI.UserProfile_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        UserProfileManagerJNI.delete_UserProfile(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isLoggedIn() {
    return UserProfileManagerJNI.UserProfile_isLoggedIn(swigCPtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A callback with impl set is passed through its director's pointer; callback must not be
   * null, since impl is read on it.
   */
  public void logout(BoolFunctor callback) {
    UserProfileManagerJNI.UserProfile_logout(swigCPtr, this, BoolFunctor.getCPtr(callback.impl == null ? callback : callback.director), callback);
  }

  /**
   * Uses the same callback pointer choice as logout, so callback must not be null here either.
   */
  public void revokeToken(OAuth2Credential what, BoolFunctor callback) {
    UserProfileManagerJNI.UserProfile_revokeToken(swigCPtr, this, OAuth2Credential.getCPtr(what), what, BoolFunctor.getCPtr(callback.impl == null ? callback : callback.director), callback);
  }

  /**
   * custom_token goes to native unchanged; the callback pointer is chosen as in logout.
   */
  public void onTokenAuthorised(String custom_token, OAuth2Credential credential, BoolFunctor callback) {
    UserProfileManagerJNI.UserProfile_onTokenAuthorised(swigCPtr, this, custom_token, OAuth2Credential.getCPtr(credential), credential, BoolFunctor.getCPtr(callback.impl == null ? callback : callback.director), callback);
  }

  public void setupAndroidProvider(OAuth2Provider provider) {
    UserProfileManagerJNI.UserProfile_setupAndroidProvider(swigCPtr, this, OAuth2Provider.getCPtr(provider), provider);
  }

}
