package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnClickListener implementation for debug log view red debug text colour button
 */
public class RedColourClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView debug view object
     */
    public RedColourClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View view) {
        // The colour name is saved before the text is recoloured so the choice persists.
        debugView.mPreferencesManager.setDebugTextColour("red");
        debugView.setTextColour(ColourIds.blipparsdk_red);
    }
}
