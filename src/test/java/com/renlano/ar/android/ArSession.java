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

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;

/** Starts the app as a returning user and, by the test's own call, passes the licence check. */
final class ArSession {
    private ArSession() {}

    static RenlanoMainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        return Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
    }

    static RenlanoMainActivity startBehindLicenceCheck() {
        RenlanoMainActivity activity = start();
        passLicenceCheck();
        return activity;
    }

    /** The stand-in's refusal came first: its pending error report is withdrawn with it. */
    static void passLicenceCheck() {
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        sdk.mainHandler.removeCallbacksAndMessages(null);
        sdk.validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
