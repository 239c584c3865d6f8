/*
 * Opens the sign-out confirmation dialog when the account screen's sign-out row is tapped; that
 * dialog's positive button navigates back through GoBackClickListener.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

public class SignOutClickListener implements Preference.OnPreferenceClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public SignOutClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        AccountSettingsFragment.showSignOutDialog(this.accountSettingsFragment);
        // True marks the click as handled.
        return true;
    }
}
