/*
 * When called, stores the access token from the owner's authenticator credential in the owner,
 * then releases the callback owner's connection back to the HTTP pool.
 */
package app.bridge;

import com.renlano.ar.android.sdk.HTTPConnectionPool;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;

public class PoolReleaseFunctor extends VoidFunctorImpl {
    public final RenlanoSDKImpl owner;
    public final InternalSdk.Callback callback;

    public PoolReleaseFunctor(RenlanoSDKImpl owner, InternalSdk.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call() {
        RenlanoSDKImpl.setAuthorizationToken(owner, RenlanoSDKImpl.getAuthenticator(owner).getCredential().getAccessToken());
        // The callback must be a TokenRefreshCallback, or this cast fails before the release.
        HTTPConnectionPool.release(((TokenRefreshCallback)callback).owner.connection);
    }
}
