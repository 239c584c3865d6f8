/*
 * Handles a click by storing the checked state of the DebugView's bounding-box button under the
 * "debug_mode_show_bounding_boxes" preference, then asking the DebugView to reapply its debug
 * options.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

public class BoundingBoxDebugToggleListener implements View.OnClickListener {
    public final DebugView debugView;

    public BoundingBoxDebugToggleListener(DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(View view) {
        debugView.mPreferencesManager.setBoolValue(
                "debug_mode_show_bounding_boxes",
                debugView.mBoundingBoxButton.isChecked());
        debugView.updateDebugOptions(debugView.getContext());
    }
}
