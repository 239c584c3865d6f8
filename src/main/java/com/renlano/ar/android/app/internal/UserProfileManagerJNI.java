/*
 * Declares the native entry points for the user profile wrapper. Each instance call takes the raw
 * native pointer followed by the Java wrapper, and every object argument is likewise passed as a
 * pointer plus its Java object. The last entries free a profile, read two string constants and
 * upcast a profile pointer.
 */
package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;

public class UserProfileManagerJNI {
  /**
   * The BoolFunctor pointer here is whichever one UserProfile.logout picked, the callback or its
   * director.
   */
  public final static native void UserProfile_logout(long jarg1, UserProfile jarg1_, long jarg2, BoolFunctor jarg2_);
  public final static native void UserProfile_revokeToken(long jarg1, UserProfile jarg1_, long jarg2, OAuth2Credential jarg2_, long jarg3, BoolFunctor jarg3_);
  public final static native String UserProfile_accessToken(long jarg1, UserProfile jarg1_);
  public final static native String UserProfile_email(long jarg1, UserProfile jarg1_);
  public final static native long UserProfile_getCredential(long jarg1, UserProfile jarg1_);
  public final static native boolean UserProfile_isLoggedIn(long jarg1, UserProfile jarg1_);
  public final static native void UserProfile_validateAccessToken(long jarg1, UserProfile jarg1_);
  public final static native void UserProfile_fetchAccessToken(long jarg1, UserProfile jarg1_, String jarg2, String jarg3, long jarg4, BoolFunctor jarg4_);
  public final static native void UserProfile_authenticateWithRefreshToken(long jarg1, UserProfile jarg1_, long jarg2, BoolFunctor jarg2_);
  public final static native void UserProfile_onTokenAuthorised(long jarg1, UserProfile jarg1_, String jarg2, long jarg3, OAuth2Credential jarg3_, long jarg4, BoolFunctor jarg4_);
  public final static native void UserProfile_setupAndroidProvider(long jarg1, UserProfile jarg1_, long jarg2, OAuth2Provider jarg2_);
  public final static native void UserProfile_cancelLoginRequest(long jarg1, UserProfile jarg1_);
  public final static native void delete_UserProfile(long jarg1);
  public final static native String OAuth2LocalStoreKeyRenlanoSDK_get();
  public final static native String OAuth2LocalStoreKeyDeveloper_get();
  /**
   * Turns a UserProfile pointer into the base-class pointer that the UserProfile constructor
   * passes to its superclass.
   */
  public final static native long UserProfile_SWIGSmartPtrUpcast(long jarg1);
}
