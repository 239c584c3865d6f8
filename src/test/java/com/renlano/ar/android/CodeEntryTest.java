/*
 * Tests of the detection-code dialog opened from the home screen's code tab and from the settings
 * "code" preference. Each test starts a scanning session, opens the dialog, finds its text field
 * by searching the dialog's view tree, and presses the dialog's buttons or the keyboard's Done
 * action. Confirming sets the SDK's detection code and the stored in-a-code flag and relabels the
 * tab; Remove clears all three. The helpers idle the main looper after each action, since the
 * dialog's effects and settings screen changes are posted rather than run at once.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.settings.fragments.SettingsFragment;

/** The code entry dialog, from the home screen's code tab and from the settings "code" item. */
@RunWith(RobolectricTestRunner.class)
public class CodeEntryTest {
    @Test
    public void codeTabConfirmsAndRemovesACode() {
        // Each test starts from a scanning session, so the code tab and settings menu are on
        // screen.
        RenlanoMainActivity activity = ArSession.startScanning();
        TextView codeTab = activity.findViewById(R.id.tv_code_tab);
        assertEquals("Enter code", codeTab.getText().toString());

        codeTab.performClick();
        // The tab click is expected to show the dialog at once, so the latest dialog is the code
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = codeField(dialog);
        field.setText("SPRING");
        // The confirm button becomes enabled as soon as the field holds text, and the text turns
        // dark green.
        assertTrue(confirm(dialog).isEnabled());
        assertEquals(activity.getResources().getColor(R.color.code_darkgreen), field.getCurrentTextColor());
        // click idles 2 seconds after the press, so posted work finishes before the code is read
        // back.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("SPRING", Renlano.getSDK().getDetectionCode());
        // The code is also recorded in preferences, not only in the SDK.
        assertTrue(new PreferencesManager(activity).isInACode());
        assertEquals("Change code", codeTab.getText().toString());

        // Open again: the active code is shown, and Remove clears it.
        codeTab.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopening fills the field with the active code.
        assertEquals("SPRING", codeField(dialog).getText().toString());
        // The negative button is the dialog's Remove action.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", Renlano.getSDK().getDetectionCode());
        assertFalse(new PreferencesManager(activity).isInACode());
        assertEquals("Enter code", codeTab.getText().toString());
    }

    @Test
    public void emptyCodeCannotBeConfirmedNotEvenWithDone() {
        RenlanoMainActivity activity = ArSession.startScanning();
        activity.findViewById(R.id.tv_code_tab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = codeField(dialog);
        // With an empty field the confirm button starts disabled.
        assertFalse(confirm(dialog).isEnabled());

        // Typing then clearing makes the field change to empty, which is when the text turns dark
        // red; the button stays disabled.
        field.setText("A");
        field.setText("");
        assertFalse(confirm(dialog).isEnabled());
        assertEquals(activity.getResources().getColor(R.color.code_darkred), field.getCurrentTextColor());
        // Done on an empty field must not close the dialog or set a code; idling lets any posted
        // dismissal run before the check.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("", Renlano.getSDK().getDetectionCode());

        // With a code typed, Done confirms it.
        field.setText("AUTUMN");
        // With text present, Done acts like confirm: the dialog closes and the typed code becomes
        // the detection code.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("AUTUMN", Renlano.getSDK().getDetectionCode());
    }

    @Test
    public void settingsCodeItemSetsTheCodeItsSummaryShows() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // The code preference opens the same dialog as the code tab.
        openSettings(activity).findPreference("code").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        codeField(dialog).setText("WINTER");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("WINTER", Renlano.getSDK().getDetectionCode());

        // A new code takes the app back to scanning; the settings then show the code.
        assertTrue(activity.findViewById(R.id.home_overlay).isShown());
        // Settings are reopened after the code is set, so the title and summary reflect the new
        // code.
        Preference code = openSettings(activity).findPreference("code");
        assertEquals("Change code", code.getTitle().toString());
        assertEquals("WINTER", code.getSummary().toString());
    }

    /**
     * Clicks the menu tab, idles so the fragment transaction commits, then returns the first
     * visible SettingsFragment among the UI fragment's children; throws if none is visible.
     */
    private static SettingsFragment openSettings(RenlanoMainActivity activity) {
        activity.findViewById(R.id.tab_nav_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment && fragment.isVisible()) return (SettingsFragment) fragment;
        }
        throw new AssertionError("settings not shown");
    }

    /**
     * The positive button is the one that confirms the code.
     */
    private static View confirm(AlertDialog dialog) {
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Clicks a dialog button and idles up to 2 seconds of looper time, so delayed work from the
     * click also runs.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Searches from the decor view, since the dialog does not expose the field directly.
     */
    private static EditText codeField(AlertDialog dialog) {
        return find((ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search returning the first EditText found, or null; a subgroup that contains one
     * is searched a second time to return it.
     */
    private static EditText find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }
}
