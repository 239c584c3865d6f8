package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * ScrollToBottomTask that ensures that the debug text view is fully scrolled to the bottom.
 */
public class ScrollToBottomTask implements Runnable {
    public final DebugView debugView;

    /**
     * Creates a task that scrolls to the bottom of the scrollable debug text view.
     *
     * @param debugView debug view object
     */
    public ScrollToBottomTask(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void run() {
        // FOCUS_DOWN scrolls to the end so the newest log line is visible.
        debugView.mDebugTextScroller.fullScroll(View.FOCUS_DOWN);
    }
}
