package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * Implementation of OnClickListener for the Debug Log View's text.
 */
public class DebugLogToggleListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * Construct the OnClickListener.
     *
     * @param debugView The DebugView object
     */
    public DebugLogToggleListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View v) {
        // Toggles the log between shown and hidden from its current visibility.
        if (debugView.mDebugTextView.getVisibility() == View.VISIBLE) {
            debugView.setDebugLogVis(false, true);
        } else {
            debugView.setDebugLogVis(true, true);
        }
    }
}
