/*
 * Retries starting the debug console when the keyboard's Done action fires on the port input; any
 * other action is ignored.
 */
package app.developer.settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class TelnetPortEditorListener implements TextView.OnEditorActionListener {

    public final DeveloperSettingsFragment fragment;

    public TelnetPortEditorListener(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            DeveloperSettingsFragment.startTelnetFor(fragment);
        }
        // Returning false leaves the action unconsumed, so the TextView's default Done handling
        // still runs.
        return false;
    }
}
