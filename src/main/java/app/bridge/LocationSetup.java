/*
 * Constructor-only wiring: builds a LocationManager for the activity and makes it the Google API
 * connection callback, the SDK's location handler and the JNI location handler instance. After
 * construction the activity is held only weakly.
 */
package app.bridge;

import android.app.Activity;

import app.permissions.GoogleApiPlugin;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.LocationManager;
import com.renlano.ar.android.sdk.core.GoogleAPI;
import com.renlano.ar.android.sdk.internal.JNILatLonLocationHandler;

import java.lang.ref.WeakReference;

/**
 * Sets up location services and registers the location manager.
 */
public class LocationSetup implements LocationController {
    public LocationManager locationManager;

    public GoogleApiPlugin holder;

    public WeakReference<Activity> activityRef;

    public LocationSetup(Activity activity, GoogleApiPlugin holder) {
        this.activityRef = new WeakReference<>(activity);
        this.holder = holder;

        // activityRef.get() cannot be null here, because the activity parameter still holds it
        // strongly.
        locationManager = new LocationManager(activityRef.get(), Renlano.getInternalSDK());

        // replace any previously registered services callback with the location manager
        GoogleApiPlugin plugin = this.holder;
        GoogleAPI.GoogleServicesCallback previousCallback = plugin.connectionCallback;
        if (previousCallback != null) {
            plugin.googleApi.removeCallback(previousCallback);
        }
        // Storing the manager in the plugin lets the next LocationSetup find and remove it, so
        // only one manager receives connection callbacks.
        plugin.connectionCallback = locationManager;
        plugin.googleApi.addCallback(locationManager);
        Renlano.getInternalSDK().setLocationHandler(locationManager);

        JNILatLonLocationHandler.setInstance(locationManager);
    }
}
