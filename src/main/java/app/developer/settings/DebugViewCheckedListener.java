/*
 * Persists the debug-view switch state into the fragment's preferences on every checked change,
 * then asks the fragment's tab navigator to refresh its debug view so the change is applied
 * without leaving the screen.
 */
package app.developer.settings;

import android.widget.CompoundButton;

public class DebugViewCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DeveloperSettingsFragment fragment;

    public DebugViewCheckedListener(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DeveloperSettingsFragment.getPreferences(fragment).setIsDebugViewEnabled(true);
        } else {
            DeveloperSettingsFragment.getPreferences(fragment).setIsDebugViewEnabled(false);
        }
        // This runs after the preference write in both branches, whichever state the switch moved
        // to.
        DeveloperSettingsFragment.getTabNavigator(fragment).refreshDebugView();
    }
}
