/*
 * Wraps EditTextKeyboardHandler.hideKeyboard for the given handler as a Runnable.
 */
package app.bridge;

public class DismissKeyboardTask implements Runnable {

    public final EditTextKeyboardHandler handler;

    public DismissKeyboardTask(final EditTextKeyboardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        EditTextKeyboardHandler.hideKeyboard(handler);
    }
}
