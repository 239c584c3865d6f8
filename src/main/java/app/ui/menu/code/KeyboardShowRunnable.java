/*
 * Requests the soft keyboard for its CodeFocusListener's code field, using the input method
 * service taken from that listener's dialog context; it runs later from the field's message queue.
 */
package app.ui.menu.code;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardShowRunnable implements Runnable {
    public final CodeFocusListener owner;

    public KeyboardShowRunnable(CodeFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) owner.dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        inputMethodManager.showSoftInput(owner.codeInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
