package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * Implementation of OnClickListener for the Debug Log View Expand button
 */
public class ExpandToggleClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView The DebugView object
     */
    public ExpandToggleClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View v) {
        // Toggles between expanded and contracted based on the view's current flag.
        if (debugView.mIsExpanded) {
            debugView.contract();
        } else {
            debugView.expand();
        }
    }
}
