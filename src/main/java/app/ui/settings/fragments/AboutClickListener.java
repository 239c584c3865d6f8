/*
 * Handles a click on the about preference: it logs the about-us analytics event, then asks the
 * settings fragment's tab navigator to show the about screen, tagged "supportToAbout".
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class AboutClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment settings;

    public AboutClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appLaunchAboutUs_get());
        SettingsFragment.getTabNavigator(settings).showAboutUs("supportToAbout");

        // Returning true marks the click as handled.
        return true;
    }
}
