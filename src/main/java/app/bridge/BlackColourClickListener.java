package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnClickListener implementation for debug log view black debug text colour button
 */
public class BlackColourClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView debug view object
     */
    public BlackColourClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View view) {
        // The colour name is saved before the text is recoloured so the choice persists.
        debugView.mPreferencesManager.setDebugTextColour("black");
        debugView.setTextColour(ColourIds.blipparsdk_black);
    }
}
