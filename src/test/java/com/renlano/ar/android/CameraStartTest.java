package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.auth.settings.OnboardingPrefs;

/** After onboarding, with the camera granted: the camera SDK starts and its licence check runs. */
@RunWith(RobolectricTestRunner.class)
public class CameraStartTest {
    @Test
    public void sdkStartsBehindTheLicenceCheckWhichRefusesTheKey() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        final List<InitialisationError> errors = new ArrayList<>();
        Renlano.getSDK().addSDKListener(new RenlanoSDK.RenlanoSDKListener() {
            @Override public void onInitialiseSuccess() { errors.add(null); }
            @Override public void onInitialiseError(InitialisationError error) { errors.add(error); }
            @Override public void onShutdown() {}
        });

        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(activity.uiFragment.isOnboardingState());
        assertNotNull(activity.sdkFragment);
        assertEquals(1, errors.size());
        assertEquals(InitialisationError.InvalidLicense, errors.get(0));
    }
}
