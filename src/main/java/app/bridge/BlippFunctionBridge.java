/*
 * Relays three engine requests (start detection, load a blipp, favourite a blipp) to whatever
 * BlippFunctionHandler has been assigned. Each wraps the engine context with BlippContextFactory
 * and returns true when a handler took the call, false when none is set.
 */
package app.bridge;

import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.BlippFunctionHandler;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.FunctionHandler;
import com.renlano.ar.android.sdk.internal.JNIFunctionHandler;

public class BlippFunctionBridge extends JNIFunctionHandler implements FunctionHandler {

    /**
     * Public and initially null; it must be assigned before the engine calls in, since requests
     * arriving while it is null are refused.
     */
    public BlippFunctionHandler blippFunctionHandler = null;

    @Override
    public boolean requestToStartDetection(BlippEngineContext context) {
        if (this.blippFunctionHandler != null) {
            BlippContext blippContext = BlippContextFactory.get(context);
            this.blippFunctionHandler.onRequestToStartDetection(blippContext);
            return true;
        }

        return false;
    }

    @Override
    public boolean requestToLoadBlipp(BlippEngineContext context, BlippTriggerSettings settings) {
        BlippContext blippContext = BlippContextFactory.get(context);
        // Both wrappers are built before the handler check, so they are created even when the call
        // is then refused.
        EntityDescriptorImpl entityDescriptor = new EntityDescriptorImpl(settings);

        // Read once into a local so the check and the call use the same handler.
        BlippFunctionHandler handler = this.blippFunctionHandler;
        if (handler != null) {
            handler.onRequestToLoadBlipp(blippContext, entityDescriptor);
            return true;
        }

        return false;
    }

    @Override
    public boolean requestToFavouriteBlipp(BlippEngineContext context, boolean flag) {
        if (this.blippFunctionHandler != null) {
            BlippContext blippContext = BlippContextFactory.get(context);
            this.blippFunctionHandler.onRequestToFavouriteBlipp(blippContext, flag);
            return true;
        }

        return false;
    }

}
