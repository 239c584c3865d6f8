/*
 * Acts on the answer to a location-settings check. When the settings are satisfied, it publishes
 * any last known fix and restarts fused location updates. Otherwise it reports location services
 * as disabled and, no more often than a fixed interval, asks the user to fix the settings. It
 * reads and writes the owning LocationManager's shared state: its API client, prompt flags and
 * time, last location and handler. LocationResolutionReceiver later clears the awaiting-resolution
 * flag set here.
 */
package app.bridge;

import android.content.IntentSender;
import android.location.Location;
import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.LocationManager;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationUpdatesSettingsCallback implements ResultCallback
{
	/**
	 * The owner supplies state and the API client. locationListener is the instance registered for
	 * fused updates and is passed separately from the owner.
	 */
	public final LocationManager owner, locationListener;
	public final boolean isOneShot;

	public LocationUpdatesSettingsCallback(LocationManager locationManager, LocationManager locationListener, boolean isOneShot)
	{
		super();
		this.owner = locationManager;
		this.locationListener = locationListener;
		this.isOneShot = isOneShot;
	}

	@Override
	public void onResult(@NonNull Result result)
	{
		LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;

		// A disconnected client cannot serve location calls, so the settings result is dropped and
		// services are reported as disabled.
		if (!owner.apiClient.isConnected())
		{
			BLog.remote().tag(owner.TAG).e("Weird error - google API is disconnected!!!!");
			LocationManager.broadcastServicesDisabled(owner);
		}
		else
		{
			Status status = locationSettingsResult.getStatus();
			LocationSettingsStates locationSettingsStates = locationSettingsResult.getLocationSettingsStates();
			switch (status.getStatusCode())
			{
				case LocationSettingsStatusCodes.SUCCESS:
				{
					// Satisfied settings reset the prompt flag, so a later failure may prompt
					// straight away.
					owner.resolutionPromptShown = false;
					if (owner.permissions.isLocationEnabled())
					{
						Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(owner.apiClient);
						// A cached fix, when one exists, is stored and broadcast at once rather
						// than waiting for the first fresh update.
						if (currentLocation != null)
						{
							BLog.d(owner.TAG, "Found existing last location");
							owner.updateWithNewLocation(currentLocation);
							owner.lastLocation = currentLocation;
							owner.broadcastNewLocation(currentLocation);
						}
					}
					// Removing first keeps the listener from being registered twice when this
					// callback runs again.
					LocationServices.FusedLocationApi.removeLocationUpdates(owner.apiClient, locationListener);
					LocationServices.FusedLocationApi.requestLocationUpdates(owner.apiClient, owner.getLocationRequest(), locationListener);

					// One-shot searches get no timeout. Continuous searches arm the manager's
					// search-timeout runnable for 60000 ms, which is one minute.
					if (!isOneShot)
					{
						owner.handler.postDelayed(owner.searchTimeoutRunnable, 60000L);
					}

					BLog.d(owner.TAG, "FusedLocationApi - started");
					break;
				}
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				{
					BLog.w(owner.TAG, "Unable to start location services - user has denied location services or don't have high enough accuracy");
					LocationManager.notifyLocationState(owner);
					LocationManager.broadcastServicesDisabled(owner);

					// Location settings are not satisfied, but this can be fixed
					// by showing the user a dialog - at most once every 12 hours.
					boolean initialOrSufficiently_old = false;
					// Example: a prompt last shown 13 hours ago is more than 43200000 ms old, so
					// it is allowed again. One shown 2 hours ago is skipped unless the flag was
					// cleared.
					if (!owner.resolutionPromptShown || System.currentTimeMillis() - owner.lastResolutionPromptTime > 43200000L)
					{
						initialOrSufficiently_old = true;
					}

					if (!initialOrSufficiently_old)
					{
						break;
					}

					try
					{
						// If the dialog cannot be launched, the exception is swallowed. The
						// awaiting and prompt flags below are still set, so the interval applies
						// either way.
						status.startResolutionForResult(owner.activityRef.get(), 6000);
					}
					catch (IntentSender.SendIntentException ex)
					{
						// Unable to show dialog to the user.
					}

                    /*
                     * we need to notify location manager that we are waiting for resolution
					 */
					LocationManager.setAwaitingResolution(owner, true);
					owner.resolutionPromptShown = true;
					owner.lastResolutionPromptTime = System.currentTimeMillis();
					break;
				}
				// Unlike the resolvable case, this leaves the prompt flags and time untouched.
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					LocationManager.broadcastServicesDisabled(owner);
					BLog.w(owner.TAG, "Unable to start location services - user has permanently denied permission");
					// Location settings are not satisfied. However, we have no way
					// to fix the settings so we won't show the dialog.
					break;
			}
		}
	}
}
