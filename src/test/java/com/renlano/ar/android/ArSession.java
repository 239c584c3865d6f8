package com.renlano.ar.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;

/**
 * Starts the app as a returning user (onboarding done, the camera and the given permissions
 * granted) and, by the test's own call, passes the licence check; ends it by closing the app.
 */
final class ArSession {
    /**
     * Holds the last launched activity so that end() can tear it down.
     */
    private static ActivityController<RenlanoMainActivity> app;

    private ArSession() {}

    static ActivityController<RenlanoMainActivity> launch(Intent intent, String... permissions) {
        // The camera is always granted; the given permissions come on top.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // First launch is marked done so the app starts without onboarding.
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        // intent may be null, as start() passes.
        app = Robolectric.buildActivity(RenlanoMainActivity.class, intent).setup();
        return app;
    }

    static RenlanoMainActivity start(String... permissions) {
        return launch(null, permissions).get();
    }

    static RenlanoMainActivity startBehindLicenceCheck(String... permissions) {
        RenlanoMainActivity activity = start(permissions);
        passLicenceCheck();
        return activity;
    }

    /** Behind the licence check, a moment later, so that the next tap is not taken for a double tap. */
    static RenlanoMainActivity startScanning() {
        RenlanoMainActivity activity = startBehindLicenceCheck();
        // A second on the main looper's clock, with posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The stand-in's refusal came first: its pending error report is withdrawn with it. */
    static void passLicenceCheck() {
        shadowOf(Looper.getMainLooper()).idle();
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        // Drops every pending message and callback on the SDK's main handler, not only the error
        // report.
        sdk.mainHandler.removeCallbacksAndMessages(null);
        // Then reports validation success with no rejection reason.
        sdk.validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closing the app shuts the SDK down. */
    static void end() {
        // Takes the lifecycle down in order; a second call does nothing.
        if (app != null) app.pause().stop().destroy();
        app = null;
    }
}
