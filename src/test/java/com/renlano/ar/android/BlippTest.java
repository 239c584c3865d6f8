/*
 * Drives the blipp lifecycle by calling the engine callbacks directly and idling the main looper
 * between steps. It then checks the SDK fragment's views, the detection state, the dialogs and the
 * commands sent back to the engine. Every test starts behind the licence check, and most first
 * bring a blipp to running with runBlipp(). Where an assertion follows a callback with no idle,
 * the test expects that handling to be synchronous.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.DetectionTypes;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.BlippRunningState;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;
import com.renlano.ar.android.sdk.internal.ShareType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.EnumSet;

import app.support.bridge.BlippLoadStage;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** From a detection to a running blipp and back to scanning, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class BlippTest {
    /**
     * Every callback for the first blipp uses this address, and fragment.getBlippContext() is
     * matched against it.
     */
    private static final String ADDRESS = "renlano://blipp/42";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine detects the marker, loads the blipp and runs it. */
    private static RenlanoSDKFragment runBlipp(RenlanoMainActivity activity) {
        // The callbacks arrive in the engine's order: detection, a load stage, loaded, then
        // running in the Peeled state. The idle after detection lets the main thread act on it
        // before loading begins.
        ShadowSdkCallbacksJNI.detect(ADDRESS, "marker-42");
        idle();
        ShadowSdkCallbacksJNI.loading(ADDRESS, BlippLoadStage.BlippCreated.index);
        ShadowSdkCallbacksJNI.loaded(ADDRESS);
        ShadowSdkCallbacksJNI.running(ADDRESS, BlippRunningState.Peeled.swigValue());
        // a second on, as a user would tap (a tap within 750 ms of the clock's start is dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.sdkFragment;
    }

    /**
     * Built fresh for each request from ShadowSdkCallbacksJNI's blipp for ADDRESS. It is the
     * context that the function handler's requests carry.
     */
    private static BlippEngineContext engineContext() {
        return new BlippEngineContext(ShadowSdkCallbacksJNI.blipp(ADDRESS), false);
    }

    @Test
    public void detectedBlippRunsWithItsUiAndCloseRestartsDetection() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        // Detection is on once the licence check passes, goes off while a blipp runs, and the
        // close button turns it back on.
        assertTrue(Renlano.getSDK().isDetecting());

        RenlanoSDKFragment fragment = runBlipp(activity);
        assertEquals(ADDRESS, fragment.getBlippContext().getBlippAddress());
        assertFalse(Renlano.getSDK().isDetecting());
        assertEquals(View.VISIBLE, fragment.mBlippUiContainer.getVisibility());
        assertEquals(View.VISIBLE, fragment.mCloseButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.mNavBar.getVisibility());

        // The idle lets the close run through before the context and detection are checked.
        fragment.mCloseButton.performClick();
        idle();
        assertNull(fragment.getBlippContext());
        assertTrue(Renlano.getSDK().isDetecting());
    }

    @Test
    public void bottomButtonsSitInTheirTabsAndTurnWithTheDevice() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);

        int width = fragment.mNavBarWidth;
        int icon = fragment.mPhotoButton.getLayoutParams().width;
        assertTrue(width > 0);
        // Tab layout comes from mNavBarWidth and the icon width. With a width of 1080 and an icon
        // of 120, favourite sits at (270 − 120) / 2 = 75 and photo at (1080 − 120) / 2 = 480.
        // Share mirrors favourite at 1080 − 120 − 75 = 885.
        assertEquals((width / 4 - icon) / 2, leftMargin(fragment.mFavouriteButton));
        assertEquals((width - icon) / 2, leftMargin(fragment.mPhotoButton));
        assertEquals(width - icon - (width / 4 - icon) / 2, leftMargin(fragment.mSharePopupButton));

        // the sensor reports the device turned onto its side
        fragment.mOrientationPlugin.state.orientationListener.onOrientationChanged(265);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(90, app.listeners.AppUtils.getSdkCore().getDeviceOrientation());
        assertEquals(90f, fragment.mPhotoButton.getRotation(), 0.01f);

        // the photo button, once its press animation ends, asks the engine for a photo share
        fragment.mPhotoButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The engine command is checked as text: the blipp id, the word share, then the Photo
        // share type's swig value.
        assertTrue(ShadowAppSupportJNI.commands.contains(
                fragment.getBlippContext().getBlippId() + " share " + ShareType.Photo.swigValue()));
    }

    @Test
    public void sensorAngleIsTakenRelativeToTheDisplayRotation() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        // The display is turned to ROTATION_90 first. A sensor reading of 180 must then give 90,
        // and 270 must give 0. Both are checked with no idle, so the mapping applies at once.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        OrientationEventListener listener = activity.sdkFragment.mOrientationPlugin.state.orientationListener;
        listener.onOrientationChanged(180);
        assertEquals(90, app.listeners.AppUtils.getSdkCore().getDeviceOrientation());
        listener.onOrientationChanged(270);
        assertEquals(0, app.listeners.AppUtils.getSdkCore().getDeviceOrientation());
    }

    /** The blipp's buttons lie under the home overlay, which steps aside from its launch until it closes. */
    @Test
    public void homeOverlayStepsAsideWhileTheBlippShows() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        View overlay = activity.findViewById(R.id.home_overlay);
        RenlanoSDKFragment fragment = runBlipp(activity);
        // Right after runBlipp the overlay is GONE. It stays so through the photo tap and is
        // VISIBLE again straight after the close tap, with no idle in between.
        assertEquals(View.GONE, overlay.getVisibility());

        MenuScreens.tapAt(fragment.mPhotoButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowAppSupportJNI.commands.contains(
                fragment.getBlippContext().getBlippId() + " share " + ShareType.Photo.swigValue()));
        MenuScreens.tapAt(fragment.mCloseButton);
        assertNull(fragment.getBlippContext());
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    /**
     * Assumes RelativeLayout params; any other layout params would throw ClassCastException.
     */
    private static int leftMargin(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Test
    public void favouritePromptAndToggle() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);
        BlippContext blipp = fragment.getBlippContext();

        // The request shows the prompt with no idle. Confirming it marks the blipp a favourite,
        // and the favourite button then turns it off again and shows the removal notice.
        ShadowSdkCallbacksJNI.functionHandler.requestToFavouriteBlipp(engineContext(), true);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.blipparsdk_favourite_blipp_prompt_message),
                shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(blipp.isFavourite());

        fragment.mFavouriteButton.performClick();
        idle();
        assertFalse(blipp.isFavourite());
        // The notice text sits in a child of mFavouriteNotificationView, found by the shared
        // notification_text id.
        TextView notification = fragment.mFavouriteNotificationView.findViewById(app.bridge.ViewIds.notification_text);
        assertEquals(activity.getString(R.string.blipparsdk_blipp_removed_from_favourites_notification_text),
                notification.getText().toString());
    }

    @Test
    public void blippErrorIsShownAndItsOkRestartsDetection() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);

        ShadowSdkCallbacksJNI.error(ADDRESS, RenlanoSDKBlippErrorType.values()[4].swigValue());
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.LAUNCH_FAILED_MESSAGE), shadowOf(dialog).getMessage().toString());
        assertNull(fragment.getBlippContext());
        // a standard blipp's error does not restart detection by itself
        assertFalse(Renlano.getSDK().isDetecting());

        // Only the dialog's positive button, followed by an idle, brings back both detection and
        // the home overlay.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(Renlano.getSDK().isDetecting());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_overlay).getVisibility());
    }

    @Test
    public void engineAlertsShowAsDialogs() {
        ArSession.startBehindLicenceCheck();

        // The ordinary error alert can be dismissed by the user and the fatal one cannot. Both
        // appear without an idle.
        ShadowSdkCallbacksJNI.alertHandler.showErrorAlert("Network", "Try again later");
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try again later", shadowOf(alert).getMessage().toString());
        assertTrue(shadowOf(alert).isCancelable());

        ShadowSdkCallbacksJNI.alertHandler.showFatalErrorAlert("Engine", "Cannot continue");
        AlertDialog fatal = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cannot continue", shadowOf(fatal).getMessage().toString());
        assertFalse(shadowOf(fatal).isCancelable());
    }

    @Test
    public void blippRequestsToLoadAnotherAndToStartDetection() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);

        BlippTriggerSettings next = new BlippTriggerSettings();
        next.setAddress("renlano://blipp/43");
        // A blipp asks for another by address. One idle is enough for the switch, and the same
        // fragment then reports the new address.
        ShadowSdkCallbacksJNI.functionHandler.requestToLoadBlipp(engineContext(), next);
        idle();
        // the running blipp closes first, then the requested one launches
        assertEquals("renlano://blipp/43", fragment.getBlippContext().getBlippAddress());

        ShadowSdkCallbacksJNI.functionHandler.requestToStartDetection(engineContext());
        assertTrue(Renlano.getSDK().isDetecting());
        // Detection restarted at a blipp's request uses exactly markers and barcode markers.
        assertEquals(EnumSet.of(DetectionTypes.Markers, DetectionTypes.BarcodeMarkers), Renlano.getInternalSDK().getDetectionTypes());
    }

    @Test
    public void lateCloseOfTheOldBlippLeavesTheNewlyDetectedOneRunning() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);

        // Both the detection request and the new detection arrive before any idle. Any late
        // handling of the first blipp's close therefore runs in the idle after the new detection,
        // and the newer blipp must survive it.
        ShadowSdkCallbacksJNI.functionHandler.requestToStartDetection(engineContext());
        ShadowSdkCallbacksJNI.detect("renlano://blipp/43", "marker-43");
        idle();
        assertEquals("renlano://blipp/43", fragment.getBlippContext().getBlippAddress());
    }

    @Test
    public void loadingSpinnerFollowsItsUiElement() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();

        // Visibility follows the progressspinner element. Hiding uses INVISIBLE, not GONE, so the
        // spinner keeps its place in the layout.
        Renlano.getSDK().setUIElementVisibility("progressspinner", true);
        idle();
        assertEquals(View.VISIBLE, activity.loadingSpinner.getVisibility());

        Renlano.getSDK().setUIElementVisibility("progressspinner", false);
        idle();
        assertEquals(View.INVISIBLE, activity.loadingSpinner.getVisibility());
    }

    @Test
    public void engineBackClosesTheBlippThenLeaves() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        RenlanoSDKFragment fragment = runBlipp(activity);
        JNISDKAppNavigationHandler navigation = JNISDKAppNavigationHandler.instance();

        // The engine's back first closes the running blipp, which takes an idle. With no blipp
        // left, the next back finishes the activity straight away.
        JNIHandlersJNI.SwigDirector_JNISDKAppNavigationHandler_onBackButtonPressed(navigation);
        idle();
        assertNull(fragment.getBlippContext());
        assertFalse(activity.isFinishing());

        JNIHandlersJNI.SwigDirector_JNISDKAppNavigationHandler_onBackButtonPressed(navigation);
        assertTrue(activity.isFinishing());
    }
}
