/*
 * Handles a click on the terms preference: it logs the terms-of-service analytics event, then asks
 * the settings fragment's tab navigator to show the terms screen, tagged "supportToTerms".
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class TermsClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment settings;

    public TermsClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appLaunchTermsOfService_get());
        SettingsFragment.getTabNavigator(settings).showTermsNConditions("supportToTerms");

        // Returning true marks the click as handled.
        return true;
    }
}
