/*
 * Holds the authenticator and user prefs used for token storage. It writes one token set into
 * those prefs, together with salted SHA-256 hashes of both expiry values.
 */
package app.auth;

import com.renlano.ar.android.crashlytics.RenlanoCrashlytics;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.security.OAuth2Authenticator;

public class TokenStore {
  /**
   * Built once when the class loads, from fixed text plus the value of
   * RenlanoCrashlytics.getInstanceId(), so the stored hashes depend on that instance id.
   */
  public static final String salt =
      "WARNING: unable to parse blipp ID, please try again using different marker "
          + RenlanoCrashlytics.getInstanceId();

  public final OAuth2Authenticator authenticator;
  public final OAuth2UserPrefs userPrefs;

  public TokenStore(OAuth2Authenticator authenticator, OAuth2UserPrefs userIdPref) {
    this.authenticator = authenticator;
    this.userPrefs = userIdPref;
  }

  public static void saveTokens(TokenStore store, String username, String accessToken,
                                String refreshToken, String tokenType, long expiresIn,
                                long expiryDate) {
    // Null strings are stored as empty strings, so a missing username or refresh token overwrites
    // any earlier value with "".
    store.userPrefs.setUsernameOrClientSecretPref(username != null ? username : "");
    store.userPrefs.setAccessTokenPref(accessToken != null ? accessToken : "");
    store.userPrefs.setRefreshTokenPref(refreshToken != null ? refreshToken : "");
    store.userPrefs.setTokenTypePref(tokenType != null ? tokenType : "");
    store.userPrefs.setTokenExpiresInPref(expiresIn);
    store.userPrefs.setTokenExpiresInDatePref(expiryDate);

    // Each expiry value is hashed as its decimal text. For example, expiresIn 3600 is hashed as
    // "3600" with the salt.
    String expiresInHash = AppSupportJNI
        .CryptoUtils_generateStringSHA256HashWithSalt(Long.toString(expiresIn), salt);
    store.userPrefs.setTokenExpiresInAntitamperPref(expiresInHash);
    String expiresInDateHash = AppSupportJNI
        .CryptoUtils_generateStringSHA256HashWithSalt(Long.toString(expiryDate), salt);
    store.userPrefs.setTokenExpiresInDateAntitamperPref(expiresInDateHash);
  }

}
