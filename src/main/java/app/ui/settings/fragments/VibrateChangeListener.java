/*
 * Reacts to the vibrate-on-scan toggle by logging an on or off analytics event and writing the new
 * value into the settings fragment's app settings.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
    public final SettingsFragment settings;

    public VibrateChangeListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // Unboxes newValue, so the preference must supply a non-null Boolean.
        boolean newVibrationMode = (boolean) newValue;

        if (newVibrationMode)
        {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appVibrateOnBlippOn_get());
        }
        else
        {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appVibrateOnBlippOff_get());
        }

        // The value is set first and then save is called, so the change is stored through the app
        // settings object.
        SettingsFragment.getAppSettings(settings).setVibrateEnabled(newVibrationMode);
        SettingsFragment.getAppSettings(settings).save();
        // Returning true lets the preference keep the new value.
        return true;
    }
}
