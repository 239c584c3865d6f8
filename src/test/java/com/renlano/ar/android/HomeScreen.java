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

/** Starts the app as a returning user does: onboarding done, the camera granted. */
final class HomeScreen {
    private HomeScreen() {}

    static ActivityController<RenlanoMainActivity> start(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        return Robolectric.buildActivity(RenlanoMainActivity.class, intent).setup();
    }

    static RenlanoMainActivity startAfterOnboarding() {
        return start(null).get();
    }

    /**
     * Behind the licence check: the stand-in refuses the key; the test's own call then reports a
     * passed validation, and the refusal's report, due two seconds later, is withdrawn.
     */
    static void passLicenceCheck() {
        shadowOf(Looper.getMainLooper()).idle();
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        sdk.validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        sdk.mainHandler.removeCallbacksAndMessages(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static RenlanoMainActivity startScanning() {
        RenlanoMainActivity activity = startAfterOnboarding();
        passLicenceCheck();
        return activity;
    }
}
