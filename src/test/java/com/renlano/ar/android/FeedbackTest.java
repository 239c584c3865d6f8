/*
 * Tests the feedback form reached from settings through Support, then Feedback. The toolbar's send
 * item is enabled only when a description is present. Sending writes the report to
 * report_a_problem.txt in the files directory and shows either a thank-you or a retry dialog. The
 * helpers idle the main looper before reading the menu or the latest dialog, so posted menu
 * updates and dialogs have run before they are read.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.ArSession.start;
import static com.renlano.ar.android.MenuScreens.openSettings;
import static com.renlano.ar.android.MenuScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.feedback.FeedbackFragment;
import app.ui.settings.fragments.SupportFragment;

/** Feedback from the support menu: sent to the app core once a description is written. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private RenlanoMainActivity activity;
    private FeedbackFragment feedback;

    /**
     * Each test starts on the open feedback form, reached by clicking the support item and then
     * the feedback preference. shown returns the fragment now on screen.
     */
    @Before
    public void openFeedback() {
        activity = start();
        openSettings(activity).findPreference("support_item").performClick();
        shown(activity, SupportFragment.class).findPreference("feedback").performClick();
        feedback = shown(activity, FeedbackFragment.class);
    }

    private Menu menu() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.uiFragment.toolbar.getMenu();
    }

    /**
     * Triggers the send item, requiring that it was handled, then returns the dialog it produced.
     */
    private AlertDialog send() {
        assertTrue(menu().performIdentifierAction(R.id.feedback_send, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void sendIsEnabledOnlyWithADescription() {
        assertEquals("Feedback", activity.uiFragment.toolbar.getTitle());
        feedback.emailField.setText("me@example.com");
        assertFalse(menu().findItem(R.id.feedback_send).isEnabled());
        // performIdentifierAction returns false for a disabled item, so tapping send with only an
        // e-mail does nothing.
        assertFalse(menu().performIdentifierAction(R.id.feedback_send, 0));

        feedback.descriptionField.setText("The camera freezes");
        assertTrue(menu().findItem(R.id.feedback_send).isEnabled());
    }

    @Test
    public void reportIsKeptAndThanked() throws Exception {
        feedback.descriptionField.setText("The camera freezes");
        feedback.emailField.setText("me@example.com");
        AlertDialog thanks = send();

        // The report file must hold both the description and the e-mail.
        String report = new String(Files.readAllBytes(new File(activity.getFilesDir(), "report_a_problem.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("The camera freezes") && report.contains("me@example.com"));
        assertEquals("Thanks for your feedback!", message(thanks));
        // The form fields are enabled again after the send completes.
        assertTrue(feedback.descriptionField.isEnabled() && feedback.emailField.isEnabled());

        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the thank-you dialog leaves the form and returns to the support screen.
        shown(activity, SupportFragment.class);
    }

    /** The app core cannot keep the report: the error popup asks to try again, the form stays. */
    @Test
    public void reportThatCannotBeKeptShowsTheErrorPopup() {
        // A directory at the report's path makes writing the report fail.
        assertTrue(new File(activity.getFilesDir(), "report_a_problem.txt").mkdirs());
        feedback.descriptionField.setText("The camera freezes");
        AlertDialog error = send();

        assertTrue(message(error).endsWith("Please try again."));
        assertTrue(feedback.descriptionField.isEnabled() && feedback.emailField.isEnabled());
        // After the failure the send item stays enabled so the user can retry, and confirming the
        // error keeps the feedback form on screen.
        assertTrue(menu().findItem(R.id.feedback_send).isEnabled());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(activity, FeedbackFragment.class);
    }
}
