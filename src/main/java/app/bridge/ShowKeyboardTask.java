package app.bridge;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renlano.ar.android.sdk.Renlano;

import app.listeners.AppUtils;

/**
 * Sets up and shows the keyboard for a text field held by weak reference. It does nothing if the
 * field has already been collected.
 */
public class ShowKeyboardTask implements Runnable {

    public final EditTextKeyboardHandler handler;
    public final String text;
    public final String kind;

    public ShowKeyboardTask(final EditTextKeyboardHandler handler, final String text, final String kind) {
        this.handler = handler;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        final EditTextKeyboardHandler handler = this.handler;
        final String text = this.text;
        final String kind = this.kind;
        if (handler.textRef.get() == null) {
            return;
        }
        final EditText et = handler.textRef.get();
        // The one watcher is taken off before it is added, so each edit is sent once; this runs on
        // the main thread, which the field's listeners belong to.
        et.removeTextChangedListener(handler.textWatcher);
        et.addTextChangedListener(handler.textWatcher);
        // Each branch below replaces the type outright; email and url combine the text class with
        // a variation.
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        if (kind.equals("email")) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (kind.equals("number")) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (kind.equals("phone")) {
            et.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (kind.equals("url")) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        }
        // The text is cleared before appending so that earlier content is replaced.
        handler.textRef.get().setText("");
        handler.textRef.get().append(text);
        handler.textRef.get().requestFocus();
        ((InputMethodManager) handler.contextRef.get().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(handler.textRef.get(), InputMethodManager.SHOW_IMPLICIT);
        // The open event is only sent once the SDK is initialised.
        if (Renlano.getSDK().isInitialised()) {
            AppUtils.getSdkCore().notifyCall(handler.keyboardId, "keyboardOpen");
        }
    }
}
