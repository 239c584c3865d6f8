/*
 * Dialog button handler for updating Play services. It swaps the current dialog for the error
 * dialog from PlayServicesHelper and sends PLAY_SERVICES_UPDATE to the presenter. Then it shows
 * that dialog and raises the stored update-prompt count.
 */
package app.onboarding.permission;

import android.content.DialogInterface;

import com.renlano.ar.android.sdk.BLog;

import renlano.services.PlayServicesHelper;

public class PlayServicesUpdateListener implements DialogInterface.OnClickListener {

    public final OnboardingFragment fragment;

    public PlayServicesUpdateListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Returns at once while the library's dialog is already the current one, so a repeated
        // click does not replace or re-show it.
        if (OnboardingFragment.getDialogs(fragment).isDialogType(DialogHolder.DialogType.SERVICES_LIB)) {
            return;
        }
        OnboardingFragment.getDialogs(fragment).dismissDialog();

        // The new dialog and its type are stored before the presenter is told, and the event is
        // sent before the dialog is checked for null.
        OnboardingFragment.getDialogs(fragment).dialog = PlayServicesHelper.getErrorDialog(fragment.getActivity());
        OnboardingFragment.getDialogs(fragment).dialogType = DialogHolder.DialogType.SERVICES_LIB;

        OnboardingFragment.getPresenter(fragment).handleAction(OnboardingPresenter.OnboardingEvent.PLAY_SERVICES_UPDATE);

        // A missing dialog is logged and ends in a RuntimeException, after the event has already
        // been sent and before the prompt count is raised.
        if (OnboardingFragment.getDialogs(fragment).dialog == null) {
            BLog.tag(OnboardingFragment.TAG).e("ERROR on PLAY SERVICES UPDATE DIALOG");
            throw new RuntimeException("ERROR on PLAY SERVICES UPDATE DIALOG");
        }

        // Neither back nor a tap outside closes it, so it stays until the user acts on it.
        OnboardingFragment.getDialogs(fragment).dialog.setCancelable(false);
        OnboardingFragment.getDialogs(fragment).dialog.setCanceledOnTouchOutside(false);
        OnboardingFragment.getDialogs(fragment).dialog.show();
        PlayServicesHelper.incrementUpdatePromptCount(fragment.getContext());
    }
}
