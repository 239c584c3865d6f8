/*
 * Connects the native location requests to Google Play services fused location and sends the
 * results back to the native core. A requested mode is stored in desiredMode and passed to
 * applySearchMode. When the client is connected, location is enabled and no resolution is pending,
 * that mode becomes currentMode and a settings check begins. Each incoming fix goes through
 * updateWithNewLocation, which keeps or drops it, writes a kept fix to preferences and broadcasts
 * it locally. It may also start an address lookup and ends by calling checkSettingsAndNotify,
 * which hands the stored values to the core. The constructor registers a local receiver that
 * delete unregisters.
 */
package com.renlano.ar.android.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.content.LocalBroadcastManager;

import app.listeners.AppUtils;
import app.bridge.LocationSettingsCallback;
import app.bridge.AddressReceiverRunnable;
import app.bridge.InternalSdk;
import app.bridge.LocationTimeoutRunnable;
import app.bridge.LocationResolutionReceiver;
import app.bridge.AddressLookupTask;
import app.bridge.LocationCallbackHolder;
import app.bridge.LocationUpdatesSettingsCallback;

import com.renlano.ar.android.sdk.core.FetchAddressIntentService;
import com.renlano.ar.android.sdk.core.GoogleAPI;
import com.renlano.ar.android.sdk.internal.JNILatLonLocationHandler;
import com.renlano.ar.android.sdk.internal.LocationHandler;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.lang.ref.WeakReference;

/**
 * Publicly visible but mainly handles events from C++ code.
 */
