/*
 * Runs OAuth2 token requests through an OAuth2Authenticator and keeps the resulting tokens in
 * OAuth2UserPrefs. setClientDetails must be called before any authorise method, or that method
 * throws. Each authorise method builds the URL from the client base URL plus the given path and
 * starts the request. On success it stores the access token, refresh token, type, lifetime,
 * absolute expiry and two salted hashes of the lifetime, then reports true to the functor; errors
 * report false. getCredential and isTokenExpired read the stored values back, and
 * removeStoredCredentials blanks them.
 */
package com.renlano.ar.android.sdk.security;

import android.content.Context;
import android.support.annotation.NonNull;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.OAuth2ClientDetails;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;

import java.util.Date;

public class AuthenticatorProvider extends OAuth2Provider {
    public static final String TAG = AuthenticatorProvider.class.getName();
    /**
     * Scope sent with the password and client-credential grants; the refresh grant sends no scope.
     */
    public static final String SCOPE = "everything";
    public final OAuth2Authenticator mOAuth2Authenticator;
    public final OAuth2UserPrefs mOAuth2UserPrefs;
    public OAuth2ClientDetails mClientInfo;
    /**
     * Salt mixed into the hashes stored next to the token lifetime.
     */
    public String mSalt;

    public AuthenticatorProvider(String name, OAuth2Authenticator authenticator, OAuth2UserPrefs userPref, String salt)
    {
        super(name);
        mOAuth2Authenticator = authenticator;
        mSalt = salt;
        mOAuth2UserPrefs = userPref;
    }

    @NonNull
    private OAuth2Authenticator.AuthListener buildListener(final BoolFunctor productionFunctor) {
        return new OAuth2Authenticator.AuthListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    productionFunctor.call(false);
                }

