/*
 * Robolectric tests for the home screen's menu tab. The first builds the activity itself, with the
 * camera permission granted and the first-launch flag cleared, then checks that the tab shows a
 * visible SettingsFragment and that back hides it without finishing the activity. The second
 * starts a scanning session and sends real touches through MenuScreens.tapAt, to check that the
 * home overlay stays GONE while the settings and account screens show and becomes VISIBLE after
 * showHome.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.settings.OnboardingPrefs;
import app.ui.settings.fragments.AccountSettingsFragment;
import app.ui.settings.fragments.SettingsFragment;

/** The home screen's menu tab opens the settings menu; back closes it again. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabTest {
    @Test
    public void menuTabOpensSettingsAndBackClosesIt() {
        // The camera permission is granted before the activity exists, so it starts without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Marks the first launch as done before the activity is built.
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        // Runs the work queued during setup so the tab is ready to click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tab_nav_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settingsShown(activity));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back removes the settings screen rather than closing the app.
        assertFalse(settingsShown(activity));
        assertFalse(activity.isFinishing());
    }

    /** The home overlay steps aside for the menu screens: a tap on Sign in, near the code tab, opens the account. */
    @Test
    public void menuScreensHideTheHomeOverlayUntilHome() {
        RenlanoMainActivity activity = ArSession.startScanning();
        View overlay = activity.findViewById(R.id.home_overlay);
        // A real touch at the tab's position goes to whatever view lies on top there, unlike
        // performClick.
        MenuScreens.tapAt(activity.findViewById(R.id.tab_nav_menu));
        assertEquals(View.GONE, overlay.getVisibility());

        ArrayList<View> signIn = new ArrayList<>();
        // Collects views whose text matches "Sign in"; the first match is the one tapped.
        activity.getWindow().getDecorView().findViewsWithText(signIn, "Sign in", View.FIND_VIEWS_WITH_TEXT);
        MenuScreens.tapAt(signIn.get(0));
        // Throws an AssertionError if the account screen did not open from the tap.
        MenuScreens.shown(activity, AccountSettingsFragment.class);
        assertEquals(View.GONE, overlay.getVisibility());

        activity.uiFragment.showHome();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    /**
     * True if any child fragment of the UI fragment is a visible SettingsFragment.
     */
    private static boolean settingsShown(RenlanoMainActivity activity) {
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment && fragment.isVisible()) return true;
        }
        return false;
    }
}
