/*
 * Forwards a button tap inside a preference row to that preference's own click listener, so the
 * button acts like clicking the preference. The tap is ignored when no listener is set.
 */
package app.ui.settings.button;

import android.support.v7.preference.Preference;
import android.view.View;

import com.renlano.ar.android.app.ui.settings.preferences.ButtonPreference;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class PreferenceButtonClickListener extends OnSingleClickListener {

    public final ButtonPreference preference;

    public PreferenceButtonClickListener(ButtonPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onSingleClick(View view) {
        Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
        if (listener != null) {
            listener.onPreferenceClick(preference);
        }
    }
}
