/*
 * Puts text on the system clipboard as a plain-text clip. The keyboard handler posts this task to
 * the main thread and supplies the context through its weak reference.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardCopyRunnable implements Runnable {
    public final EditTextKeyboardHandler handler;
    public final String text;

    public ClipboardCopyRunnable(EditTextKeyboardHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public void run() {
        final ClipboardManager manager = (ClipboardManager)this.handler.contextRef.get().getSystemService(Context.CLIPBOARD_SERVICE);

        // The "appText" string is only the clip's label; pasting reads the text itself.
        final ClipData data = ClipData.newPlainText("appText", this.text);
        manager.setPrimaryClip(data);
    }
}
