package com.renlano.ar.android.sdk.security;

/**
 * OAuth2Authenticator factory
 */
public class OAuth2Factory {
    /**
     * Create OAuth2Authenticator instance
     *
     * @return instance of authentication object
     */
    static public OAuth2Authenticator createAuthenticator() {
        // Same authenticator type that AuthenticatorProvider.create builds.
        return new OLTUAuthenticator();
    }
}
