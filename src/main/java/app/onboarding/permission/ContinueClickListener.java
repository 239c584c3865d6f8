/*
 * Click handler for the onboarding action button: it logs the continue step, then sends
 * CONTINUE_BTN_SET to the presenter.
 */
package app.onboarding.permission;

import android.view.View;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;

public class ContinueClickListener implements View.OnClickListener {

    public final OnboardingFragment fragment;

    public ContinueClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logged before handleAction, so the step recorded is the one shown when the user tapped.
        OnboardingFragment.getStepLogger(fragment).reportStep(AppAnalyticsEventsJNI.appContinueOnWelcomePage2_get());
        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.CONTINUE_BTN_SET);
    }
}
