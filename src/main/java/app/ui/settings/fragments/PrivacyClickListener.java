/*
 * Handles a click on the privacy preference: it logs the privacy-policy analytics event, then asks
 * the settings fragment's tab navigator to show the privacy policy, tagged "supportToPrivacy".
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class PrivacyClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment settings;

    public PrivacyClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appLaunchPrivacyPolicy_get());
        SettingsFragment.getTabNavigator(settings).showPrivacyPolicy("supportToPrivacy");

        // Returning true marks the click as handled.
        return true;
    }
}
