/*
 * Dialog button handler for changing location settings. It closes the current dialog and sends
 * LOCATION_CHANGE_SETTINGS to the presenter. Then it logs the step and opens the app's system
 * settings page.
 */
package app.onboarding.permission;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;

public class LocationSettingsListener implements DialogInterface.OnClickListener {

    public final OnboardingFragment fragment;

    public LocationSettingsListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OnboardingFragment.getDialogs(fragment).dismissDialog();
        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.LOCATION_CHANGE_SETTINGS);
        // Logged after handleAction, so StepLogger reads the presenter's current step as it stands
        // once the event has been handled.
        OnboardingFragment.getStepLogger(fragment).reportStep(AppAnalyticsEventsJNI.appChangeSettingLocation_get());
        OnboardingFragment.launchAppDetails(fragment);
    }
}
