/*
 * Walks the signed-out account settings screen through three confirmation dialogs. It drives the
 * main looper by hand so that each click's follow-up work runs before the checks.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.ArSession.start;
import static com.renlano.ar.android.MenuScreens.openSettings;
import static com.renlano.ar.android.MenuScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.preference.SwitchPreferenceCompat;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.feedback.WebViewFragment;
import app.ui.settings.fragments.AccountSettingsFragment;
import app.ui.settings.fragments.SettingsFragment;

/** The account item of the settings menu, signed out, opens the account settings and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Idling first lets a dialog queued by the last click appear before Robolectric's
     * latest-dialog record is read.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles after the click too, so that whatever the button triggers is in place for the next
     * assertion.
     */
    private static void press(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountScreenDialogsRestoreGoBackAndOpenThePrivacyPolicy() {
        RenlanoMainActivity activity = start();
        openSettings(activity).findPreference("account_settings").performClick();
        AccountSettingsFragment account = shown(activity, AccountSettingsFragment.class);

        // Unpublishing, cancelled: the switch is set back.
        SwitchPreferenceCompat published = (SwitchPreferenceCompat) account.findPreference("published_face");
        // Starting from checked makes the click a switch-off, which is what raises the unpublish
        // prompt.
        published.setChecked(true);
        published.performClick();
        assertEquals("Unpublish profile?", shadowOf(latestDialog()).getTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(published.isChecked());

        // Deleting: the privacy policy can be read first.
        account.findPreference("delete_profile").performClick();
        // On the delete prompt, the neutral button opens the policy page and passes its address as
        // the webViewUrl argument.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(RenlanoAppCoreJNI.ServerSettings_privacyUrl(), shown(activity, WebViewFragment.class).getArguments().getString("webViewUrl"));
        // Going back returns to the account screen. The fragment is therefore looked up again
        // before the sign-out step, rather than reusing the earlier reference.
        MenuScreens.back(activity);

        // Signing out goes back to the settings menu.
        account = shown(activity, AccountSettingsFragment.class);
        account.findPreference("sign_out").performClick();
        assertEquals("Sign out", shadowOf(latestDialog()).getTitle());
        // Confirms with the positive button; the final lookup expects SettingsFragment to be the
        // shown screen.
        press(DialogInterface.BUTTON_POSITIVE);
        shown(activity, SettingsFragment.class);
    }
}
