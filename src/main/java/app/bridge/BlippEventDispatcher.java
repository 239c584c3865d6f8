/*
 * Receives engine callbacks through the native listener base and fans each one out to every
 * registered BlippStateListener. Each callback first resolves the engine context to its public
 * BlippContext via BlippContextFactory.get and then loops over the listeners. The listener set is
 * copy-on-write, so it can change while a dispatch loop walks its own snapshot. Events are the one
 * callback that can stop early, since the first listener reporting that it handled an event ends
 * the dispatch.
 */
package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.BlippStateListener;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.BlippEventListener;
import com.renlano.ar.android.sdk.internal.BlippLoadingState;
import com.renlano.ar.android.sdk.internal.BlippRunningState;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;
import com.renlano.ar.android.sdk.internal.JNIBlippEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class BlippEventDispatcher extends JNIBlippEventListener implements BlippEventListener {

    public static final String TAG = "BlippEventDispatcher";

    /**
     * Copy-on-write iteration never throws ConcurrentModificationException, and as a set it
     * ignores duplicate registrations.
     */
    public final Set<BlippStateListener> listeners = new CopyOnWriteArraySet<>();

    @Override public void onBlippClosed(BlippEngineContext context) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        for (BlippStateListener listener : listeners) {
            listener.onBlippClosed(blippContext);
        }
    }

    @Override public void onBlippClosing(BlippEngineContext context) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        for (BlippStateListener listener : listeners) {
            listener.onBlippClosing(blippContext);
        }
    }

    @Override public void onBlippError(BlippEngineContext context, RenlanoSDKBlippErrorType reason) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        for (BlippStateListener listener : listeners) {
            listener.onBlippError(blippContext, reason);
        }
    }

    @Override public boolean onBlippEvent(BlippEngineContext context, String event, String json) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        JSONObject jsonObject = null;
        // An empty payload gives a null JSONObject, and malformed JSON is logged and also leaves
        // it null, so listeners must accept null data.
        if (!json.isEmpty()) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                BLog.tag(TAG).e(e);
            }
        }
        for (BlippStateListener listener : listeners) {
            // Returns true as soon as one listener handles the event and skips the rest, so
            // insertion order in the set decides who sees the event first.
            if (listener.onBlippEvent(blippContext, event, jsonObject)) {
                return true;
            }
        }
        // False means no listener claimed the event, which includes the case where none are
        // registered.
        return false;
    }

    @Override public void onBlippLoaded(BlippEngineContext context) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        for (BlippStateListener listener : listeners) {
            listener.onBlippLoaded(blippContext);
        }
    }

    @Override public void onBlippLoading(BlippEngineContext context, BlippLoadingState state) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        // The wrapper is built only when someone is listening, and one wrapper instance is shared
        // by all listeners of this call.
        if (!listeners.isEmpty()) {
            final LoadingStateWrapper wrapper = new LoadingStateWrapper(state);
            for (BlippStateListener listener : listeners) {
                listener.onBlippLoading(blippContext, wrapper);
            }
        }
    }

    @Override public void onBlippRunning(BlippEngineContext context, BlippRunningState state) {
        final BlippContext blippContext = BlippContextFactory.get(context);
        for (BlippStateListener listener : listeners) {
            listener.onBlippRunning(blippContext, state);
        }
    }

}
