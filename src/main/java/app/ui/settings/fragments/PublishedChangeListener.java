/*
 * Watches the account screen's published switch; turning it off opens the unpublish confirmation,
 * while turning it on does nothing more.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

public class PublishedChangeListener implements Preference.OnPreferenceChangeListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public PublishedChangeListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public boolean onPreferenceChange(final Preference preference, final Object value) {
        if (!(Boolean)value) {
            AccountSettingsFragment.showUnpublishDialog(this.accountSettingsFragment);
        }
        // The change is always accepted, so the switch shows off while the dialog is open.
        return true;
    }
}
