/*
 * On any focus change of the code field, gained or lost, posts a KeyboardShowRunnable to the
 * field's message queue, so the soft keyboard is requested after the current event finishes.
 */
package app.ui.menu.code;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class CodeFocusListener implements View.OnFocusChangeListener {
    public final EditText codeInput;
    public final AlertDialog dialog;

    public CodeFocusListener(EditText codeInput, AlertDialog dialog) {
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        codeInput.post(new KeyboardShowRunnable(this));
    }
}
