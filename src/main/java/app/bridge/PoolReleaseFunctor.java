package app.bridge;

import com.renlano.ar.android.sdk.HTTPConnectionPool;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;

public class PoolReleaseFunctor extends VoidFunctorImpl {
    public final SdkImpl owner;
    public final InternalSdk.Callback callback;

    public PoolReleaseFunctor(SdkImpl owner, InternalSdk.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call() {
        SdkImpl.setPendingDetectionCode(owner, SdkImpl.getAuthenticator(owner).getSession().getDetectionCode());
        HTTPConnectionPool.release(((TokenRefreshCallback)callback).owner.connection);
    }
}
