/*
 * Delivers one initialisation error to every registered SDK listener when run, calling them in the
 * iteration order of the owner's listener set.
 */
package app.bridge;

import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.InitialisationError;

import java.util.Set;

public class InitialiseErrorNotifier implements Runnable {
    public final RenlanoSDKImpl owner;
    public final InitialisationError error;

    public InitialiseErrorNotifier(RenlanoSDKImpl owner, InitialisationError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        for (RenlanoSDK.RenlanoSDKListener listener : (Set<RenlanoSDK.RenlanoSDKListener>) RenlanoSDKImpl.getSdkListeners(owner)) {
            listener.onInitialiseError(error);
        }
    }
}