public class LocationManager extends JNILatLonLocationHandler implements GoogleAPI.GoogleServicesCallback, LocationListener,
		LocationHandler {
	public interface GeocodeCallback {
	}

	public final String TAG = LocationManager.class.getSimpleName();

	/**
	 * While true, applySearchMode does not start a search and only notifies the core. The bridge
	 * classes set it through setAwaitingResolution.
	 */
	public boolean awaitingResolution;

	// Continual location checks
	public Handler handler = new Handler();
	/**
	 * stopLocationUpdates and requestSettingsResolution both remove any pending post of this
	 * runnable from handler.
	 */
	public Runnable searchTimeoutRunnable = new LocationTimeoutRunnable(this);

	public LocationRequest locationRequest;
	public GoogleApiClient apiClient;

	/**
	 * desiredMode is the mode most recently requested, and it survives suspendLocationSearch so it
	 * can be applied again. currentMode is the mode applySearchMode last switched to, and it is
	 * the one compared against new requests.
	 */
	public LocationSearchMode desiredMode = LocationSearchMode.Off;
	public LocationSearchMode currentMode = LocationSearchMode.Off;

	public final BroadcastReceiver locationReceiver = new LocationResolutionReceiver(this);

	public WeakReference<Activity> activityRef;
	public InternalSdk permissions;
	/**
	 * Latitude, longitude and accuracy are stored as text and parsed with Double.parseDouble or
	 * Float.parseFloat, so they must hold numeric strings or those parses throw
	 * NumberFormatException.
	 */
	public final PreferencesManager preferences;

	public long lastResolutionPromptTime;
	/**
	 * The fix currently kept as best. It starts null, so the first fix received is always
	 * accepted.
	 */
	public Location lastLocation;
	// geocoding
	public Address lastAddress;
	public boolean resolutionPromptShown;
	// Needed for GeoFetchAddressIntentService
	public Intent geocodeIntent;
	/**
	 * Created lazily on the first automatic lookup and reused for every later one.
	 */
	public AddressResultReceiver addressReceiver;
	public Handler mainHandler;

	/**
	 * The stored coordinates are pushed to the superclass right away, so the native side has a
	 * position before the first fix arrives.
	 */
	public LocationManager(Activity activity, InternalSdk sdk) {
		activityRef = new WeakReference<Activity>(activity);
		permissions = sdk;

		// Load the previous location details from prefs - if they exist
		this.preferences = new PreferencesManager(activity);
		setLatitude(Double.parseDouble(preferences.getLatitude()));
		setLongitude(Double.parseDouble(preferences.getLongitude()));

		// Setup local broadcast receiver for Google location request resolution
		IntentFilter intentFilter = new IntentFilter("com.renlano.ar.android.LOCATION_RESOLUTION_COMPLETE");
		// It is registered with the activity's LocalBroadcastManager, and delete unregisters it
		// only if the activity is still reachable.
		LocalBroadcastManager.getInstance(activity).registerReceiver(locationReceiver, intentFilter);

		// used to make sure the location callback is run on the main thread
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Flattens lastAddress into seven strings, all empty when there is no address. With a
	 * connected client, the settings check result goes to LocationSettingsCallback together with
	 * those strings. Otherwise the core is notified directly, with isSearchAllowed as the focus
	 * flag.
	 */
	public final void checkSettingsAndNotify() {
		String[] addressData = addressToStrings(lastAddress);

		if (apiClient != null && apiClient.isConnected()) {
			LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(getLocationRequest());
			PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient,
					builder.build());
			result.setResultCallback(new LocationSettingsCallback(this, addressData));
		} else {
			notifyLocation(addressData, isSearchAllowed());
		}
	}

	@Override
	public synchronized void delete() {
		super.delete();
		
		if (activityRef.get() != null) {
			LocalBroadcastManager.getInstance(activityRef.get()).unregisterReceiver(locationReceiver);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Fixes that arrive while location is disabled are dropped without being kept, stored or
		// broadcast.
		if (!permissions.isLocationEnabled()) {
			return;
		}

		updateWithNewLocation(location);
	}

	@Override
	public void onServiceStatusChange(GoogleApiClient apiClient, int oldServiceState, int newServiceState) {
		// The client is stored even when location is disabled, so later calls to isSearchAllowed
		// and applySearchMode see the newest client.
		this.apiClient = apiClient;

		if (!permissions.isLocationEnabled()) {
			return;
		}

		// If this was received first from C++ but previously waiting on connection
		if (newServiceState == 2) {
			if (this.desiredMode != LocationSearchMode.Off) {
				BLog.d(TAG, "GoogleApiClient connected - kicking off search");
				applySearchMode(this.desiredMode);
			}
		}
	}

	@Override
	public void resumeLocationSearch() {
		if (!permissions.isLocationEnabled()) {
			return;
		}

		BLog.d(TAG, "resumeLocationSearch");
		// Applies the mode that suspendLocationSearch kept.
		applySearchMode(this.desiredMode);
	}

	/**
	 * Notification from C++ side that the mode has changed.
	 *
	 * @param requestedMode the requested search mode
	 */
	@Override
	public void startLocationSearch(LocationSearchMode requestedMode) {
		if (!permissions.isLocationEnabled()) {
			return;
		}

		BLog.d(TAG, "startLocationSearch(): mode values: requested (from C++): " + requestedMode.name() +
				", current: " + currentMode.name() +
				", desired: " + desiredMode.name());

		// Requesting a once mode?
		if (requestedMode == LocationSearchMode.OnceIfNotContinuous) {
			// A one-shot request never downgrades a running or wanted continuous search. For
			// example, with currentMode Continous, a request for OnceIfNotContinuous becomes
			// Continous, and applySearchMode then logs that nothing changed.
			if (currentMode == LocationSearchMode.Continous || desiredMode == LocationSearchMode.Continous) {
				requestedMode = LocationSearchMode.Continous;
			}
		}

		// desiredMode is stored before applying, so if applySearchMode bails out, a later
		// connection or resume still applies it.
		desiredMode = requestedMode;
		applySearchMode(requestedMode);
	}

	// Convert lon-lat to string address
	@Override
	public void startReverseGeocode(float latitude, float longitude, String viewID) {
		if (!permissions.isLocationEnabled()) {
			BLog.d(TAG, "Location updates not allowed");

			// When location is disabled the core still gets a completion, marked as failed and
			// with seven empty address fields.
			StringList addressData = new StringList(addressToStrings(null));
			AppUtils.getSdkCore().reverseGeoCodeCompleted(false, addressData, viewID);
			return;
		}
		GeocodeCallback geocoderCallback;
		if (viewID.length() > 0 || geocodeIntent != null) {
			BLog.all().tag(TAG).e("Only 1 reverse geocode is allowed at a time");
		}

		if (activityRef.get() != null) {
			// A new lookup starts only when geocodeIntent is null. Both result receivers clear it
			// when a result arrives.
			if (geocodeIntent == null) {
				geocoderCallback = new LocationCallbackHolder(this, viewID);
				if (this.geocodeIntent != null) {
					activityRef.get().stopService(geocodeIntent);
					geocodeIntent = null;
				}
				// With a null handler, ResultReceiver runs onReceiveResult on the sending thread,
				// which is why the receiver reposts its result to mainHandler.
				RequestedGeocodeResultReceiver resultReceiver = new RequestedGeocodeResultReceiver(null, geocoderCallback, null);

				// Start service as soon as location determined
				BLog.i(TAG, "Achieved desired accuracy - kicking off GeoCoder");
				geocodeIntent = new Intent(activityRef.get(), FetchAddressIntentService.class);

				FetchAddressIntentService.initExtraKeys(activityRef.get());
				// The float arguments are widened to double for the extras.
				geocodeIntent.putExtra(FetchAddressIntentService.longitudeExtra, (double) longitude);
				FetchAddressIntentService.initExtraKeys(activityRef.get());
				geocodeIntent.putExtra(FetchAddressIntentService.latitudeExtra, (double) latitude);
				FetchAddressIntentService.initExtraKeys(activityRef.get());
				geocodeIntent.putExtra(FetchAddressIntentService.receiverExtra, resultReceiver);

				activityRef.get().startService(geocodeIntent);
			}
		}
	}

	@Override
	public void suspendLocationSearch() {
		if (!permissions.isLocationEnabled()) {
			return;
		}

		BLog.d(TAG, "suspendLocationSearch");
		// Load current desired mode into temporary variable
		LocationSearchMode currentDesiredMode = this.desiredMode;

		// Stop updates
		stopLocationUpdates();

		// Restore desired mode
		this.desiredMode = currentDesiredMode;
	}

	@SuppressLint("ParcelCreator")
	private class RequestedGeocodeResultReceiver extends ResultReceiver {
		public GeocodeCallback callback;

		public RequestedGeocodeResultReceiver(Handler handler, GeocodeCallback callback, LocationTimeoutRunnable timeoutRunnable) {
			super(handler);
			this.callback = callback;
		}

		@Override
		public void onReceiveResult(int resultCode, Bundle resultData) {

			// Hand the result over to the main thread
			LocationManager.setGeocodeIntent(((LocationCallbackHolder) this.callback).manager, null);

			FetchAddressIntentService.initExtraKeys(((LocationCallbackHolder) this.callback).manager.activityRef
					.get());
			// The address is read from the result bundle and passed on with resultCode to
			// AddressLookupTask. Delivery happens on the main thread.
			Address address = resultData.getParcelable(FetchAddressIntentService.resultDataKey);
			AddressLookupTask addressLookupTask = new AddressLookupTask((LocationCallbackHolder) this.callback,
					resultCode,
					address);
			LocationManager.getMainHandler(((LocationCallbackHolder) this.callback).manager).post(addressLookupTask);
		}
	}

	/**
	 * Returns the value it stored, so a caller can set the flag and use it in one expression.
	 */
	public static boolean setAwaitingResolution(LocationManager manager, boolean awaitingResolution) {
		manager.awaitingResolution = awaitingResolution;
		return awaitingResolution;
	}

	public static void notifyLocationState(LocationManager manager) {
		manager.checkSettingsAndNotify();
	}

	public static Handler getMainHandler(LocationManager manager) {
		return manager.mainHandler;
	}

	public static Intent setGeocodeIntent(LocationManager manager, Intent intent) {
		manager.geocodeIntent = intent;
		return intent;
	}

	/**
	 * Drops a null fix. Otherwise it keeps or ignores the fix by comparing it with lastLocation,
	 * persists and broadcasts a kept fix, and may stop the search or start an address lookup. It
	 * always ends by notifying the core of the stored state.
	 */
	public final void updateWithNewLocation(Location newLocation) {
		if (newLocation == null) {
			BLog.remote().tag(TAG).e("null location received - updateWithNewLocation");
			return;
		}

		if (currentMode == LocationSearchMode.Continous) {
			//we are currently in continuous search mode, determine the best location using distanceTo
			if (lastLocation != null) {

				// the distance determines the change in position between two different positions
				float distance = lastLocation.distanceTo(newLocation);

				// In continuous mode a fix is ignored only when it is at the same spot (0.0001 m
				// or less) and the previous fix had a known, tighter accuracy radius. For example,
				// last accuracy 5 and new accuracy 12 at distance 0 is ignored, while a move of 3
				// m is kept.
				if (distance <= 0.0001f && lastLocation.getAccuracy() > 0.0f &&
						lastLocation.getAccuracy() < newLocation.getAccuracy()) {
					BLog.d(TAG, "(continuous) Previous location was better - ignoring new location");
					return;
				} else {
					lastLocation = newLocation;
					broadcastNewLocation(lastLocation);
				}
			} else {
				lastLocation = newLocation;
				broadcastNewLocation(lastLocation);
			}

		} else {
			// Single shot mode - comparison based on accuracy
			if (lastLocation != null) {
				// A previous accuracy of 0 or less means unknown and always loses. For example,
				// last 20 and new 8 keeps the new fix, while last 8 and new 20 stops updates.
				// Either way the method continues with the older lastLocation.
				if (lastLocation.getAccuracy() <= 0.0f || lastLocation.getAccuracy() >= newLocation.getAccuracy()) {
					// Store the latest location details
					lastLocation = newLocation;
					broadcastNewLocation(lastLocation);
				} else {
					// Previous location was better - ignore this new one!
					BLog.d(TAG, "(singleshot) Previous location was better - ignoring new location");
					stopLocationUpdates();
				}
			} else {
				lastLocation = newLocation;
				broadcastNewLocation(lastLocation);
			}
		}

		// String forms match how preferences stores the values, so the comparison below only
		// rewrites them when the text differs.
		String lat = newLocation.getLatitude() + "";
		String lon = newLocation.getLongitude() + "";
		String acc = newLocation.getAccuracy() + "";

		BLog.d(TAG, "received new location - lat: " + newLocation.getLatitude() + ",  long: " + newLocation.getLongitude() + ", distance: " + newLocation.getAccuracy());

		// Persist the received location if it was kept and differs from the stored one
		if (lastLocation == newLocation && (!lat.equals(preferences.getLatitude()) || !lon.equals(preferences.getLongitude()) || !acc.equals(preferences
				.getLocationAccuracy()))) {
			// notifyLocation reads these preferences rather than lastLocation, so this write is
			// what the core receives.
			preferences.setLatitude(lat);
			preferences.setLongitude(lon);
			preferences.setLocationAccuracy(acc);
			BLog.d(TAG, "updateWithNewLocation(): updateWithNewLocation lat: " + newLocation.getLatitude() + ",  long: " + newLocation.getLongitude() + ", distance: " + newLocation.getAccuracy());
		}

		// Any non-continuous search ends once the kept fix is within 10 m. An accuracy of 0 also
		// counts, since 0 is at most 10.
		if (lastLocation.getAccuracy() <= 10.0f && currentMode != LocationSearchMode.Continous) {
			stopLocationUpdates();
		}

		// The lookup needs a known accuracy and currentMode Off. For example, in Once mode a fix
		// of 8 m triggers stopLocationUpdates, which sets currentMode to Off if the client is
		// connected, so the lookup then starts.
		if (lastLocation.getAccuracy() > 0.0f) {
			// Do we need to fill in the basic address details?
			boolean onceOperation = currentMode == LocationSearchMode.Off;

			if (onceOperation && Geocoder.isPresent()) {
				Context context = activityRef.get();
				if (context != null) {
					if (this.addressReceiver == null) {
						this.addressReceiver = new AddressResultReceiver(null);
					}

					// Start service as soon as location determined
					BLog.i(TAG, "Achieved desired accuracy - kicking off GeoCoder");
					Intent lookupIntent = new Intent(context, FetchAddressIntentService.class);

					FetchAddressIntentService.initExtraKeys(activityRef.get());
					lookupIntent.putExtra(FetchAddressIntentService.longitudeExtra, lastLocation.getLongitude());
					FetchAddressIntentService.initExtraKeys(activityRef.get());
					lookupIntent.putExtra(FetchAddressIntentService.latitudeExtra, lastLocation.getLatitude());
					FetchAddressIntentService.initExtraKeys(activityRef.get());
					lookupIntent.putExtra(FetchAddressIntentService.receiverExtra, this.addressReceiver);
					context.startService(lookupIntent);
				}
			}
		}

		// Refresh callback with the current location settings so the location updates take the settings
		checkSettingsAndNotify();
	}

	@SuppressLint("ParcelCreator")
	public class AddressResultReceiver extends ResultReceiver {
		public final LocationManager manager = LocationManager.this;

		public AddressResultReceiver(Handler handler) {
			super(handler);
		}

		@Override
		public void onReceiveResult(int resultCode, Bundle resultData) {

			// This is the same field that startReverseGeocode checks, so an automatic result also
			// lets a requested lookup start.
			geocodeIntent = null;
			if (resultCode == 0) {
				FetchAddressIntentService.initExtraKeys(activityRef.get());
				lastAddress = resultData.getParcelable(FetchAddressIntentService.resultDataKey);
			}

			AddressReceiverRunnable addressReceiverRunnable = new AddressReceiverRunnable(this);
			// AddressReceiverRunnable runs on the main thread.
			mainHandler.post(addressReceiverRunnable);
		}
	}

	/**
	 * desiredMode becomes Off even when the client is disconnected. Removing updates happens only
	 * with location enabled. With a connected client it also cancels the timeout, sets currentMode
	 * to Off and broadcasts lastLocation, which may be null.
	 */
	public final void stopLocationUpdates() {
		desiredMode = LocationSearchMode.Off;
		boolean isConnected = apiClient != null && apiClient.isConnected();
		if (isConnected) {
			if (permissions.isLocationEnabled()) {
				BLog.d(TAG, "FusedLocationApi - stopping location updates");
				LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
			}
			handler.removeCallbacks(searchTimeoutRunnable);
			currentMode = LocationSearchMode.Off;

			broadcastNewLocation(lastLocation);
		} else {
			BLog.w(TAG, "Google api client is null or disconnected");
		}
	}

	public final void applySearchMode(LocationSearchMode newMode) {
		// Each guard below notifies the core of the current state instead of searching.
		// desiredMode is left unchanged, so a later connection or resume can still apply it.
		if (apiClient == null || !apiClient.isConnected()) {
			BLog.w(TAG, "Ignoring location search request with mode '" + newMode.name() + "', GoogleApiClient is null" +
					" or not connected");
			checkSettingsAndNotify();
			return;
		}

		if (!permissions.isLocationEnabled()) {
			BLog
					.w(TAG, "Ignoring location search request with mode '" + newMode.name() + "', " + "no permission " + "to " +
							"perform location searches");
			checkSettingsAndNotify();
			return;
		}

		if (awaitingResolution) {
			BLog.d(TAG, "Ignoring location search request with mode '\" + getModeAsString(mode) + \"', waiting on " +
					"resolution from user");
			checkSettingsAndNotify();
			return;
		}

		// A request for the mode already current does nothing, so repeated requests don't restart
		// the search.
		if (currentMode != newMode) {
			BLog.d(TAG, "New current location mode: " + newMode.name());
			currentMode = newMode;

			switch (newMode) {
				case Off:
					stopLocationUpdates();
					break;
				case Once:
					// Once asks for a single-shot settings check and Continous asks for one with
					// alwaysShow true. Off stops updates.
					requestSettingsResolution(false);
					break;
				case OnceIfNotContinuous:
					if (currentMode != LocationSearchMode.Continous && currentMode != LocationSearchMode.Once) {
						requestSettingsResolution(false);
					}
					break;
				case Continous:
					requestSettingsResolution(true);
					break;
			}

		} else {
			BLog.d(TAG, "New mode the same as current " + currentMode.name() + " ");
		}
	}

	/**
	 * Built once and cached, so every settings check uses the same request: 5000 ms interval and
	 * fastest interval, with high-accuracy priority.
	 */
	public final LocationRequest getLocationRequest() {
		if (locationRequest == null) {
			locationRequest = new LocationRequest();

			// Interval Time specifies the rate at which your app will like to receive updates - adjusted based on network traffic
			locationRequest.setInterval(5000L);

			//ceiling on location update rate by the application, in case the other app's ask for rapid updates
			locationRequest.setFastestInterval(5000L);

			// Set the type of updates you want (PRIORITY_HIGH_ACCURACY, PRIORITY_BALANCED_POWER_ACCURACY,
			// PRIORITY_LOW_POWER, PRIORITY_NO_POWER)
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		}

		return locationRequest;
	}

	//kick the permissions/settings workflow asking the user to approve the use of GPS
	public final void requestSettingsResolution(final boolean alwaysShow) {
		// apiClient must be non-null here. It is dereferenced without a null check, and the
		// callers in this class check it first.
		if (!apiClient.isConnected() || !permissions.isLocationEnabled()) {
			BLog.remote().tag(TAG).e("GoogleAPIClient is not connected - this should not happen!!!!");
			return;
		}

		// A pending timeout is cancelled before a new settings check begins.
		handler.removeCallbacks(searchTimeoutRunnable);

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest
				(getLocationRequest());
		builder.setAlwaysShow(true);
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient,
				builder.build());
		// The alwaysShow argument is passed on to LocationUpdatesSettingsCallback.
		result.setResultCallback(new LocationUpdatesSettingsCallback(this, this, alwaysShow));
	}

	public final void broadcastNewLocation(Location location) {
		final Intent intent = new Intent("renlano_new_location_found");
		intent.putExtra("location", location);
		// The mode sent is currentMode at broadcast time, so after stopLocationUpdates it is Off's
		// value.
		intent.putExtra("location_mode", currentMode.getValue());
		// The broadcast is skipped if the activity has been collected, since getInstance needs a
		// non-null context.
		Activity activity = activityRef.get();
		if (activity != null) {
			LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		}
	}

	public static void broadcastServicesDisabled(LocationManager manager) {
		if (manager.activityRef.get() != null) {
			final Intent intent = new Intent("renlano_location_services_disabled");
			LocalBroadcastManager.getInstance(manager.activityRef.get()).sendBroadcast(intent);
		}
	}

	public final String[] addressToStrings(Address address) {
		String[] addressData = {"", "", "", "", "", "", ""};

		if (address != null) {
			String thoroughfare = "";
			if (address.getThoroughfare() != null) {
				// For example, subThoroughfare "12" and thoroughfare "High St" give "12 High St".
				// When the thoroughfare is null the street slot stays empty, even if a
				// subThoroughfare exists.
				thoroughfare = (address.getSubThoroughfare() != null ?
						address.getSubThoroughfare() + " " :
						"") + address.getThoroughfare();
			}
			// The fixed slot order is country, admin area, sub-admin area, locality, sub-locality,
			// street, postal code. Null parts become empty strings.
			addressData[0] = (address.getCountryName() == null) ? "" : address.getCountryName();
			addressData[1] = (address.getAdminArea() == null) ? "" : address.getAdminArea();
			addressData[2] = (address.getSubAdminArea() == null) ? "" : address.getSubAdminArea();
			addressData[3] = (address.getLocality() == null) ? "" : address.getLocality();
			addressData[4] = (address.getSubLocality() == null) ? "" : address.getSubLocality();
			addressData[5] = thoroughfare;
			addressData[6] = (address.getPostalCode() == null) ? "" : address.getPostalCode();

			BLog.v(TAG, "Geo location " + address);
		}

		return addressData;
	}

	public final void notifyLocation(String[] address, boolean focus) {
		if (AppUtils.hasSdkCore()) {
			// Load the stored lat,lon from the prefs
			setLatitude(Double.parseDouble(preferences.getLatitude()));
			setLongitude(Double.parseDouble(preferences.getLongitude()));

			// Notify the core with the stored accuracy and the address data
			AppUtils.getSdkCore().updateLocationInformation(focus,
					Float.parseFloat(preferences.getLocationAccuracy()),
					new StringList(address));
		} else {
			BLog.remote().tag(TAG).w("Missing SDKCore - updated location information not handled");
		}
	}

	/**
	 * Search only allowed if in FS AR with the GPS enabled
	 *
	 * @return whether search is allowed
	 */
	public final boolean isSearchAllowed() {
		// Each condition must hold: location enabled, Play services location available, and a
		// non-null, connected client.
		return permissions.isLocationEnabled() &&
				permissions.isPlayServicesLocationAvailable() &&
				apiClient != null && apiClient.isConnected();
	}

}
