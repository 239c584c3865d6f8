/*
 * Replaces the EditText's content with the given text on the main thread, and does nothing once
 * the weakly held view has been collected.
 */
package app.bridge;

public class KeyboardSetTextRunnable implements Runnable {
    public final EditTextKeyboardHandler handler;
    public final String text;

    public KeyboardSetTextRunnable(EditTextKeyboardHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public void run() {
        if (handler.textRef.get() == null) {
            return;
        }

        handler.textRef.get().setText(text);
    }
}
