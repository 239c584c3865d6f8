/*
 * Dialog button handler for going on without location: it closes the current dialog, logs the
 * skip, then sends LOCATION_WITHOUT to the presenter.
 */
package app.onboarding.permission;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;

public class LocationSkipListener implements DialogInterface.OnClickListener {

    public final OnboardingFragment fragment;

    public LocationSkipListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OnboardingFragment.getDialogs(fragment).dismissDialog();
        // Logged before handleAction, so the step recorded is the one shown when the user skipped.
        OnboardingFragment.getStepLogger(fragment).reportStep(AppAnalyticsEventsJNI.appContinueWithoutLocation_get());
        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.LOCATION_WITHOUT);
    }
}
