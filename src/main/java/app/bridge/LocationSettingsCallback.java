/*
 * Handles the result of a Play services location settings check and tells the LocationManager
 * whether location search may start, passing on the permissions it was built with. Results are
 * dropped without notifying when the API client has disconnected or the SDK is no longer
 * initialised.
 */
package app.bridge;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.LocationManager;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationSettingsCallback implements ResultCallback {
    public final LocationManager manager;
    public final String[] permissions;

    public LocationSettingsCallback(LocationManager manager, String[] permissions) {
        this.manager = manager;
        this.permissions = permissions;
    }

    @Override
    public void onResult(@NonNull Result settingsResult) {
        // The result must be a LocationSettingsResult; any other Result type fails this cast.
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult)settingsResult;

        if (!manager.apiClient.isConnected()) {
            BLog.remote().tag(manager.TAG).e("Weird error - google API is disconnected!!!!");
            return;
        }

        if (!Renlano.getSDK().isInitialised()) {
            BLog.remote().tag(manager.TAG).e("RenlanoSDK has been shutdown");
            return;
        }

        Status locationSettingsStatus = locationSettingsResult.getStatus();
        // Stays false for both warned cases and for any other status code, which reaches
        // notifyLocation with no log.
        boolean status = false;
        switch (locationSettingsStatus.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied.
                status = manager.isSearchAllowed();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                BLog.w(manager.TAG, "Unable to start location services - user has denied location services");
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                BLog.w(manager.TAG, "Unable to start location services - user has permanently denied permission");
                break;
        }
        manager.notifyLocation(permissions, status);
    }
}