                @Override
                public void onSuccess(String accessToken, String refreshToken, String tokenType, long expiresIn) {
                    mOAuth2UserPrefs.setAccessTokenPref(accessToken);
                    mOAuth2UserPrefs.setTokenTypePref(tokenType);
                    mOAuth2UserPrefs.setRefreshTokenPref(refreshToken);
                    mOAuth2UserPrefs.setTokenExpiresInPref(expiresIn);

                    // Absolute expiry in epoch milliseconds. expiresIn is in seconds, so 3600 at a
                    // current time of 1,000,000 ms stores 4,600,000.
                    long expiresInDate = new Date().getTime() + (expiresIn * 1000);
                    mOAuth2UserPrefs.setTokenExpiresInDatePref(expiresInDate);

                    String expiresInString = Long.toString(expiresIn);

                    // Both entries hold the salted hash of the lifetime in seconds as text, so a
                    // one-hour token hashes "3600" with mSalt for each.
                    mOAuth2UserPrefs.setTokenExpiresInAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));
                    mOAuth2UserPrefs.setTokenExpiresInDateAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));

                    productionFunctor.call(true);
                }
            };
    }

    /**
     * Wires an OLTUAuthenticator and prefs stored under the given prefix; the prefix is also used
     * as the provider name.
     */
    public static AuthenticatorProvider create(Context context, String prefPrefix, String salt)
    {
        OAuth2Authenticator oAuth2Authenticator = new OLTUAuthenticator();
        OAuth2UserPrefs oAuth2UserPrefs = new OAuth2UserPrefs(prefPrefix, context);
        return new AuthenticatorProvider(prefPrefix, oAuth2Authenticator, oAuth2UserPrefs, salt);
    }

    @Override
    public void setClientDetails(OAuth2ClientDetails clientInfo)
    {
        // A null clientInfo throws here, while the base URL is being logged, before anything is
        // stored.
        BLog.tag(TAG).d(ObjectHelper.newBuilder("setClientDetails(): ").append(clientInfo.getBaseUrl()).toString());
        mClientInfo = clientInfo;
    }

    @Override
    public void authoriseWithClientSecret(String loginApi, final BoolFunctor productionFunctor) {
        // Missing client details raise an unchecked exception instead of a false callback, so
        // callers must set them first.
        if(mClientInfo == null) {
            throw new RuntimeException(TAG + " clientInfo shouldn't be null");
        }
        BLog.remote().tag(TAG).d("authoriseWithClientSecret(): " + loginApi);
        // Plain concatenation, so the base URL and loginApi must agree on the slash between them.
        String url = mClientInfo.getBaseUrl() + loginApi;
        // The result arrives later through the listener; this grant sends both the client id and
        // the client secret.
        mOAuth2Authenticator.clientCredentials(url, mClientInfo.getClientId(), SCOPE, mClientInfo.getClientSecret(), new OAuth2Authenticator.AuthListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                productionFunctor.call(false);
            }

            @Override
            public void onSuccess(String accessToken, String refreshToken, String tokenType, long expiresIn) {
                mOAuth2UserPrefs.setAccessTokenPref(accessToken);
                mOAuth2UserPrefs.setTokenTypePref(tokenType);
                mOAuth2UserPrefs.setRefreshTokenPref(refreshToken);
                mOAuth2UserPrefs.setTokenExpiresInPref(expiresIn);

                long expiresInDate = new Date().getTime() + (expiresIn * 1000);
                mOAuth2UserPrefs.setTokenExpiresInDatePref(expiresInDate);

                String expiresInString = Long.toString(expiresIn);

                mOAuth2UserPrefs.setTokenExpiresInAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));
                mOAuth2UserPrefs.setTokenExpiresInDateAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));

                productionFunctor.call(true);
            }
        });
    }

    @Override
    public void authoriseWithPassword(String loginApi, String userEmail, String password, final BoolFunctor productionFunctor) {
        if(mClientInfo == null) {
            throw new RuntimeException(TAG + " clientInfo shouldn't be null");
        }
        BLog.remote().tag(TAG).d("authoriseWithPassword(): " + loginApi);
        String url = mClientInfo.getBaseUrl() + loginApi;
        // The user email is passed as the login, and this grant sends the client id but no client
        // secret.
        mOAuth2Authenticator.passwordCredentials(url, mClientInfo.getClientId(), SCOPE, userEmail, password, new OAuth2Authenticator.AuthListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                productionFunctor.call(false);
            }

            @Override
            public void onSuccess(String accessToken, String refreshToken, String tokenType, long expiresIn) {
                mOAuth2UserPrefs.setAccessTokenPref(accessToken);
                mOAuth2UserPrefs.setTokenTypePref(tokenType);
                mOAuth2UserPrefs.setRefreshTokenPref(refreshToken);
                mOAuth2UserPrefs.setTokenExpiresInPref(expiresIn);

                long expiresInDate = new Date().getTime() + (expiresIn * 1000);
                mOAuth2UserPrefs.setTokenExpiresInDatePref(expiresInDate);

                String expiresInString = Long.toString(expiresIn);

                mOAuth2UserPrefs.setTokenExpiresInAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));
                mOAuth2UserPrefs.setTokenExpiresInDateAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));

                productionFunctor.call(true);
            }
        });
    }

    @Override
    public void authoriseWithRefreshToken(String loginApi, String refreshToken, final BoolFunctor productionFunctor) {
        if(mClientInfo == null) {
            throw new RuntimeException(TAG + " clientInfo shouldn't be null");
        }

        BLog.remote().tag(TAG).d("authoriseWithRefreshToken(): " + loginApi);
        String url = mClientInfo.getBaseUrl()+ loginApi;
        // The refresh grant sends id, secret and refresh token but no scope; on success the stored
        // refresh token is replaced by the one in the response.
        mOAuth2Authenticator.tokenRefresh(url, mClientInfo.getClientId(), mClientInfo.getClientSecret(), refreshToken, new OAuth2Authenticator.AuthListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                productionFunctor.call(false);
            }

            @Override
            public void onSuccess(String accessToken, String refreshToken, String tokenType, long expiresIn) {
                mOAuth2UserPrefs.setAccessTokenPref(accessToken);
                mOAuth2UserPrefs.setTokenTypePref(tokenType);
                mOAuth2UserPrefs.setRefreshTokenPref(refreshToken);
                mOAuth2UserPrefs.setTokenExpiresInPref(expiresIn);

                long expiresInDate = new Date().getTime() + (expiresIn * 1000);
                mOAuth2UserPrefs.setTokenExpiresInDatePref(expiresInDate);

                String expiresInString = Long.toString(expiresIn);

                mOAuth2UserPrefs.setTokenExpiresInAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));
                mOAuth2UserPrefs.setTokenExpiresInDateAntitamperPref(AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(expiresInString, mSalt));

                productionFunctor.call(true);
            }
        });
    }

    @Override
    public void cancelLogin() {
        mOAuth2Authenticator.cancelLogin();
    }

    @Override
    public OAuth2Credential getCredential()
    {
        // An empty access token, which is the default when nothing was saved and the value after
        // removeStoredCredentials, means there is no credential, so null is returned.
        String accessToken = mOAuth2UserPrefs.accessTokenPref("");
        if (accessToken.isEmpty())
        {
            return null;
        }

        OAuth2Credential oAuth2Credential = new OAuth2Credential();

        oAuth2Credential.setAccessToken(accessToken);
        oAuth2Credential.setRefreshToken(mOAuth2UserPrefs.refreshTokenPref(""));
        oAuth2Credential.setTokenType(mOAuth2UserPrefs.tokenTypePref(""));
        // An expired credential is still returned, with the flag set, so the caller can decide
        // what to do.
        oAuth2Credential.setExpired(isTokenExpired(mOAuth2UserPrefs));
        return oAuth2Credential;
    }

    @Override
    public void removeStoredCredentials()
    {
        BLog.remote().tag(TAG).d("removeStoredCredentials()");
        // Writing blanks and zeros makes getCredential return null and isTokenExpired return true
        // afterwards.
        mOAuth2UserPrefs.setAccessTokenPref("");
        mOAuth2UserPrefs.setTokenTypePref("");
        mOAuth2UserPrefs.setRefreshTokenPref("");
        mOAuth2UserPrefs.setTokenExpiresInPref(0);
        mOAuth2UserPrefs.setTokenExpiresInDatePref(0);
    }

    public static boolean isTokenExpired(OAuth2UserPrefs oAuth2UserPref)
    {
        long tokenExpiryTime = oAuth2UserPref.tokenExpiresInDatePref(0);
        // A token counts as expired when no expiry is stored (0 or less) or when now is not
        // strictly before the expiry, so an expiry equal to the current millisecond already counts
        // as expired.
        return tokenExpiryTime <= 0 || new Date().before(new Date(tokenExpiryTime)) == false;
    }
}
