package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;

/**
 * The app started after onboarding with the camera granted, behind the licence check, which the
 * test's own call passes; and the screens the app then starts for a result.
 */
final class LicensedStart {
    private LicensedStart() {}

    static RenlanoMainActivity start() {
        // FileProvider keeps the paths of the first test's data folder; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        // The stand-in licence check refuses the key; the SDK's error notice, due two seconds later,
        // is dropped, and the test's own call answers that the key passed.
        idle();
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        sdk.mainHandler.removeCallbacksAndMessages(null);
        sdk.validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        idle();
        return activity;
    }

    /**
     * After a test: the SDK is one per process and outlives the test's application, so the next
     * test's application makes its own.
     */
    static void dropSdk() {
        Renlano.sRenlanoSDK = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, a second after the last one (the app's buttons ignore taps closer than that). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The screen the app started for a result, built from its intent. */
    static <T extends Activity> T open(Activity host, Class<T> screen, ShadowActivity.IntentForResult started) {
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the app, as the platform does. */
    static void returnResult(Activity host, ShadowActivity.IntentForResult started, Activity screen) {
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }
}
