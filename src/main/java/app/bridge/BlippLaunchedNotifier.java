/*
 * Reports a launched blipp, with its context and entity descriptor, to every state listener in the
 * owner's dispatcher when run.
 */
package app.bridge;

import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippStateListener;
import com.renlano.ar.android.sdk.EntityDescriptor;

public class BlippLaunchedNotifier implements Runnable {
    public final RenlanoSDKImpl owner;
    public final BlippContext context;
    public final EntityDescriptor descriptor;

    public BlippLaunchedNotifier(RenlanoSDKImpl owner, BlippContext context, EntityDescriptor descriptor) {
        this.owner = owner;
        this.context = context;
        this.descriptor = descriptor;
    }

    @Override
    public void run() {
        BlippEventDispatcher stateListeners = RenlanoSDKImpl.getBlippStateDispatcher(owner);
        BlippContext context = this.context;
        EntityDescriptor descriptor = this.descriptor;

        // The isEmpty test only skips an empty loop; listeners are called in the list's iteration
        // order, each with the same context and descriptor.
        if (!stateListeners.listeners.isEmpty()) {
            for (BlippStateListener listener : stateListeners.listeners) {
                listener.onBlippLaunched(context, descriptor);
            }
        }
    }
}
