/*
 * Dialog button handler for going on without a Play services update: it closes the dialog and
 * sends PLAY_SERVICES_WITHOUT to the presenter. It also raises the stored update-prompt count
 * through PlayServicesHelper.
 */
package app.onboarding.permission;

import android.content.DialogInterface;

import renlano.services.PlayServicesHelper;

public class PlayServicesSkipListener implements DialogInterface.OnClickListener {

    public final OnboardingFragment fragment;

    public PlayServicesSkipListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OnboardingFragment.getDialogs(fragment).dismissDialog();
        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.PLAY_SERVICES_WITHOUT);
        PlayServicesHelper.incrementUpdatePromptCount(fragment.getContext());
    }
}
