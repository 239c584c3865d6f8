package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnClickListener implementation for debug log view hide textures button
 */
public class HideTexturesClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView debug view object
     */
    public HideTexturesClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View view) {
        // Stores the button's checked state first so the refresh below reads the new value.
        debugView.mPreferencesManager.setBoolValue("debug_mode_hide_textures", debugView.mHideTexturesButton.isChecked());
        debugView.updateDebugOptions(debugView.getContext());
    }
}
