/*
 * Persists OAuth2 token state for one user or client id in its own SharedPreferences file, named
 * by UNIQUE_PREFIX combined with that id through ObjectHelper.concatStrings. Each setter and
 * getter pair reads or writes one fixed key through the typed helpers of UserPrefsBase, and each
 * getter returns the caller's default when its key is absent. The expiry is kept twice, as a
 * duration and as a date, and each has its own companion string under a key ending in "_hash".
 * Nothing links the pairs, so a caller that changes one value must set the related ones itself.
 */
package com.renlano.ar.android.sdk;

import android.content.Context;

import app.parcel.ObjectHelper;

public class OAuth2UserPrefs extends UserPrefsBase
{
	/**
	 * These key strings are what is written to storage, so changing any of them leaves values
	 * saved under the old key unreadable through these accessors.
	 */
	public static final String OAUTH2_REFRESH_TOKEN = "oauth2_refresh_token";
	public static final String OAUTH2_ACCESS_TOKEN = "oauth2_access_token";
	/**
	 * The constant names and the stored strings differ: the date is stored under
	 * "oauth2_token_expiry" and the duration under "oauth2_token_expiry_duration".
	 */
	public static final String OAUTH2_TOKEN_EXPIRESIN_DATE = "oauth2_token_expiry";
	public static final String OAUTH2_TOKEN_EXPIRESIN = "oauth2_token_expiry_duration";
	public static final String OAUTH2_TOKEN_TYPE = "oauth2_token_type";
	public static final String OAUTH2_USERNAME_OR_CLIENT_SECRET = "oauth2_username_or_client_secret";
	public static final String OAUTH2_TOKEN_TOKEN_EXPIRESIN_ANTITAMPER = "oauth2_token_expiry_duration_hash";
	public static final String OAUTH2_TOKEN_EXPIRESIN_DATE_ANTITAMPER = "oauth2_token_expiry_hash";

	public static final String UNIQUE_PREFIX = "renlano_oauth2_";
	public static final String LOG_TAG = "OAuth2UserPrefs";

	/**
	 * Different ids give different file names, so tokens for two accounts or clients never share
	 * keys.
	 */
	public OAuth2UserPrefs(String usernameOrClientId, Context context)
	{
		super(ObjectHelper.concatStrings(UNIQUE_PREFIX, usernameOrClientId), context);
	}

	public void setAccessTokenPref(String token) { setStringValue(OAUTH2_ACCESS_TOKEN, token); }
	public String accessTokenPref(String def) { return getStringValue(OAUTH2_ACCESS_TOKEN, def); }

	public void setRefreshTokenPref(String token)
	{
		setStringValue(OAUTH2_REFRESH_TOKEN, token);
	}

	public String refreshTokenPref(String def) { return getStringValue(OAUTH2_REFRESH_TOKEN, def); }

	/**
	 * Stores the expiry date as a long, separate from the duration stored by
	 * setTokenExpiresInPref; setting one does not update the other.
	 */
	public void setTokenExpiresInDatePref(long expiresInDateMS) { setLongValue(OAUTH2_TOKEN_EXPIRESIN_DATE, expiresInDateMS); }
	public long tokenExpiresInDatePref(long def) { return getLongValue(OAUTH2_TOKEN_EXPIRESIN_DATE, def); }

	public void setTokenExpiresInPref(long expiresIn) { setLongValue(OAUTH2_TOKEN_EXPIRESIN, expiresIn); }
	public long tokenExpiresInPref(long def) { return getLongValue(OAUTH2_TOKEN_EXPIRESIN, def); }

	public void setTokenTypePref(String tokenType) { setStringValue(OAUTH2_TOKEN_TYPE, tokenType); }
	public String tokenTypePref(String def) { return getStringValue(OAUTH2_TOKEN_TYPE, def); }

	public void setUsernameOrClientSecretPref(String usernameOrClientSecret) { setStringValue(OAUTH2_USERNAME_OR_CLIENT_SECRET, usernameOrClientSecret); }
	public String usernameOrClientSecretPref(String def) { return getStringValue(OAUTH2_USERNAME_OR_CLIENT_SECRET, def); }

	public void setTokenExpiresInAntitamperPref(String expiresInAntitamper) { setStringValue(OAUTH2_TOKEN_TOKEN_EXPIRESIN_ANTITAMPER, expiresInAntitamper); }
	public String tokenExpiresInAntitamperPref(String def) { return getStringValue(OAUTH2_TOKEN_TOKEN_EXPIRESIN_ANTITAMPER, def); }

	public void setTokenExpiresInDateAntitamperPref(String expiresInAntitamper) { setStringValue(OAUTH2_TOKEN_EXPIRESIN_DATE_ANTITAMPER, expiresInAntitamper); }
	public String tokenExpiresInDateAntitamperPref(String def) { return getStringValue(OAUTH2_TOKEN_EXPIRESIN_DATE_ANTITAMPER, def); }
}
