/*
 * Runs first-run onboarding as a small state machine. Events reach handleAction from UI listeners
 * or from the camera and location permission callbacks, and they update a set of flags.
 * computeStep then derives the current step from those flags, the live camera and fine-location
 * permission state, and the Play Services prompt status. showStep records that step and acts on
 * it: it wires the welcome button, requests a permission, shows a rejection or Play Services
 * dialog, or finishes onboarding. mFragmentOnboardingView and mStepLogger are assigned from
 * outside and must be set before any event that reaches computeStep or showStep.
 */
package app.onboarding.permission;

import android.support.v7.app.AlertDialog;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

import renlano.services.PlayServicesHelper;

public class OnboardingPresenter {

    /**
     * Must be an OnboardingFragment, because computeStep and showStep cast it to that type to get
     * its context, dialogs and action button.
     */
    public OnboardingView mFragmentOnboardingView;
    /**
     * Receives the analytics events for the WELCOME and END steps.
     */
    public StepLogger mStepLogger;
    /**
     * Answers the camera and fine-location checks in computeStep and issues the permission
     * requests in showStep.
     */
    public final PermissionAuthorizerPlugin mPermissionManager;
    public OnboardingStep mCurrentStep;

    /**
     * Listed roughly in the order computeStep checks for them: camera steps, then location steps,
     * then Play Services, then END.
     */
    public enum OnboardingStep {
        WELCOME,
        REQUEST_CAMERA,
        CAMERA_REJECTED,
        REQUEST_LOCATION,
        LOCATION_REJECTED,
        REQUEST_PLAY_SERVICES,
        END
    }

    /**
     * The two CHANGE_SETTINGS events and PLAY_SERVICES_UPDATE only update flags; all the others
     * also recompute and show a step.
     */
    public enum OnboardingEvent {
        RESTORE_STATE,
        CONTINUE_BTN_SET,
        CAMERA_ALLOW,
        CAMERA_DENY,
        CAMERA_CHANGE_SETTINGS,
        LOCATION_ALLOW,
        LOCATION_DENY,
        LOCATION_WITHOUT,
        LOCATION_CHANGE_SETTINGS,
        PLAY_SERVICES_WITHOUT,
        PLAY_SERVICES_UPDATE,
    }

    /**
     * The user's choices for this presenter's lifetime. All flags start false, and computeStep
     * combines them with the live permission state, so a permission granted elsewhere overrides
     * them.
     */
    private class PermissionFlags {
        public boolean requestedCamera   = false;
        public boolean cameraRejected    = false;
        public boolean locationRejected  = false;
        public boolean locationSkipped   = false;
        public boolean playServicesSkipped = false;
        /**
         * Every event except RESTORE_STATE calls this before setting its own flag, so a new action
         * clears earlier rejections. The skip flags are left untouched, so skipping location or
         * Play Services persists.
         */
        public void markRequested() {
            requestedCamera  = true;
            cameraRejected   = false;
            locationRejected = false;
        }
    }

    /**
     * Used only at END, to write the first-launch preference.
     */
    public final PermissionGate mPermissionGate;
    public PermissionFlags mFlags = new PermissionFlags();

    public OnboardingPresenter(PermissionGate permissionGate, PlayServicesHelper playServicesHelper, PermissionAuthorizerPlugin permissionAuthorizerPlugin) {
        mPermissionGate = permissionGate;
        this.mPermissionManager = permissionAuthorizerPlugin;
    }

    /**
     * The flags are updated first and only then is the step recomputed. For example, CAMERA_DENY
     * with the camera still not granted sets requestedCamera and cameraRejected, so computeStep
     * returns CAMERA_REJECTED.
     */
    public void handleAction(OnboardingEvent action) {
        switch (action) {
            // Flags are left as they are, so the step is rebuilt from the current state. With no
            // camera permission and no earlier request, this yields WELCOME.
            case RESTORE_STATE:
                showStep(computeStep());
                break;
            // Setting requestedCamera turns WELCOME into REQUEST_CAMERA while the camera is not
            // yet granted.
            case CONTINUE_BTN_SET:
                mFlags.markRequested();
                showStep(computeStep());
                break;
            case CAMERA_ALLOW:
                mFlags.markRequested();
                showStep(computeStep());
                break;
            case CAMERA_DENY:
                mFlags.markRequested();
                mFlags.cameraRejected = true;
                showStep(computeStep());
                break;
            // The step is not recomputed here. The next event that recomputes, such as
            // RESTORE_STATE, returns CAMERA_REJECTED if the camera is still not granted, or moves
            // on if it now is.
            case CAMERA_CHANGE_SETTINGS:
                mFlags.markRequested();
                mFlags.cameraRejected = true;
                break;
            case LOCATION_ALLOW:
                mFlags.markRequested();
                showStep(computeStep());
                break;
            case LOCATION_DENY:
                mFlags.markRequested();
                mFlags.locationRejected = true;
                showStep(computeStep());
                break;
            // locationSkipped makes computeStep pass the whole location check even though the
            // permission is missing.
            case LOCATION_WITHOUT:
                mFlags.markRequested();
                mFlags.locationSkipped = true;
                showStep(computeStep());
                break;
            // As with the camera case, no step is shown until a later recompute, which returns
            // LOCATION_REJECTED while location is still missing and not skipped.
            case LOCATION_CHANGE_SETTINGS:
                mFlags.markRequested();
                mFlags.locationRejected = true;
                break;
            // playServicesSkipped forces needsPlayServices to false, so the flow can reach END.
            case PLAY_SERVICES_WITHOUT:
                mFlags.markRequested();
                mFlags.playServicesSkipped = true;
                showStep(computeStep());
                break;
            // Nothing is recomputed, so a later recompute returns REQUEST_PLAY_SERVICES again as
            // long as the helper still asks for an update.
            case PLAY_SERVICES_UPDATE:
                mFlags.markRequested();
                break;
        }
    }

