/*
 * Adds pinch zoom and horizontal panning to a vertically scrolled list whose direct children
 * implement ZoomableItem. A ScaleGestureDetector updates the shared scale, kept between 1 and 3,
 * and the horizontal offset, then scrolls vertically to keep the pinch focus in place and requests
 * layout. onMeasure and onChildAttachedToWindow then push scale and offset into the children and
 * ask them to re-measure. Touch events reach the scale detector first, and only single-finger
 * events go on to the gesture detector and normal list scrolling.
 */
package com.renlano.ar.android.sdk.pdfrenderer;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.pdf.ZoomGestureListener;

/**
 * CAUTION: abstraction leak, this class expects its immediate childs to implement ZoomableItem.
 */
public class ZoomableRecyclerView extends RecyclerView {
    public ScaleGestureDetector scaleGestureDetector;
    public GestureDetectorCompat gestureDetector;
    public float scale = 1f;
    /**
     * Pinch focus in view coordinates, captured in onScaleBegin and read by every later onScale
     * step of the same gesture.
     */
    public PointF focusPoint;
    /**
     * Horizontal pan in pixels, kept by clampOffset within 0 to (scale - 1) times viewWidth.
     */
    public int offset = 0;
    /**
     * Set in onMeasure; until the first measure it is 0, so clampOffset forces the offset to 0.
     */
    public int viewWidth;

    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initGestureDetectors passes it to the detector.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener = new ZoomGestureListener(this);

    /**
     * Every direct child must implement this; the casts in onChildAttachedToWindow and onMeasure
     * throw ClassCastException otherwise.
     */
    public interface ZoomableItem {
        void requestLayout();
        void setOffset(int offset);
        void setScaleFactor(float scaleFactor);
    }

    public ZoomableRecyclerView(Context context) {
        super(context, null, 0);
        initGestureDetectors(context);
    }

    public ZoomableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initGestureDetectors(context);
    }

    public ZoomableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetectors(context);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        // A newly attached or recycled child receives the current scale and offset, so it is not
        // drawn at an earlier zoom state.
        ZoomableItem item = (ZoomableItem) child;

        item.setScaleFactor(scale);
        item.setOffset(offset);
        child.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only currently attached children are updated here; others receive the values when they
        // attach.
        for (int i = 0; i < getLayoutManager().getChildCount(); i++) {
            ZoomableItem view = (ZoomableItem) getLayoutManager().getChildAt(i);

            view.setScaleFactor(scale);
            view.setOffset(offset);
            view.requestLayout();
        }

        requestLayout();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent e) {
        // The scale detector sees every event, including single-pointer ones, so it can track
        // where a pinch starts and ends.
        scaleGestureDetector.onTouchEvent(e);

        // Multi-finger events are consumed here so they neither scroll the list nor reach the tap
        // and fling detector.
        if (e.getPointerCount() > 1) return true;

        gestureDetector.onTouchEvent(e);

        return super.onTouchEvent(e);
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
    }

    @Override
    public LayoutManager getLayoutManager() {
        return super.getLayoutManager();
    }

    @Override
    public boolean getChildVisibleRect(View child, Rect r, Point offset) {
        return super.getChildVisibleRect(child, r, offset);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * At scale 2 with a 500 px width the range is 0 to 500, so 700 becomes 500 and -20 becomes 0;
     * at scale 1 the result is always 0.
     */
    public final int clampOffset(int offset) {
        return Math.min(Math.max(0, offset), (int) ((scale - 1) * viewWidth));
    }

    public final void initGestureDetectors(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ZoomScaleListener());
        gestureDetector  = new GestureDetectorCompat(super.getContext(), gestureListener);

        focusPoint = new PointF();
    }

    private class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Reset before each getChildVisibleRect call, since that call overwrites the rect and
         * offset in place.
         */
        public Rect visibleRect = new Rect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
        public Point visibleOffset = new Point(0, 0);
        /**
         * Scale after the previous step, used to turn the running scale into a per-step ratio.
         */
        public float previousScale = 1.0f;
        public double scaleDelta = 1.0;
        public int scrollDelta = 0;
        public int offsetAccumulator = 0;
        public int firstVisiblePosition = -1;
        public int firstCompletelyVisiblePosition = -1;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies in the step factor, then clamps: 2.8 times 1.2 gives 3.36, clamped to 3,
            // so scaleDelta is 3 / 2.8.
            scale *= detector.getScaleFactor();
            scale = Math.max(1, Math.min(scale, 3.0f));
            scaleDelta = scale / previousScale;
            previousScale = scale;

            // Keeps the content under the focus x in place: from offset 0 with focus x 250,
            // scaling 1 to 2 gives 0 + 250 = 250, within the 0 to 500 range for a 500 px width.
            // Each term is truncated separately.
            offset = clampOffset(
                    (int) (scaleDelta*offset) +
                    (int) ((scaleDelta-1)*focusPoint.x)
            );
            // Recomputed from scratch on every step.
            offsetAccumulator = 0;

            firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            firstCompletelyVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            View firstVisibleView = ZoomableRecyclerView.this.getLayoutManager().findViewByPosition(firstVisiblePosition);

            if (firstVisiblePosition != firstCompletelyVisiblePosition) {
                visibleRect.set(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
                visibleOffset.set(0, 0);

                ZoomableRecyclerView.this.getChildVisibleRect(firstVisibleView, visibleRect, visibleOffset);

                // hidden part of the partially visible first item
                offsetAccumulator += visibleRect.top - visibleOffset.y;
            }

            // Add the height of all items before the current one
            for (int position = firstVisiblePosition-1; position >= 0; --position) {
                View view = ZoomableRecyclerView.this.getLayoutManager().findViewByPosition(position);

                // Stops at the first earlier position for which the layout manager holds no view,
                // so only heights of views it still holds are summed.
                if (view == null) break;

                offsetAccumulator += view.getMeasuredHeight();
            }

            // Scrolls by (scaleDelta - 1) times the content distance above the focus: with delta
            // 1.5, nothing above and focus y 400, it scrolls 200 px so the point under the fingers
            // stays put.
            scrollDelta = (int) (scaleDelta*(offsetAccumulator+focusPoint.y)-(offsetAccumulator+focusPoint.y));
            ZoomableRecyclerView.this.scrollBy(0, scrollDelta);
            // The resulting measure pass hands the new scale and offset to the children.
            ZoomableRecyclerView.this.requestLayout();

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The focus is taken only when the pinch starts; later focus movement is not followed.
            focusPoint.x = detector.getFocusX();
            focusPoint.y = detector.getFocusY();

            // Returning true lets the detector go on delivering onScale for this gesture.
            return true;
        }
    }
}
