/*
 * Handles a click on the support preference: it logs the open-support-menu analytics event, then
 * asks the settings fragment's tab navigator to show the support screen, tagged "support".
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class SupportClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment settings;

    public SupportClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appOpenSupportMenu_get());
        SettingsFragment.getTabNavigator(settings).showSupport("support");

        // Returning true marks the click as handled.
        return true;
    }
}
