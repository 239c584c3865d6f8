/*
 * On each click, stores the on or off constant under the lens-development preference key to match
 * the switch. The fragment later restores the switch by comparing the stored value with
 * ServerConfig's on value, defaulting to off.
 */
package app.developer.settings;

import android.view.View;
import android.widget.Switch;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class LensDevelopmentToggleListener extends OnSingleClickListener {

    public final DeveloperSettingsFragment fragment;
    public final Switch switchView;

    public LensDevelopmentToggleListener(DeveloperSettingsFragment fragment, Switch switchView) {
        this.fragment = fragment;
        this.switchView = switchView;
    }

    @Override
    public void onSingleClick(View v) {
        // isChecked already holds the new state, because a Switch toggles itself before its click
        // listeners run.
        if (switchView.isChecked()) {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_lensDevelopmentEnabled_get(), AppSupportJNI.UserPreferenceKeys_preferenceValueOn_get());
        } else {
            DeveloperSettingsFragment.getPreferences(fragment).setStringValue(AppSupportJNI.UserPreferenceKeys_lensDevelopmentEnabled_get(), AppSupportJNI.UserPreferenceKeys_preferenceValueOff_get());
        }
    }
}
