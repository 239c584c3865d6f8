package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.LocationManager;
import com.renlano.ar.android.sdk.internal.JNILatLonLocationHandler;
import com.renlano.ar.android.sdk.internal.LocationSearchMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.support.bridge.LocationHandlerWrapper;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** The location handler the engine asks for a location; with no Play services app it tells the core none is found. */
@RunWith(RobolectricTestRunner.class)
public class LocationHandlerTest {
    @After
    public void closeApp() {
        ArSession.end();
    }

    @Test
    public void locationSearchWithoutPlayServicesReportsNoLocation() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager manager = activity.sdkFragment.mLocationProvider.locationManager;
        assertSame(manager, ((LocationHandlerWrapper) ShadowSdkCallbacksJNI.locationHandler).handler);
        assertSame(manager, JNILatLonLocationHandler.instance);

        ShadowSdkCallbacksJNI.locationHandler.startLocationSearch(LocationSearchMode.Once);

        assertEquals(Arrays.asList("false", "0.0", "", "", "", "", "", "", ""), ShadowAppSupportJNI.location);
    }
}
