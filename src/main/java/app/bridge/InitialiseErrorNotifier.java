package app.bridge;

import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.InitialisationError;

import java.util.Set;

public class InitialiseErrorNotifier implements Runnable {
    public final SdkImpl owner;
    public final InitialisationError error;

    public InitialiseErrorNotifier(SdkImpl owner, InitialisationError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        for (RenlanoSDK.RenlanoSDKListener listener : (Set<RenlanoSDK.RenlanoSDKListener>) SdkImpl.getSdkListeners(owner)) {
            listener.onInitialiseError(error);
        }
    }
}
