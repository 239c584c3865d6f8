/*
 * Handles a click on the developer menu preference: it logs an open event, then uses the settings
 * fragment's tab navigator to show one of two screens, depending on whether the native user
 * profile is logged in.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class DeveloperMenuClickListener implements Preference.OnPreferenceClickListener
{
    public final SettingsFragment settings;

    public DeveloperMenuClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appOpenDeveloperMenu_get());

        // A user who is not logged in gets the developer settings screen; a logged-in user gets
        // the developer screen.
        if (!AppFactory.getNativeAppCore().getUserProfile().isLoggedIn())
        {
            SettingsFragment.getTabNavigator(settings).showDeveloperSettings("developer_settings");
        }
        else
        {
            SettingsFragment.getTabNavigator(settings).showDeveloper("developer");
        }
        // Returning true marks the click as handled.
        return true;
    }
}
