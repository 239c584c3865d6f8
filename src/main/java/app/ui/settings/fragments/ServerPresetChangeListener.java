/*
 * Applies a newly picked server preset from a list preference: it maps the picked value to a
 * preset enum, shows the matching entry as the summary, has the native server manager use that
 * preset and reloads the server configuration.
 */
package app.ui.settings.fragments;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.ServerPresets;

public class ServerPresetChangeListener implements Preference.OnPreferenceChangeListener {

    public ServerPresetChangeListener(DeveloperLoginFragment developerLoginFragment) {
    }

    @Override public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final String selectedEntryValue = newValue.toString();
        final ListPreference listPreference = (ListPreference)preference;
        // findIndexOfValue returns -1 when the value is not among the entry values; nothing is
        // applied then, yet the change is still accepted below.
        final int index = listPreference.findIndexOfValue(selectedEntryValue);
        if (index != -1) {
            // Entry values must parse as integers, or parseInt throws NumberFormatException.
            final Integer serverPresetIndex = Integer.parseInt(listPreference.getEntryValues()[index].toString());
            final ServerPresets serverPreset = ServerPresets.swigToEnum(serverPresetIndex);
            // The summary is looked up by the parsed preset number, not by index; with entry
            // values "0", "1", "2", picking "2" gives index 2, preset 2 and entry 2.
            listPreference.setSummary(listPreference.getEntries()[serverPresetIndex]);
            AppSupportJNI.ServerManager_setServersForPreset(serverPreset.swigValue());
            AppFactory.getNativeAppCore().reloadServerConfig();
        }
        return true;
    }
}
