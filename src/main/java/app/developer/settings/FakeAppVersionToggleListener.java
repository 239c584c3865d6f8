/*
 * On each click, stores the fixed version string "1.0" under the fake-app-version preference key
 * when the switch is on, and an empty string when it is off. The fragment restores the switch as
 * checked for any non-empty value.
 */
package app.developer.settings;

import android.view.View;
import android.widget.Switch;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class FakeAppVersionToggleListener extends OnSingleClickListener {

    public final DeveloperSettingsFragment fragment;
    public final Switch switchView;

    public FakeAppVersionToggleListener(DeveloperSettingsFragment fragment, Switch switchView) {
        this.fragment = fragment;
        this.switchView = switchView;
    }

    @Override
    public void onSingleClick(View v) {
        // isChecked already holds the new state, because a Switch toggles itself before its click
        // listeners run.
        if (switchView.isChecked()) {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_fakeAppVersion_get(), "1.0");
        } else {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_fakeAppVersion_get(), "");
        }
    }
}
