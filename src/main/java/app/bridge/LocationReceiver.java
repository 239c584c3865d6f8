/*
 * Keeps the SensorManager's geomagnetic field in step with location broadcasts. A broadcast
 * carrying a location in continuous mode sets a new field for that position and time, and every
 * other broadcast clears it. The field is written under mGeomagneticSyncObject, the lock that
 * SensorListener holds when it reads the declination.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.location.Location;

import com.renlano.ar.android.sdk.SensorManager;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;

public class LocationReceiver extends BroadcastReceiver {

    public final SensorManager sensorManager;

    public LocationReceiver(final SensorManager sensorManager) {
        super();
        this.sensorManager = sensorManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras must be present; if either is missing, the field is cleared.
        if (intent.hasExtra("location") && intent.hasExtra("location_mode")) {
            final Location location = (Location) intent.getParcelableExtra("location");
            // The Once default is used only if the extra does not hold an int. A null location
            // also falls through to clearing the field.
            int mode = intent.getIntExtra("location_mode", LocationSearchMode.Once.getValue());

            if (mode == LocationSearchMode.Continous.getValue() && (location != null)) {
                synchronized (sensorManager.mGeomagneticSyncObject) {
                    // Latitude, longitude and altitude are narrowed to float, as the
                    // GeomagneticField constructor takes them. The fix time in epoch milliseconds
                    // selects the model date.
                    sensorManager.mGeomagneticField = new GeomagneticField(
                            (float) location.getLatitude(),
                            (float) location.getLongitude(),
                            (float) location.getAltitude(),
                            location.getTime()
                    );
                }

            } else {
                synchronized (sensorManager.mGeomagneticSyncObject) {
                    sensorManager.mGeomagneticField = null;
                }
            }
        } else {
            synchronized (sensorManager.mGeomagneticSyncObject) {
                sensorManager.mGeomagneticField = null;
            }
        }
    }
}
