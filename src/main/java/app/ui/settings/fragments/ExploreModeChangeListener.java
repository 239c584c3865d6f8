/*
 * Reacts to the explore-mode toggle by logging an on or off analytics event and pushing the new
 * value to the native app core.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class ExploreModeChangeListener implements Preference.OnPreferenceChangeListener
{
    /**
     * The settings fragment is accepted but not kept.
     */
    public ExploreModeChangeListener(SettingsFragment settingsFragment)
    {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // Unboxes newValue, so the preference must supply a non-null Boolean, as a two-state
        // preference does.
        boolean newExploreMode = (boolean) newValue;

        if (newExploreMode)
        {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appExploreModeOn_get());
        }
        else
        {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appExploreModeOff_get());
        }

        AppFactory.getNativeAppCore().setExploreEnabled(newExploreMode);
        // Returning true lets the preference store the new value.
        return true;
    }
}
