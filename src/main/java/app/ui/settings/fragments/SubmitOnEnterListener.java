/*
 * Lets the keyboard's Go action start the developer sign-in, the same call SubmitClickListener
 * makes for the submit preference.
 */
package app.ui.settings.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class SubmitOnEnterListener implements TextView.OnEditorActionListener {

    public final DeveloperLoginFragment developerLoginFragment;

    public SubmitOnEnterListener(DeveloperLoginFragment developerLoginFragment) {
        this.developerLoginFragment = developerLoginFragment;
    }

    @Override public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            DeveloperLoginFragment.signIn(this.developerLoginFragment);
            // Returning true consumes the Go action.
            return true;
        }
        // Any other action id returns false, leaving the text view's default handling in place.
        return false;
    }
}
