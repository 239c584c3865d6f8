/*
 * Reads and clears OAuth2 credentials kept in OAuth2UserPrefs under a caller-given key. Each
 * helper opens a new prefs object for that key and reads one value, using an empty string as the
 * default. getCredential uses an empty access token as the signal that nothing is stored.
 * removeStoredCredentials writes empty values and a zero expiry, so a later getCredential for the
 * same key returns null.
 */
package com.renlano.ar.android.app.ui.handlers;

import android.content.Context;

import com.renlano.ar.android.sdk.security.AuthenticatorProvider;

import com.renlano.ar.android.app.internal.JNICredentialsHandler;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;

public class CredentialsHandler extends JNICredentialsHandler {

    public final static String LOG_TAG = "CredentialsHandler";
    public final Context appContext;

    public CredentialsHandler(Context context) {
        // Stores the application context rather than the one passed in, so the handler does not
        // keep the caller's context alive.
        this.appContext = context.getApplicationContext();
    }

    private String getCredentialAccessToken(String key) {
        BLog.w(LOG_TAG, "getCredentialAccessToken(): localStoreKey: \"" + key + "\"");
        final OAuth2UserPrefs prefs = new OAuth2UserPrefs(key, appContext);
        return prefs.accessTokenPref("");
    }

    private String getCredentialRefreshToken(String key) {
        BLog.w(LOG_TAG, "getCredentialRefreshToken(): localStoreKey: \"" + key + "\"");
        final OAuth2UserPrefs prefs = new OAuth2UserPrefs(key, appContext);
        return prefs.refreshTokenPref("");
    }

    private String getCredentialTokenType(String key) {
        BLog.w(LOG_TAG, "getCredentialTokenType(): localStoreKey: \"" + key + "\"");
        final OAuth2UserPrefs prefs = new OAuth2UserPrefs(key, appContext);
        return prefs.tokenTypePref("");
    }

    /**
     * Expiry is decided by AuthenticatorProvider from the stored prefs, not from a value stored
     * here.
     */
    private boolean isCredentialExpired(String key) {
        final OAuth2UserPrefs prefs = new OAuth2UserPrefs(key, appContext);
        return AuthenticatorProvider.isTokenExpired(prefs);
    }

    @Override
    public OAuth2Credential getCredential(String userDetailsLocalKey) {
        BLog.d(LOG_TAG, "getCredential() (Java): intro");
        final String accessToken = getCredentialAccessToken(userDetailsLocalKey);
        // A missing or blank access token ends the call before the other three reads, so callers
        // get null rather than a partly filled credential.
        if (accessToken.isEmpty()) {
            return null;
        }

        final OAuth2Credential credential = new OAuth2Credential();
        credential.setAccessToken(accessToken);
        credential.setRefreshToken(getCredentialRefreshToken(userDetailsLocalKey));
        credential.setTokenType(getCredentialTokenType(userDetailsLocalKey));
        credential.setExpired(isCredentialExpired(userDetailsLocalKey));
        // the token value itself is not written to the log
        BLog.d(LOG_TAG, "getCredential() (Java): access token loaded");
        return credential;
    }

    @Override
    public void removeStoredCredentials(String userDetailsLocalKey) {
        BLog.w(LOG_TAG, "removeStoredCredentials(): WARNING: clearing \"" + userDetailsLocalKey + "\" credentials!!");
        final OAuth2UserPrefs prefs = new OAuth2UserPrefs(userDetailsLocalKey, appContext);
        // The blank access token written here is what makes getCredential return null for this key
        // afterwards.
        prefs.setAccessTokenPref("");
        prefs.setTokenTypePref("");
        prefs.setRefreshTokenPref("");
        prefs.setTokenExpiresInPref(0L);
    }
}
