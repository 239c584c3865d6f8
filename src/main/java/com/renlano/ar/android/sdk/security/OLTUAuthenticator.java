/*
 * Implements the three OAuth2 grants with Apache Oltu, running each token request in an AsyncTask.
 * A grant method builds a body-encoded token request; if the build fails, it reports the failure
 * at once with code 0. Otherwise it starts a task whose listener is wrapped in ListenerProxy. The
 * task posts to the token URL in the background and then calls the wrapped listener from
 * onPostExecute, after which the proxy clears the current task under mAuthenticatorSync.
 * cancelLogin clears the task's listener and cancels the task.
 */
package com.renlano.ar.android.sdk.security;

import android.os.AsyncTask;

import com.renlano.ar.android.sdk.SocketFactory;

import org.apache.oltu.oauth2.client.OAuthClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthJSONAccessTokenResponse;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;
import org.apache.oltu.oauth2.common.message.types.GrantType;
import org.json.JSONObject;

/**
 * Implementation of OAuth2Authenticator
 * using Apache Oltu library as Authentication engine
 */
public class OLTUAuthenticator implements OAuth2Authenticator {

    public final OAuthClient mOAuthClient;

    /**
     * Forwards each result to the caller's listener, then drops the finished task so that
     * cancelLogin finds nothing to cancel.
     */
    class ListenerProxy implements AuthListener {
        public AuthListener mListenerCallback;

        public ListenerProxy(AuthListener l) {
            mListenerCallback = l;
        }

        @Override
        public void onError(int i, String s) {
            mListenerCallback.onError(i, s);

            synchronized (mAuthenticatorSync) {
                mAuthenticationTask = null;
            }
        }

        @Override
        public void onSuccess(String credentials, String refreshToken, String tokenType, long expiresIn) {
            mListenerCallback.onSuccess(credentials, refreshToken, tokenType, expiresIn);

            synchronized (mAuthenticatorSync) {
                mAuthenticationTask = null;
            }
        }
    }

    /**
     * Holds the result of an authentication request
     */
    private static class AuthResponse {
        /**
         * Success depends only on a non-null token response. On failure, mResponseStatus stays 0
         * unless Oltu reported an HTTP status.
         */
        public OAuthJSONAccessTokenResponse mAccessTokenResponse;
        public int mResponseStatus;
        public String mErrorMessage;
        public String mTokenType;

        public boolean isSuccess() {
            return mAccessTokenResponse != null;
        }
    }

    /**
     * Task requesting authentication server
     */
    private static class AuthenticationTask extends AsyncTask<OAuthClientRequest, Void, AuthResponse> {
        public final OAuthClient mOAuthClient;
        public AuthListener mAuthListener;
        /**
         * Guards mAuthListener between onPostExecute reading it and clearListener setting it to
         * null.
         */
        public final Object mListenerSync = new Object();

        public AuthenticationTask(OAuthClient oAuthClient, AuthListener l) {
            mOAuthClient = oAuthClient;
            mAuthListener = l;
        }

        /**
         * Clean the listener due to operation cancelation
         */
        public void clearListener() {
            synchronized (mListenerSync) {
                mAuthListener = null;
            }
        }

        @Override
        public AuthResponse doInBackground(OAuthClientRequest... oAuthClientRequest) {
            // Names the AsyncTask worker thread so it can be told apart from other threads.
            Thread.currentThread().setName("OLTUAuthenticator");

            AuthResponse responseData = new AuthResponse();

            try {
                responseData.mAccessTokenResponse = mOAuthClient.accessToken(oAuthClientRequest[0], "POST", OAuthJSONAccessTokenResponse.class);
                mOAuthClient.shutdown();
                // Bearer is the fallback kept when token_type cannot be read. getString throws if
                // the field is missing, and the generic catch takes that exception, but the token
                // response is already set, so the result still counts as success with type Bearer.
                responseData.mTokenType = "Bearer";
                JSONObject jsonObject = new JSONObject(responseData.mAccessTokenResponse.getBody());
                responseData.mTokenType = jsonObject.getString("token_type");
            } catch (OAuthProblemException ex) {
                // A server OAuth error keeps its HTTP status and error code for the listener.
                responseData.mResponseStatus = ex.getResponseStatus();
                responseData.mErrorMessage = ex.getError();
            } catch (OAuthSystemException ex) {
                responseData.mErrorMessage = ex.getMessage();
            } catch (Exception ex) {
                responseData.mErrorMessage = ex.getMessage();
            }

            return responseData;
        }

