/*
 * Pans a zoomed ZoomableRecyclerView sideways by following single-pointer scroll gestures.
 */
package app.pdf;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renlano.ar.android.sdk.pdfrenderer.ZoomableRecyclerView;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomableRecyclerView view;

    public ZoomGestureListener(ZoomableRecyclerView v) {
        super();
        view = v;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Scrolls that start with more than one pointer are consumed without panning.
        if (e1.getPointerCount() > 1) {
            return true;
        }

        // Move horizontally, then clamp to the extra width of the zoomed content.
        view.offset = view.offset + (int)distanceX;
        // Keeps the offset between 0 and the width the zoom adds. At scale 1.5 and width 1000 it
        // stays within 0..500; at scale 1 it is pinned to 0.
        view.offset = Math.min(
                Math.max(0, view.offset),
                (int)((view.scale - 1.0F) * view.viewWidth)
        );

        // Relayout and redraw so the new offset takes effect.
        view.requestLayout();
        view.invalidate();
        return true;
    }
}
