/*
 * Lets the keyboard's Done action or an Enter key-down act like tapping the dialog's positive
 * button, but only while that button is enabled.
 */
package app.ui.menu.code;

import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class CodeEditorActionListener implements TextView.OnEditorActionListener {
    public final AlertDialog dialog;

    public CodeEditorActionListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // The enabled state is kept in step with code validity by CodeTextWatcher.
            if (dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).callOnClick();
            }
            // The key is consumed even when the button is disabled and nothing is submitted.
            return true;
        }
        return false;
    }
}
