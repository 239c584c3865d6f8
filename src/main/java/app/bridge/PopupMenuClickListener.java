package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * Implementation of OnClickListener for the Debug Log View's options button.
 */
public class PopupMenuClickListener implements View.OnClickListener {
    public final DebugView debugView;

    /**
     * @param debugView The DebugView object
     */
    public PopupMenuClickListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(final View v) {
        // Opens the debug view's options menu.
        this.debugView.showPopupMenu();
    }
}
