package com.renlano.ar.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.auth.settings.AppSettings;
import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;
import app.location.LocationStateHolder;
import app.ui.settings.fragments.SettingsFragment;

/** Starts the app past onboarding and finds the menu screens it shows. */
final class MenuScreens {
    private MenuScreens() {}

    /**
     * The app's process-wide singletons outlive a test in Robolectric's shared sandbox: dropped
     * before and after each test, so that each starts as a fresh process.
     */
    static void freshProcess() {
        Renlano.sRenlanoSDK = null;
        AppSettings.instance = null;
        LocationStateHolder.instance = null;
    }

    static RenlanoMainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The test's own call passes the licence check, as the SDK jobs need. */
    static RenlanoMainActivity startBehindLicenceCheck() {
        RenlanoMainActivity activity = start();
        ((RenlanoSDKImpl) Renlano.getSDK()).validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Fragment> T shown(RenlanoMainActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static SettingsFragment openSettings(RenlanoMainActivity activity) {
        activity.findViewById(R.id.tab_nav_menu).performClick();
        return shown(activity, SettingsFragment.class);
    }

    static void back(RenlanoMainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