        @Override
        public void onPostExecute(AuthResponse responseData) {
            super.onPostExecute(responseData);

            // Runs on the main thread after doInBackground, and only if the task was not
            // cancelled.
            if (responseData.isSuccess()) {
                synchronized (mListenerSync) {
                    mAuthListener.onSuccess(responseData.mAccessTokenResponse.getAccessToken(), responseData.mAccessTokenResponse.getRefreshToken(), responseData.mTokenType, responseData.mAccessTokenResponse.getExpiresIn());
                }
            }
            else {
                synchronized (mListenerSync) {
                    mAuthListener.onError(responseData.mResponseStatus, responseData.mErrorMessage);
                }
            }
        }
    }

    /**
     * The task in flight, or null; executeRequest sets it, and ListenerProxy or cancelLogin clears
     * it.
     */
    public AuthenticationTask mAuthenticationTask = null;
    public final Object mAuthenticatorSync = new Object();

    /**
     * Create OAuthClient for current authentication operation
     */
    public OLTUAuthenticator() {
        OAuthClient mClient = null;
        // One Oltu client, built on OAuth2HttpClient with the default socket factory, is shared by
        // every task; the shutdown after each request does nothing in OAuth2HttpClient.
        mClient = new OAuthClient(new OAuth2HttpClient(SocketFactory.createDefault()));

        mOAuthClient = mClient;
    }

    /**
     * Asynchronously starts authentication operation
     *
     * @param oAuthClientRequest token request
     * @param l                  callback listener
     */
    private void executeRequest(OAuthClientRequest oAuthClientRequest, AuthListener l) {
        // Replaces the field with the new task; a task that is already running is not cancelled
        // here.
        mAuthenticationTask = new AuthenticationTask(mOAuthClient, new OLTUAuthenticator.ListenerProxy(l));
        mAuthenticationTask.execute(oAuthClientRequest);
    }

    /**
     * Cancels current authentication
     * The active listener is not notified
     */
    @Override
    public void cancelLogin() {
        synchronized (mAuthenticatorSync) {
            if (mAuthenticationTask != null) {
                mAuthenticationTask.clearListener();
                // clearListener runs first, so the caller's listener is released before
                // cancel(true) interrupts the worker thread.
                mAuthenticationTask.cancel(true);
            }
            mAuthenticationTask = null;
        }
    }

    @Override
    public void passwordCredentials(String url, String clientId, String scope, String login, String password, AuthListener l) {
        OAuthClientRequest request = null;
        try {
            request = OAuthClientRequest.tokenLocation(url)
                    .setGrantType(GrantType.PASSWORD)
                    .setScope(scope)
                    .setClientId(clientId)
                    .setUsername(login)
                    .setPassword(password)
                    .buildBodyMessage();
        } catch (OAuthSystemException ex) {
            // Build failures are reported synchronously with code 0, and no task is started.
            l.onError(0, ex.getMessage());
            return;
        }

        executeRequest(request, l);
    }

    @Override
    public void clientCredentials(String url, String clientId, String scope, String password, AuthListener l) {
        OAuthClientRequest request = null;
        try {
            request = OAuthClientRequest.tokenLocation(url)
                    .setGrantType(GrantType.CLIENT_CREDENTIALS)
                    .setScope(scope)
                    .setClientId(clientId)
                    .setClientSecret(password)
                    .buildBodyMessage();
        } catch (OAuthSystemException ex) {
            l.onError(0, ex.getMessage());
            return;
        }

        executeRequest(request, l);
    }

    @Override
    public void tokenRefresh(String url, String clientId, String password, String refreshToken, AuthListener l) {
        OAuthClientRequest request = null;
        try {
            // The client secret goes in the body along with the refresh token.
            request = OAuthClientRequest.tokenLocation(url)
                    .setGrantType(GrantType.REFRESH_TOKEN)
                    .setClientId(clientId)
                    .setClientSecret(password)
                    .setRefreshToken(refreshToken)
                    .buildBodyMessage();
        } catch (OAuthSystemException ex) {
            l.onError(0, ex.getMessage());
            return;
        }

        executeRequest(request, l);
    }
}
