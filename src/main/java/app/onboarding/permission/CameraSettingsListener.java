/*
 * Dialog button handler for changing camera settings. It closes the current dialog and sends
 * CAMERA_CHANGE_SETTINGS to the presenter. Then it logs the step and opens the app's system
 * settings page.
 */
package app.onboarding.permission;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;

public class CameraSettingsListener implements DialogInterface.OnClickListener {

    public final OnboardingFragment fragment;

    public CameraSettingsListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OnboardingFragment.getDialogs(fragment).dismissDialog();
        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.CAMERA_CHANGE_SETTINGS);
        // Logged after handleAction, so StepLogger reads the presenter's current step as it stands
        // once the event has been handled.
        OnboardingFragment.getStepLogger(fragment).reportStep(AppAnalyticsEventsJNI.appChangeSettingCamera_get());
        OnboardingFragment.launchAppDetails(fragment);
    }
}
