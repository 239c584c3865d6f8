/*
 * On any broadcast, clears the SensorManager's geomagnetic field under the same lock that
 * SensorListener reads it with. After that, rotation-vector readings are stored as zeros until a
 * location sets the field again.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.SensorManager;

public class GeomagneticResetReceiver extends BroadcastReceiver {

    public final SensorManager sensorManager;

    public GeomagneticResetReceiver(final SensorManager sensorManager) {
        super();
        this.sensorManager = sensorManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (sensorManager.mGeomagneticSyncObject) {
            sensorManager.mGeomagneticField = null;
        }
    }
}
