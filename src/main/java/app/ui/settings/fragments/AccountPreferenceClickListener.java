/*
 * Handles taps on the main settings screen's account row by checking the native core's login state
 * at click time: a signed-in user gets the sign-out confirmation, anyone else is sent to the
 * profile screen.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppFactory;

public class AccountPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settingsFragment;

    public AccountPreferenceClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        if (AppFactory.getNativeAppCore().getUserProfile().isLoggedIn()) {
            SettingsFragment.requestSignOut(this.settingsFragment);
        }
        else {
            SettingsFragment.getTabNavigator(this.settingsFragment).showProfile();
        }
        // Returning true marks the click as handled.
        return true;
    }
}
