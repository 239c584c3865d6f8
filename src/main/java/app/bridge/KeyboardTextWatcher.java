package app.bridge;

import android.text.Editable;
import android.text.TextWatcher;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.Renlano;

import org.json.JSONObject;

/**
 * Forwards each edit of the keyboard the engine opened to the core, as a "keyboardChange" call on
 * the open keyboard's id carrying the whole text as a JSON string.
 */
public class KeyboardTextWatcher implements TextWatcher {
    /**
     * keyboardId is read on each edit, so it must name the keyboard that is open when the text
     * changes.
     */
    public final EditTextKeyboardHandler handler;

    public KeyboardTextWatcher(EditTextKeyboardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before the SDK is ready have no core to go to.
        if (Renlano.getSDK().isInitialised()) {
            // JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and
            // control characters, so the argument is always one JSON string.
            AppUtils.getSdkCore().notifyCall(handler.keyboardId, "keyboardChange", JSONObject.quote(s.toString()));
        }
    }
}
