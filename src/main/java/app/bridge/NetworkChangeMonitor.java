/*
 * Sends the device's network connection type to the native engine through AppSupportJNI once at
 * construction, and register attaches NetworkChangeReceiver for connectivity broadcasts. The
 * registered flag pairs register with unregister, so repeated calls of either do nothing and the
 * receiver is never registered twice.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.utilities.NetworkUtils;

/**
 * Listens to Android connectivity changes and notifies the core engine.
 */
public class NetworkChangeMonitor {
    public final Context context;
    public final String tag = NetworkChangeMonitor.class.getSimpleName();
    public boolean registered;

    /**
     * Create a monitor listening to network events.
     *
     * @param context Context object
     */
    public NetworkChangeMonitor(final Context context) {
        // Registration and unregistration both use this same application context, as
        // unregisterReceiver needs the context the receiver was registered with.
        this.context = context.getApplicationContext();
        syncWithEngine();
    }

    /**
     * Java runs field initializers before the constructor body, even though this one appears below
     * it, so the receiver already exists when the constructor runs.
     */
    public final BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

    public final void syncWithEngine() {
        BLog.tag(tag).d("syncWithEngine(): updating core about a network connection change");
        // The integer value of the connection status is what the native side receives.
        AppSupportJNI.Network_setType(NetworkUtils.networkConnectionStatus(context).value);
    }

    /**
     * Starts listening to connectivity broadcasts; each one updates the engine.
     */
    public void register() {
        if (!registered) {
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(networkReceiver);
            registered = false;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // If the monitor is finalized while still registered, the receiver is removed here.
            if (registered) {
                context.unregisterReceiver(networkReceiver);
                registered = false;
            }
        } catch (Exception e) {
            super.finalize();
        }
    }
}
