package com.renlano.ar.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.settings.OnboardingPrefs;
import app.ui.settings.fragments.SettingsFragment;

/** The home screen's menu tab opens the settings menu; back closes it again. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    @Test
    public void menuTabOpensSettingsAndBackClosesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tab_nav_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settingsShown(activity));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settingsShown(activity));
        assertFalse(activity.isFinishing());
    }

    private static boolean settingsShown(RenlanoMainActivity activity) {
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment && fragment.isVisible()) return true;
        }
        return false;
    }
}
