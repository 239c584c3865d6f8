/*
 * Tests the location handler the app gives the engine, under Robolectric with location permissions
 * granted at start. Each test reaches the LocationManager through the activity's SDK fragment,
 * drives it the way the engine or the platform would, and checks what the AppSupport shadow
 * recorded as the reported location or geocoded address. The session is ended after each test so
 * the next one starts fresh.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.LocationManager;
import com.renlano.ar.android.sdk.core.FetchAddressIntentService;
import com.renlano.ar.android.sdk.internal.JNILatLonLocationHandler;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.bridge.LocationSetup;
import app.support.bridge.LocationHandlerWrapper;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** The location handler the engine asks for a location; with no Play services app it tells the core none is found. */
@RunWith(RobolectricTestRunner.class)
public class LocationHandlerTest {
    @After
    public void closeApp() {
        // Ends the session each test starts, so state held by the shadows does not carry into the
        // next test.
        ArSession.end();
    }

    @Test
    public void locationSearchWithoutPlayServicesReportsNoLocation() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Lets the setup posted during start, including the handler registration, run before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = activity.sdkFragment.mLocationProvider.locationManager;
        // The engine's handler is a wrapper; the same manager must sit behind it and behind the
        // JNI static instance, or engine calls and JNI callbacks would reach different objects.
        assertSame(manager, ((LocationHandlerWrapper) ShadowSdkCallbacksJNI.locationHandler).handler);
        assertSame(manager, JNILatLonLocationHandler.instance);

        ShadowSdkCallbacksJNI.locationHandler.startLocationSearch(LocationSearchMode.Once);

        // The reported values are a found flag, the accuracy as text and seven empty strings; with
        // no fix the flag is "false" and the accuracy "0.0".
        assertEquals(Arrays.asList("false", "0.0", "", "", "", "", "", "", ""), ShadowAppSupportJNI.location);
    }

    /** Without the Play services app the client's connection fails at start, and the location manager is told. */
    @Test
    public void failedPlayServicesConnectionReachesTheLocationManager() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        LocationSetup location = activity.sdkFragment.mLocationProvider;
        // Identity of the two references shows the manager was handed the very client whose
        // connection failed.
        assertSame(location.holder.googleApi.googleApiClient, location.locationManager.apiClient);
    }

    @Test
    public void lessAccurateSecondFixKeepsTheFirstAsTheLocation() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = activity.sdkFragment.mLocationProvider.locationManager;
        ShadowSdkCallbacksJNI.locationHandler.startLocationSearch(LocationSearchMode.Once);

        Location first = new Location("fused");
        first.setLatitude(51.5);
        first.setAccuracy(20);
        manager.onLocationChanged(first);
        Location worse = new Location("fused");
        worse.setLatitude(48.8);
        worse.setAccuracy(50);
        manager.onLocationChanged(worse);

        // Index 1 is the accuracy: the 20 m fix stays because the 50 m one is less accurate, so
        // the later fix is neither reported nor saved.
        assertEquals("20.0", ShadowAppSupportJNI.location.get(1));
        // The stored latitude is the first fix's 51.5, not the later 48.8.
        assertEquals("51.5", new PreferencesManager(activity).getLatitude());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void reverseGeocodedAddressReachesTheCore() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();

        // Latitude, longitude, then a tag that comes back as the second reported value.
        ShadowSdkCallbacksJNI.locationHandler.startReverseGeocode(51.5034f, -0.1276f, "map");
        // The device runs the address lookup service the app started.
        Intent lookup = shadowOf(activity).getNextStartedService();
        // Robolectric records the started service's intent but does not run it, so the test builds
        // the service from that intent and handles it directly.
        Robolectric.buildIntentService(FetchAddressIntentService.class, lookup).create().handleIntent();
        // The lookup's result reaches the core through the main looper, so it is idled before the
        // recorded values are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Order: found flag, the tag, country, admin area, an empty value, locality, another empty
        // value, street number and street joined by a space, then postcode.
        assertEquals(Arrays.asList("true", "map", "United Kingdom", "England", "", "London", "", "10 Downing Street", "SW1A 2AA"),
                ShadowAppSupportJNI.geocoded);
    }

    /** The device's geocoder, which knows one address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setCountryName("United Kingdom");
            address.setAdminArea("England");
            address.setLocality("London");
            address.setSubThoroughfare("10");
            address.setThoroughfare("Downing Street");
            address.setPostalCode("SW1A 2AA");
            return Collections.singletonList(address);
        }
    }
}
