/*
 * Runs when no location fix has arrived in time: it logs a warning under the manager's tag and
 * stops the manager's location updates.
 */
package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.LocationManager;

public class LocationTimeoutRunnable implements Runnable {
    public final LocationManager manager;

    public LocationTimeoutRunnable(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BLog.w(this.manager.TAG, "Timed out waiting for location services to lock on");
        this.manager.stopLocationUpdates();
    }
}
