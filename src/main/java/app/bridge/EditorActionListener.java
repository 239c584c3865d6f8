/*
 * Hides the keyboard and consumes the event when the editor action is Done. Any other action
 * returns false, so the default handling runs.
 */
package app.bridge;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public final EditTextKeyboardHandler handler;

    public EditorActionListener(final EditTextKeyboardHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Masking with IME_MASK_ACTION drops option flags, so Done still matches when flags are
        // set on the action id.
        if ((actionId&EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
            EditTextKeyboardHandler.hideKeyboard(handler);
            return true;
        }
        return false;
    }
}
