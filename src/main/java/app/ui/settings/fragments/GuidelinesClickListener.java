/*
 * Handles the support menu's community guidelines row: it sends the guidelines analytics event
 * through the native binding, then asks the support fragment's tab navigator to show the
 * guidelines, passing its navigation key string.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class GuidelinesClickListener implements Preference.OnPreferenceClickListener {

    public final SupportFragment supportFragment;

    public GuidelinesClickListener(SupportFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appOpenCommunityGuidelines_get());
        SupportFragment.getTabNavigator(this.supportFragment).showCommunityGuidelines("supportToCommunityGuidelilnes");
        // True marks the click as handled.
        return true;
    }
}
