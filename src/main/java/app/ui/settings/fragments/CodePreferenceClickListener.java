/*
 * Opens the code-entry dialog when the settings screen's code row is tapped, logging the tap under
 * the fragment's tag first.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;

public class CodePreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settingsFragment;

    public CodePreferenceClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        BLog.d(SettingsFragment.getLogTag(this.settingsFragment), "setupCodeEntry():onSingleClick()");
        // Uses the fragment's preferencesManager field, which SettingsFragment.onCreate creates,
        // so the fragment must have been created before a tap arrives.
        AppUtils.showEnterCodeDialog(this.settingsFragment.getContext(), this.settingsFragment.preferencesManager);
        return true;
    }
}
