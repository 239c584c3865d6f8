package com.renlano.ar.android.sdk.security;

/**
 * Authentication API
 * Based on OAuth2
 */
public interface OAuth2Authenticator {

    /**
     * Callback for authentication operation
     */
    interface AuthListener {
        /**
         * Authentication operation failed
         *
         * @param errCode     error code
         * @param description error description
         */
        void onError(int errCode, String description);

        /**
         * Authentication succeeded
         *
         * @param accessToken access token used to access protected resources
         * @param refreshToken token used to acquire a new access token
         * @param tokenType type of the access token
         * @param expireTime period for which the access token is valid (seconds)
         */
        void onSuccess(String accessToken, String refreshToken, String tokenType, long expireTime);
    }

    /**
     * Validate user credentials and acquire an access token to access server API via login/password
     * Note: can be canceled
     *
     * @param url      resource URL
     * @param clientId unique client identifier
     * @param scope    access scope space-delimited list
     * @param login    user login
     * @param password user password
     * @param l        callback object receiving request result
     */
    void passwordCredentials(String url, String clientId, String scope, String login, String password, AuthListener l);

    /**
     * Acquire an access token to access protected resources without user interaction
     * Note: can be canceled
     *
     * @param url      resource URL
     * @param clientId unique client identifier
     * @param scope    access scope space-delimited list
     * @param password client secret
     * @param l        callback object receiving request result
     */
    void clientCredentials(String url, String clientId, String scope, String password, AuthListener l);

    /**
     * Acquire an access token to access protected resources via a refresh token
     * Note: can be canceled
     *
     * @param url          resource URL
     * @param clientId     unique client identifier
     * @param password     client secret
     * @param refreshToken refresh token
     * @param l            callback object receiving request result
     */
    void tokenRefresh(String url, String clientId, String password, String refreshToken, AuthListener l);

    /**
     * Cancels current authentication session
     */
    void cancelLogin();

}
