/*
 * Drives the main activity through first-launch onboarding under Robolectric. The action button
 * starts permission requests, which answerLastRequest answers as the platform would. Refusal
 * dialogs lead to the app's page in the system settings, and comeBack simulates returning from
 * there. Later tests start past onboarding with startAfterOnboarding and release the SDK by
 * completing its licence validation. The engine then asks for a gallery photo, which exercises the
 * permission plugin's rationale, request-code filtering and refusal. Granted permissions, the
 * first-launch preference and the skip count live in the shared application, so they carry across
 * activity instances within one test.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.TextureView;
import android.widget.TextView;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;
import com.renlano.ar.android.sdk.plugins.PermissionsAuthorizerPlugin;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;
import app.onboarding.permission.UpdateAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.engine.ShadowRenlanoAppCoreJNI;

/**
 * Onboarding: continue, grant or refuse the camera and location, the Play services step, the notice
 * links; the update screen and the SDK's permission plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void grantingPermissionsFinishesOnboardingAndStartsTheCamera() {
        // The controller is kept so this activity can be paused, stopped and destroyed before the
        // second launch.
        ActivityController<RenlanoMainActivity> first = Robolectric.buildActivity(RenlanoMainActivity.class).setup();
        RenlanoMainActivity activity = first.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first request is for the camera and the second for location, the order that
        // refusedCameraLeadsToTheSettingsUntilGranted also relies on.
        answerLastRequest(activity, true);
        answerLastRequest(activity, true);
        AlertDialog playServices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt is dismissed only when it is showing. getLatestDialog may also return null if
        // no dialog was shown.
        if (playServices != null && playServices.isShowing()) {
            playServices.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(activity.uiFragment.isOnboardingState());
        assertNotNull(activity.sdkFragment);
        // The preference defaults to true when the key is absent, so reading false proves
        // onboarding wrote it.
        assertFalse(new OnboardingPrefs(activity).getBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", true));

        // A second launch skips onboarding and goes straight to the camera.
        first.pause().stop().destroy();
        RenlanoMainActivity second = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        assertFalse(second.uiFragment.isOnboardingState());
        assertNotNull(second.sdkFragment);
    }

    /** Robolectric's player has no media info for the video, so it cannot be created. */
    @Test
    public void onboardingVideoThatCannotPlayLeavesTheScreenUp() {
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        TextureView video = activity.findViewById(R.id.onboarding_video);
        // Hands the listener a surface as the TextureView would once laid out. 1080 by 1920 is
        // just a portrait size.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        // Returning false from onSurfaceTextureDestroyed tells the view the listener releases the
        // texture itself.
        assertFalse(video.getSurfaceTextureListener().onSurfaceTextureDestroyed(new SurfaceTexture(0)));
        assertTrue(activity.uiFragment.isOnboardingState());
    }

    @Test
    public void noticeLinksOpenTheirPages() {
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.tv_notice);
        Spanned text = (Spanned) notice.getText();
        // The spans are returned in text order, and the loop needs at least three of them.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] pages = {"/terms", "/privacy", "/cookies"};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(notice);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ModalHtmlActivity.class.getName(), opened.getComponent().getClassName());
            // Each link opens the modal web screen with a url extra made of the local server's
            // base address and the page path.
            assertEquals("http://localhost:8080" + pages[i], opened.getStringExtra("url"));
        }
    }

    @Test
    public void refusedCameraLeadsToTheSettingsUntilGranted() {
        ActivityController<RenlanoMainActivity> controller = Robolectric.buildActivity(RenlanoMainActivity.class).setup();
        RenlanoMainActivity activity = controller.get();
        activity.findViewById(R.id.bt_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refuses the camera, the first request, which shows the refused dialog.
        answerLastRequest(activity, false);

        // Back from the settings still refused: the dialog is shown again, since the camera cannot be skipped.
        openSettingsFromDialog(activity, DialogInterface.BUTTON_POSITIVE);
        // Returns from the settings with the camera still refused.
        comeBack(controller);
        openSettingsFromDialog(activity, DialogInterface.BUTTON_POSITIVE);
        // Grants the camera before the second return, as if it were changed in the settings.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        comeBack(controller);

        // Granted in the settings: onboarding goes on to the location step.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void refusedLocationOffersTheSettingsOrGoingOnWithout() {
        ActivityController<RenlanoMainActivity> controller = Robolectric.buildActivity(RenlanoMainActivity.class).setup();
        RenlanoMainActivity activity = controller.get();
        activity.findViewById(R.id.bt_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerLastRequest(activity, true);
        // Grants the camera, then refuses location.
        answerLastRequest(activity, false);

        // Change settings, come back still refused: the choice is offered again.
        openSettingsFromDialog(activity, DialogInterface.BUTTON_NEGATIVE);
        comeBack(controller);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Without location, the next step is the Play services prompt.
        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(next.isShowing());
        // On its first showing, the Play services prompt's negative button reads Skip, matching
        // the first label in playServicesPromptStopsAfterTheSkipLimit.
        assertEquals("Skip", next.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /** Robolectric has no Play services app: each onboarding prompts until the skips reach the limit. */
    @Test
    public void playServicesPromptStopsAfterTheSkipLimit() {
        // Location is granted up front, so each run asks only for the camera and then goes
        // straight to the Play services step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These are the negative-button labels on successive runs: three prompts with changing
        // wording, then null for the run where no prompt appears. The skip count must persist
        // across activity instances for this to hold.
        for (String label : new String[] {"Skip", "Remind me later", "OK, got it", null}) {
            // Onboarding runs again whenever the camera is not granted.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            ActivityController<RenlanoMainActivity> controller = Robolectric.buildActivity(RenlanoMainActivity.class).setup();
            RenlanoMainActivity activity = controller.get();
            activity.findViewById(R.id.bt_action).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            answerLastRequest(activity, true);

            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            if (label == null) {
                // No new prompt is shown, so the latest dialog is the one dismissed on the
                // previous run, and it must not be showing.
                assertFalse(prompt.isShowing());
            } else {
                assertTrue(prompt.isShowing());
                assertEquals(label, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
                prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Onboarding ends whether the prompt was skipped or never shown.
            assertFalse(activity.uiFragment.isOnboardingState());
            // Destroys the activity so that each run has only one main activity alive.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void updateScreenOpensTheMarket() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // The app core reports to its listeners that this version may no longer load content.
        ShadowRenlanoAppCoreJNI.privilegesDetermined(false);
        // Runs whatever the listeners posted to the main looper, including adding the update
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();

        // The update screen is looked up by tag among the UI fragment's child fragments.
        Fragment update = activity.uiFragment.getChildFragmentManager().findFragmentByTag(RenlanoUIFragment.UPDATE_APP_TAG);
        assertTrue(update instanceof UpdateAppFragment);
        assertTrue(update.isVisible());
        // the update screen covers the home overlay and keeps its touches
        MenuScreens.tapAt(activity.findViewById(R.id.tab_nav_menu));
        // Still visible after the tap on the menu tab underneath, so that tap did not close it.
        assertTrue(update.isVisible());
        MenuScreens.tapAt(update.getView().findViewById(R.id.bt_action));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market search uses the app's package name.
        assertEquals("market://search?q=pname:com.renlano.ar.android", market.getDataString());
    }

    /** The SDK's permission plugin: rationale first, then the request; only its own code's result counts. */
    @Test
    public void sdkPermissionRationaleThenGrantReachesTheCaller() {
        RenlanoMainActivity activity = startAfterOnboarding();
        startSdkBehindTheLicenceCheck();
        // The rationale flag is set for storage, so the plugin shows its explanation before
        // requesting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // The engine asks for a photo from the gallery.
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_choosePhoto(JNIMediaHandler.instance(), "onPhotoChosen");

        // This is a framework AlertDialog, unlike the support dialogs used in onboarding, so
        // ShadowAlertDialog is used to read it.
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission needed", shadowOf(rationale).getTitle().toString());
        // No request has been made yet. Accepting the rationale is what triggers it.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Only the low 16 bits are compared, because the support library packs fragment routing
        // into the upper bits of a code requested from a fragment.
        assertEquals(PermissionsAuthorizerPlugin.REQUEST_CODE_BROADCAST, request.requestCode & 0xffff);

        // The permission is granted on the shadow before any result is delivered, so a check for
        // it would already pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A result for another request code leaves the caller waiting.
        activity.sdkFragment.onRequestPermissionsResult(PermissionsAuthorizerPlugin.REQUEST_CODE_BROADCAST + 1,
                request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The pending authorisation is still held, because a result for another request code was
        // ignored.
        assertNotNull(activity.sdkFragment.mPermissionsAuthorizerPlugin.mPermissionAuthorization);
        // Delivers the result to the activity with the full recorded code, which routes it to the
        // requesting fragment.
        answerLastRequest(activity, true);
        // Once storage is granted, the gallery picker is started for a result.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void refusedSdkPermissionReachesTheCallerAsRefused() {
        RenlanoMainActivity activity = startAfterOnboarding();
        startSdkBehindTheLicenceCheck();
        JNIHandlersJNI.SwigDirector_JNIMediaHandler_choosePhoto(JNIMediaHandler.instance(), "onPhotoChosen");
        // No rationale is flagged here, so the plugin requests storage at once.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        answerLastRequest(activity, false);
        // After a refusal the plugin drops its pending authorisation and starts no picker.
        assertNull(activity.sdkFragment.mPermissionsAuthorizerPlugin.mPermissionAuthorization);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private static RenlanoMainActivity startAfterOnboarding() {
        // With the camera granted and the first-launch flag cleared, the activity built below
        // skips onboarding.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        return Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
    }

    private static void startSdkBehindTheLicenceCheck() {
        ((RenlanoSDKImpl) Renlano.getSDK()).validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The refused dialog is not cancelable; the given button opens the app's details in the system settings. */
    private static void openSettingsFromDialog(RenlanoMainActivity activity, int button) {
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertFalse(shadowOf(refused).isCancelable());
        refused.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page opened is the one for the app's own package.
        assertEquals("package:com.renlano.ar.android", settings.getDataString());
    }

    private static void comeBack(ActivityController<RenlanoMainActivity> controller) {
        // Runs onPause, onStop, onRestart, onStart and onResume, as when the user comes back from
        // the settings, then drains what those callbacks posted.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerLastRequest(RenlanoMainActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        int[] results = new int[request.requestedPermissions.length];
        // Grants on the shadow first, so permission checks agree with the results passed below.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        for (int i = 0; i < results.length; i++) {
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // As the platform does when it delivers a result: its screen closes and the next request may be made.
        shadowOf(activity).clearNextStartedActivities();
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Uses the recorded request code, so whichever component asked receives the result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
