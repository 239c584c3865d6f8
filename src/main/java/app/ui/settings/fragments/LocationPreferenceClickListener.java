/*
 * Handles taps on the settings screen's location row by sending the change-location analytics
 * event and then opening location selection through the fragment's tab navigator.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class LocationPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settingsFragment;

    public LocationPreferenceClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appChangeLocation_get());
        // The fragment is passed as the LocationSetListener, so its onLocationSet refreshes the
        // code and location summaries after a pick.
        SettingsFragment.getTabNavigator(this.settingsFragment).showLocationSelection("select_location", this.settingsFragment);
        return true;
    }
}
