/*
 * Holds the response handler that registered it for a token refresh.
 */
package app.bridge;

public class TokenRefreshCallback implements InternalSdk.Callback {

    public final HttpResponseHandler owner;

    public TokenRefreshCallback(HttpResponseHandler owner, String expectedToken) {
        this.owner = owner;
    }
}
