/*
 * Applies the result of a location-settings resolution prompt, which arrives as a broadcast, to
 * the location manager flags that LocationUpdatesSettingsCallback reads.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.LocationManager;

public class LocationResolutionReceiver extends BroadcastReceiver
{
    public final LocationManager locationManager;

    public LocationResolutionReceiver(LocationManager locationManager)
    {
        this.locationManager = locationManager;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Without this extra nothing changes, so the manager stays marked as awaiting resolution.
        if (intent.hasExtra("resolution"))
        {
            boolean success = intent.getBooleanExtra("resolution", true);
            locationManager.awaitingResolution = false;
            if (success)
            {
	            locationManager.resumeLocationSearch();
	            locationManager.resolutionPromptShown = false;
            }
            else
            {
	            // A refusal keeps the prompt marked as shown, so the settings callback waits out
	            // its interval before asking again.
	            locationManager.resolutionPromptShown = true;
            }
        }
    }
}