    /**
     * A non-static inner class, so the permission result is routed into the enclosing presenter's
     * handleAction.
     */
    class CameraAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
        @Override
        public void onGranted() {
            handleAction(OnboardingEvent.CAMERA_ALLOW);
        }

        @Override
        public void onRejected() {
            handleAction(OnboardingEvent.CAMERA_DENY);
        }
    }

    public CameraAuthorization newCameraAuthorization() {
        return new CameraAuthorization();
    }

    /**
     * The location counterpart of CameraAuthorization, mapping the permission result to
     * LOCATION_ALLOW or LOCATION_DENY.
     */
    class LocationAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
        @Override
        public void onGranted() {
            handleAction(OnboardingEvent.LOCATION_ALLOW);
        }

        @Override
        public void onRejected() {
            handleAction(OnboardingEvent.LOCATION_DENY);
        }
    }

    public LocationAuthorization newLocationAuthorization() {
        return new LocationAuthorization();
    }

    /**
     * The checks run in a fixed order. Example one: camera granted, location missing,
     * locationRejected true and not skipped gives LOCATION_REJECTED. Example two: camera granted,
     * location skipped, and an update prompt due but not skipped gives REQUEST_PLAY_SERVICES.
     */
    public final OnboardingStep computeStep() {
        // This is evaluated before the camera check, so the view must already be set even when a
        // camera step is returned.
        boolean needsPlayServices = (PlayServicesHelper.shouldPromptForUpdate(((OnboardingFragment) mFragmentOnboardingView).getContext()) &&
                !mFlags.playServicesSkipped);

        // Rejection outranks a pending request, which outranks the welcome page. After CAMERA_DENY
        // both flags are true, and CAMERA_REJECTED wins.
        if (!mPermissionManager.hasPermission("android.permission.CAMERA")) {
            if (mFlags.cameraRejected) return OnboardingStep.CAMERA_REJECTED;
            if (mFlags.requestedCamera) return OnboardingStep.REQUEST_CAMERA;
            return OnboardingStep.WELCOME;
        }


        // A skip bypasses this block entirely, including an earlier rejection.
        if (!mPermissionManager.hasPermission("android.permission.ACCESS_FINE_LOCATION") && !mFlags.locationSkipped) {
            if (mFlags.locationRejected) return OnboardingStep.LOCATION_REJECTED;
            return OnboardingStep.REQUEST_LOCATION;
        }

        if (needsPlayServices) return OnboardingStep.REQUEST_PLAY_SERVICES;

        return OnboardingStep.END;
    }

    /**
     * Stores the step and performs its one side effect. Each branch casts the view to
     * OnboardingFragment.
     */
    public final void showStep(OnboardingStep step) {
        mCurrentStep = step;

        switch (step) {
            case WELCOME:
                // WELCOME only logs and arms the action button; the flow does not advance until
                // that button's listener runs.
                mStepLogger.reportStep(AppAnalyticsEventsJNI.appContinueOnWelcomePage1_get());
                OnboardingFragment onboardingFragment = ((OnboardingFragment) mFragmentOnboardingView);
                onboardingFragment.actionButton.setOnClickListener(new ContinueClickListener(onboardingFragment));
                return;

            // The fragment's action listener is cleared before the system request is made.
            case REQUEST_CAMERA:
                ((OnboardingFragment) mFragmentOnboardingView).clearActionListener();
                mPermissionManager.requestPermission(PermissionHost.RequestType.REQ_TYPE_CAMERA);
                return;

            case CAMERA_REJECTED: {
                OnboardingFragment cameraFragment = (OnboardingFragment) mFragmentOnboardingView;
                // The early return when the holder already reports a camera dialog keeps repeated
                // recomputes from stacking a second dialog.
                if (cameraFragment.dialogs.isDialogType(DialogHolder.DialogType.CAMERA)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(cameraFragment.getContext());
                builder.setTitle(cameraFragment.getContext().getResources()
                        .getString(R.string.ONB_PERMISSION_TitleCameraRejected));
                builder.setMessage(cameraFragment.getContext().getResources()
                        .getString(R.string.ONB_PERMISSION_MessageCameraRejected));
                // The dialog cannot be cancelled, so the change-settings button is its only exit.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ONB_PERMISSION_ButtonChangeSettings, new CameraSettingsListener(cameraFragment));
                // The shown dialog and its type are stored in the holder, which is what the check
                // above reads.
                DialogHolder holder = cameraFragment.dialogs;
                AlertDialog dialog = builder.show();
                DialogHolder.DialogType type = DialogHolder.DialogType.CAMERA;
                holder.dialog = dialog;
                holder.dialogType = type;
                return;
            }

            case REQUEST_LOCATION:
                ((OnboardingFragment) mFragmentOnboardingView).clearActionListener();
                mPermissionManager.requestPermission(PermissionHost.RequestType.REQ_TYPE_LOCATION);
                return;

            case LOCATION_REJECTED: {
                OnboardingFragment locationFragment = (OnboardingFragment) mFragmentOnboardingView;
                if (locationFragment.dialogs.isDialogType(DialogHolder.DialogType.LOCATION)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(locationFragment.getContext());
                builder.setTitle(locationFragment.getContext().getResources()
                        .getString(R.string.ONB_PERMISSION_TitleLocationRejected));
                builder.setMessage(locationFragment.getContext().getResources()
                        .getString(R.string.ONB_PERMISSION_MessageLocationRejected));
                builder.setCancelable(false);
                // Location offers two exits: continue without location (positive button) or change
                // settings (negative button).
                builder.setPositiveButton(R.string.ONB_PERMISSION_ButtonContinueNoLocation, new LocationSkipListener(locationFragment));
                builder.setNegativeButton(R.string.ONB_PERMISSION_ButtonChangeSettings, new LocationSettingsListener(locationFragment));
                DialogHolder holder = locationFragment.dialogs;
                AlertDialog dialog = builder.show();
                DialogHolder.DialogType type = DialogHolder.DialogType.LOCATION;
                holder.dialog = dialog;
                holder.dialogType = type;
                return;
            }

            case REQUEST_PLAY_SERVICES: {
                ((OnboardingFragment) mFragmentOnboardingView).clearActionListener();
                OnboardingFragment playServicesFragment = (OnboardingFragment) mFragmentOnboardingView;
                // The same guard against a duplicate dialog, keyed on SERVICES.
                if (playServicesFragment.dialogs.isDialogType(DialogHolder.DialogType.SERVICES)) return;

                // The count picks the negative label: 0 gives Skip, 1 gives Remind me later, and
                // any other value gives Ok got it. All three share the skip listener.
                int updateStatus = PlayServicesHelper.getUpdatePromptCount(playServicesFragment.getContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(playServicesFragment.getContext());
                builder.setTitle(playServicesFragment.getContext().getResources().getString(R.string.ONB_PLAY_SVCS_DISABLED_Title));
                builder.setMessage(playServicesFragment.getContext().getResources().getString(R.string.ONB_PLAY_SVCS_DISABLED_Detail));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ONB_PLAY_SVCS_DISABLED_settings, new PlayServicesUpdateListener(playServicesFragment));
                // The negative button label depends on the Play Services update status
                builder.setNegativeButton(updateStatus != 0
                        ? updateStatus != 1 ? R.string.ONB_PLAY_SVCS_VER_ok_got_it
                        : R.string.ONB_PLAY_SVCS_VER_Remind_me_later : R.string.ONB_PLAY_SVCS_VER_Skip, new PlayServicesSkipListener(playServicesFragment));
                DialogHolder holder = playServicesFragment.dialogs;
                AlertDialog dialog = builder.show();
                DialogHolder.DialogType type = DialogHolder.DialogType.SERVICES;
                holder.dialog = dialog;
                holder.dialogType = type;
                return;
            }

            // Writing false to the first-launch preference means PermissionGate then depends only
            // on the camera permission. The parent fragment must be a RenlanoUINavigation, or the
            // cast throws.
            case END:
                mStepLogger.reportStep(AppAnalyticsEventsJNI.appContinueToStartBlipping_get());
                mPermissionGate.preferences.setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
                ((RenlanoUINavigation) (((OnboardingFragment) mFragmentOnboardingView).getParentFragment())).onboardingFinished();
                break;

        }
    }

}
