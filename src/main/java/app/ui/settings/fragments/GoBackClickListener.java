package app.ui.settings.fragments;

import android.content.DialogInterface;

/**
 * Positive button of the sign-out dialog; it navigates back.
 */
public class GoBackClickListener implements DialogInterface.OnClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public GoBackClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        AccountSettingsFragment.getAccountController(this.accountSettingsFragment).navigation.goBack();
    }
}
