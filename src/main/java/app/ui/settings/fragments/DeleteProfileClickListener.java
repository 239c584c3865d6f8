/*
 * Opens the delete-profile confirmation dialog when the account screen's delete row is tapped, and
 * returns true so the preference treats the click as handled.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

public class DeleteProfileClickListener implements Preference.OnPreferenceClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public DeleteProfileClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        AccountSettingsFragment.showDeleteDialog(this.accountSettingsFragment);
        return true;
    }
}
