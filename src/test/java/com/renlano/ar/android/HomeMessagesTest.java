/*
 * Checks the messages on the home screen under Robolectric. Snackbar texts appear after delays and
 * are read by advancing the main looper's clock. Alert dialogs are raised by the UI fragment's
 * error handlers and by the app core's upgrade request. Snackbar text is read through the message
 * helper, and dialogs through ShadowDialog's latest dialog.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.engine.ShadowRenlanoAppCoreJNI;

/** The home screen's messages: the splash's no-connection, the slow scan, error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {
    /** The message shows above the splash: the window's pixel at its place has the message's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashWithoutAStartedSdkReportsNoConnection() {
        // The no-connection message comes after a delay: it is absent at 9 seconds and present
        // once the clock reaches 11.
        RenlanoMainActivity activity = ArSession.start();
        assertTrue(activity.findViewById(R.id.loading_indicator).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(activity.findViewById(R.id.snackbar_text));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.SCAN_noConnection), message(activity));

        // NATIVE graphics mode makes drawing produce real pixels, so the decor view is rendered
        // into a bitmap to see what is on top.
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] at = new int[2];
        View message = (View) activity.findViewById(R.id.snackbar_text).getParent();
        message.getLocationInWindow(at);
        // One pixel in from the message's top-left corner, the colour must be the alert
        // background, which would not hold if the splash covered the message.
        assertEquals(activity.getResources().getColor(R.color.bg_alert), screen.getPixel(at[0] + 1, at[1] + 1));
    }

    @Test
    public void slowScanShowsAHint() {
        // The slow-scan hint is absent at first and is shown after 10 seconds of scanning.
        RenlanoMainActivity activity = ArSession.startScanning();
        assertNull(activity.findViewById(R.id.snackbar_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(activity.getString(R.string.SCAN_slow), message(activity));
    }

    /** Each blipp error type has its message; the others show nothing. */
    @Test
    public void blippErrorDialogs() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // The expected message for each error type, indexed by enum ordinal, so the order must
        // follow the enum's declaration; 0 means that type shows no dialog. Three types share the
        // launch-failed message.
        int[] messages = {0, R.string.ABMR_message, R.string.EV_DownloadFromAppStore, R.string.ABDS_message,
                R.string.LAUNCH_FAILED_MESSAGE, R.string.LAUNCH_FAILED_MESSAGE, R.string.AUSN_message,
                R.string.ABEF_message, R.string.ENG_enginePropertiesMessage, R.string.ABDV_message,
                R.string.ERR_NoMinVersionSet, R.string.ERR_UnrecognisedMarker, R.string.LAUNCH_FAILED_MESSAGE,
                R.string.DOWNLOAD_FAILED_MESSAGE, R.string.Marker_Neded_Message};
        for (RenlanoSDKBlippErrorType type : RenlanoSDKBlippErrorType.values()) {
            // Reset so that a dialog left from the previous type is not mistaken for this type's
            // dialog.
            ShadowDialog.reset();
            activity.uiFragment.errorDialogs.showBlippError(type, null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (messages[type.ordinal()] == 0) {
                assertNull(dialog);
            } else {
                TextView message = dialog.findViewById(android.R.id.message);
                // The type's name is the assertion message, so a failure names the type that
                // failed.
                assertEquals(type.name(), activity.getString(messages[type.ordinal()]), message.getText().toString());
                dialog.dismiss();
            }
        }
    }

    @Test
    public void upgradePopupLeadsToTheStore() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // The app core asks for it once the server names a newer app.
        activity.uiFragment.appUIListener.showUpgradePopup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming opens the store search for this app's package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pname:" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void appCoreRaisesTheUpgradePopupThroughItsListener() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // The call comes from the app core side, so this checks the listener route to the UI and
        // not just the popup itself.
        ShadowRenlanoAppCoreJNI.showUpgradePopup();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.IAD_UpdateAvailbleMsg), message.getText().toString());
    }

    /**
     * Throws if no snackbar is on screen; the tests first assert its absence with findViewById
     * where that is expected.
     */
    static String message(RenlanoMainActivity activity) {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
