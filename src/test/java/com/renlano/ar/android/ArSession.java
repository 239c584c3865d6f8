package com.renlano.ar.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;

/**
 * Starts the app past onboarding, camera granted, and the AR session behind the licence check; ends
 * it by closing the app, which shuts the SDK down for the next test.
 */
final class ArSession {
    private static ActivityController<RenlanoMainActivity> app;

    private ArSession() {}

    static RenlanoMainActivity start(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        app = Robolectric.buildActivity(RenlanoMainActivity.class).setup();
        // The test's own call reports a passed licence check.
        ((RenlanoSDKImpl) Renlano.getSDK()).validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        shadowOf(Looper.getMainLooper()).idle();
        return app.get();
    }

    static void end() {
        if (app != null) app.pause().stop().destroy();
        app = null;
    }
}
