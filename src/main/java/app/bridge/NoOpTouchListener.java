package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

/**
 * OnTouchListener implementation for debug log view's click capture functionality
 */
public class NoOpTouchListener implements View.OnTouchListener {
    /**
     * @param debugView debug view object
     */
    public NoOpTouchListener(final DebugView debugView) {

    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
