/*
 * Carries keyboard requests from the SDK's native side to an Android EditText. Each open, close,
 * set-text and copy request becomes a task posted to a main-thread Handler, because view and
 * input-method calls have to run there. The context and the EditText are held through weak
 * references, so this handler does not keep them alive. openKeyboard records the keyboard id, and
 * hideKeyboard later sends that id back to the SDK core with a "keyboardClose" call.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.JNIKeyboardHandler;

import java.lang.ref.WeakReference;

public class EditTextKeyboardHandler extends JNIKeyboardHandler {
    public final WeakReference<Context> contextRef;
    public final WeakReference<EditText> textRef;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty until openKeyboard stores an id; hideKeyboard reports whichever id was stored last.
     */
    public String keyboardId = "";

    public final KeyboardTextWatcher textWatcher = new KeyboardTextWatcher(this);

    public EditTextKeyboardHandler(Context context, EditText text) {
        this.contextRef = new WeakReference<>(context);
        this.textRef = new WeakReference<>(text);

        // Registered once here, while the text watcher is added when a keyboard opens.
        text.setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    public void closeKeyboard() {
        this.mainHandler.post(new DismissKeyboardTask(this));
    }

    @Override
    public void setKeyboardText(String text) {
        this.mainHandler.post(new KeyboardSetTextRunnable(this, text));
    }

    @Override
    public void openKeyboard(String id, String type, String text) {
        this.keyboardId = id;
        mainHandler.post(new ShowKeyboardTask(this, type, text));
    }

    public static void hideKeyboard(EditTextKeyboardHandler handler) {
        // Returns without hiding or notifying anything once the weakly held EditText has been
        // collected.
        if (handler.textRef.get() == null) {
            return;
        }

        final InputMethodManager imm =
                (InputMethodManager) handler.contextRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(handler.textRef.get().getWindowToken(), 0);

        // The close notification is sent only while the SDK is initialised; the soft keyboard is
        // hidden either way.
        if (Renlano.getSDK().isInitialised()) {
            AppUtils.getSdkCore().notifyCall(handler.keyboardId, "keyboardClose");
        }
    }

    @Override
    public void copyToClipboard(String text) {
        this.mainHandler.post(new ClipboardCopyRunnable(this, text));
    }
}
