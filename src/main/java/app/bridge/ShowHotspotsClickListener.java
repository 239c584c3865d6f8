package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnClickListener implementation for debug log view show hotspots button
 */
public class ShowHotspotsClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView debug view object
     */
    public ShowHotspotsClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View view) {
        // Stores the button's checked state first so the refresh below reads the new value.
        debugView.mPreferencesManager.setBoolValue("debug_mode_show_hotspots", debugView.mHotspotsButton.isChecked());
        debugView.updateDebugOptions(debugView.getContext());
    }
}
