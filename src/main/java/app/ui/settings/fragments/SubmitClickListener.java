/*
 * Starts the developer sign-in when the submit preference is tapped, the same entry point
 * SubmitOnEnterListener uses from the keyboard.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

public class SubmitClickListener implements Preference.OnPreferenceClickListener {

    public final DeveloperLoginFragment developerLoginFragment;

    public SubmitClickListener(DeveloperLoginFragment developerLoginFragment) {
        this.developerLoginFragment = developerLoginFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        DeveloperLoginFragment.signIn(this.developerLoginFragment);
        return true;
    }
}
