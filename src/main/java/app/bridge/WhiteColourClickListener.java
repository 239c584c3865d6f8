package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnClickListener implementation for debug log view white debug text colour button
 */
public class WhiteColourClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView debug view object
     */
    public WhiteColourClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View view) {
        // The colour name is saved before the text is recoloured so the choice persists.
        debugView.mPreferencesManager.setDebugTextColour("white");
        debugView.setTextColour(ColourIds.blipparsdk_white);
    }
}
