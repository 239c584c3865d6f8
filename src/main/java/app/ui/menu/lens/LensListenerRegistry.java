/*
 * Keeps each Java LensListener paired with the LensListenerWrapper handed to the native app core.
 * This lets unregister pass the same wrapper object back. register wraps, records and registers
 * the listener, while unregister removes the pair and unregisters that stored wrapper.
 */
package app.ui.menu.lens;

import app.listeners.LensListenerWrapper;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.JNILensListener;
import com.renlano.ar.android.app.internal.LensListener;
import com.renlano.ar.android.sdk.BLog;

import java.util.HashMap;
import java.util.Map;

public class LensListenerRegistry {

    public static final String TAG = "LensListenerRegistry";
    public final Map<LensListener, JNILensListener> listenerMap = new HashMap<>();

    public void register(LensListener listener) {
        BLog.tag(TAG).d(ObjectHelper.newBuilder("registerLensListener: ").append(listener.getClass().getSimpleName()).toString());
        LensListenerWrapper JNIListener = new LensListenerWrapper(listener);
        // Registering the same listener again replaces its stored wrapper, so a later unregister
        // passes only the newer one.
        listenerMap.put(listener, JNIListener);
        AppFactory.getNativeAppCore().registerLensListener(JNIListener);
    }

    public void unregister(LensListener listener) {
        BLog.tag(TAG).d(ObjectHelper.newBuilder("unregisterLensListener: ").append(listener.getClass().getSimpleName()).toString());
        // For a listener that was never registered, remove returns null, and that null is what
        // reaches the native unregister call.
        JNILensListener JNIListener = listenerMap.remove(listener);
        AppFactory.getNativeAppCore().unregisterLensListener(JNIListener);
    }
}
