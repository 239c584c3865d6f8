/*
 * Handles the support menu's feedback row: it sends the feedback analytics event through the
 * native binding, then asks the support fragment's tab navigator to show the feedback screen with
 * the "supportToFeedback" key.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class FeedbackClickListener implements Preference.OnPreferenceClickListener {

    public final SupportFragment supportFragment;

    public FeedbackClickListener(SupportFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    @Override public boolean onPreferenceClick(final Preference preference) {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appOpenGiveFeedbackFromSupportMenu_get());
        SupportFragment.getTabNavigator(this.supportFragment).showFeedback("supportToFeedback");
        // True marks the click as handled.
        return true;
    }
}
