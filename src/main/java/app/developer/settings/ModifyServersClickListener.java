/*
 * Switches the server preset to CUSTOM, then refreshes the preset label and unlocks the URL
 * inputs. The inputs keep the previous preset's URLs as a starting point, and saveServerSettings
 * stores any edits on pause.
 */
package app.developer.settings;

import android.view.View;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;

public class ModifyServersClickListener implements View.OnClickListener {

    public final DeveloperSettingsFragment fragment;

    public ModifyServersClickListener(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppSupportJNI.ServerManager_setPresetModeToCustom();
        DeveloperSettingsFragment.updatePresetLabelFor(fragment);
        DeveloperSettingsFragment.updateServerFieldStatesFor(fragment);
    }
}
