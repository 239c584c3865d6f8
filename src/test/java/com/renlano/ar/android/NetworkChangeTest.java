/*
 * Checks that a registered NetworkChangeMonitor turns each connectivity broadcast into the
 * connection type the engine reports through AppSupportJNI, and that unregistering stops this.
 * Each step goes through setActive, which swaps the shadow ConnectivityManager's active network,
 * broadcasts the change and drains the main looper before the engine's state is read back. Wi-Fi
 * is set connected while still registered, so the later disconnect can be seen to have no effect.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.bridge.NetworkChangeMonitor;
import app.support.bridge.ConnectionType;

/** Connectivity changes reach the engine as the connection type. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {
    @Test
    public void engineFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeMonitor monitor = new NetworkChangeMonitor(context);
        monitor.register();

        // A connected mobile network is expected to reach the engine as Cellular.
        setActive(manager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
        assertEquals(ConnectionType.Cellular.value, AppSupportJNI.Network_type());

        setActive(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertEquals(ConnectionType.Wifi.value, AppSupportJNI.Network_type());

        setActive(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        // A disconnected network is checked through hasConnection rather than through the type
        // value.
        assertFalse(AppSupportJNI.Network_hasConnection());

        // Once unregistered, changes are no longer passed on.
        setActive(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        monitor.unregister();
        setActive(manager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        // Still Wifi, the value set just before unregistering, because the disconnect broadcast
        // was not passed on.
        assertEquals(ConnectionType.Wifi.value, AppSupportJNI.Network_type());
    }

    /**
     * Builds a NetworkInfo whose detailed state has the same name as the coarse state (CONNECTED
     * or DISCONNECTED), with subtype 0 and marked available.
     */
    private static void setActive(ConnectivityManager manager, int type, NetworkInfo.State state) {
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // sendBroadcast only queues delivery on the main looper, so idling here makes the receiver
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
