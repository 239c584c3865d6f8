/*
 * Revalidates the detection code after every edit and updates the dialog to match. The positive
 * button is enabled only for a non-empty code that the native app core accepts, and the text turns
 * green or red to show the same result.
 */
package app.ui.menu.code;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppFactory;

public final class CodeTextWatcher implements TextWatcher {
    public final EditText codeInput;
    public final AlertDialog dialog;

    public CodeTextWatcher(EditText codeInput, AlertDialog dialog) {
        this.codeInput = codeInput;
        this.dialog = dialog;
    }

    /**
     * Left empty because only the final text after each change matters.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = codeInput.getText().toString();
        // An empty string is rejected here before the native check runs, so validateDetectionCode
        // is only asked about non-empty text.
        boolean valid = (code.length() > 0) && AppFactory.getNativeAppCore().validateDetectionCode(code);
        // CodeEditorActionListener reads this enabled state before submitting from the keyboard.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(valid);
        // Empty text also falls to the red branch, because valid is false for it.
        if (valid) {
            codeInput.setTextColor(dialog.getContext().getResources().getColor(R.color.code_darkgreen));
        } else {
            codeInput.setTextColor(dialog.getContext().getResources().getColor(R.color.code_darkred));
        }
    }
}
