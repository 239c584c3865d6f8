package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity broadcasts for its monitor, which passes the new network type to the
 * engine.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final NetworkChangeMonitor monitor;

    public NetworkChangeReceiver(final NetworkChangeMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read. Each broadcast just makes the monitor sync, however
        // many arrive.
        monitor.syncWithEngine();
    }
}
