/*
 * Receives OAuth2 results for one username. On success it stores the tokens and expiry through
 * TokenStore, then passes the token strings to the DeveloperAuthListener. On error it passes on
 * only the message and drops the numeric error code.
 */
package app.auth;

import com.renlano.ar.android.app.core.DeveloperAuthListener;
import com.renlano.ar.android.sdk.security.OAuth2Authenticator;

import renlano.services.expiry.ExpiryCalculator;

public class DeveloperAuthCallback implements OAuth2Authenticator.AuthListener {

  public final TokenStore tokenStore;
  public final String username;
  public final DeveloperAuthListener developerListener;

  public DeveloperAuthCallback(TokenStore tokenStore, String username,
                               DeveloperAuthListener developerListener) {
    this.tokenStore = tokenStore;
    this.username = username;
    this.developerListener = developerListener;
  }

  @Override
  public void onSuccess(String accessToken, String refreshToken, String tokenType, long expiresIn) {
    long expiry = ExpiryCalculator.calculateExpiry(expiresIn);
    // Saving comes before the listener call, so when the listener runs the prefs already hold the
    // new tokens.
    TokenStore.saveTokens(tokenStore, username, accessToken, refreshToken, tokenType, expiresIn, expiry);
    developerListener.onDeveloperAuthSuccess(accessToken, refreshToken, tokenType);
  }

  @Override
  public void onError(int errorCode, String message) {
    developerListener.onDeveloperAuthError(message);
  }
}
