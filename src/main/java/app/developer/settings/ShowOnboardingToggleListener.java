/*
 * On each click, stores the string "dummy" under the show-onboarding preference key when the
 * switch is on, and an empty string when it is off. Only non-emptiness matters, since the fragment
 * restores any non-empty value as checked.
 */
package app.developer.settings;

import android.view.View;
import android.widget.Switch;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class ShowOnboardingToggleListener extends OnSingleClickListener {

    public final DeveloperSettingsFragment fragment;
    public final Switch switchView;

    public ShowOnboardingToggleListener(DeveloperSettingsFragment fragment, Switch switchView) {
        this.fragment = fragment;
        this.switchView = switchView;
    }

    @Override
    public void onSingleClick(View v) {
        // isChecked already holds the new state, because a Switch toggles itself before its click
        // listeners run.
        if (switchView.isChecked()) {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_showOnboarding_get(), "dummy");
        } else {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_showOnboarding_get(), "");
        }
    }
}
