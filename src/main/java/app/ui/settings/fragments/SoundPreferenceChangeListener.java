/*
 * Handles the sound switch on the settings screen by sending a sounds-on or sounds-off analytics
 * event, storing the new value in app settings and then syncing it with the SDK.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class SoundPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settingsFragment;

    public SoundPreferenceChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final boolean isEnabled = (Boolean)newValue;
        if (isEnabled) {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appSoundsOn_get());
        }
        else {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appSoundsOff_get());
        }
        // Stored before syncSoundWithSdk is called, so the sync step runs after the new value has
        // been written.
        SettingsFragment.getAppSettings(this.settingsFragment).setSoundEnabled(isEnabled);
        SettingsFragment.getAppSettings(this.settingsFragment).syncSoundWithSdk();
        // Accepting the change lets the switch keep its new state.
        return true;
    }
}
