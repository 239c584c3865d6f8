/*
 * Sizes a frame to the width offered by its parent times a zoom scale, with the height set to that
 * scaled width times an aspect ratio, and slides it sideways through its margins. The zoomable
 * list pushes scale and offset in through setScaleFactor and setOffset and then asks for layout,
 * so onMeasure picks up the new values. The two fields are read only while measuring, so changing
 * them has no visible effect until the next layout pass.
 */
package com.renlano.ar.android.sdk.pdfrenderer;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame whose size follows its available width multiplied by the zoom scale factor,
 * with the height derived from the aspect ratio.
 */
public class PdfPageFrame extends FrameLayout implements ZoomableRecyclerView.ZoomableItem {
    /**
     * Height over width of the page; the default of 1 gives a square frame.
     */
    public float aspectRatio = 1.0f;
    public float scaleFactor = 1.0f;

    public PdfPageFrame(@NonNull Context context) {
        super(context);
    }

    public PdfPageFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfPageFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PdfPageFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the parent's width spec is used and its mode is ignored, so an
        // UNSPECIFIED spec of size 0 yields a 0 by 0 frame.
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The pixel values are passed as EXACTLY specs; at scale 2 and aspect 1.4 on 500 px this
        // asks for 1000 by 1400.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) (originalWidth*scaleFactor), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (originalWidth*scaleFactor*aspectRatio), MeasureSpec.EXACTLY)
        );
    }

    /**
     * Does not request layout itself; the caller must trigger a layout pass for the new ratio to
     * show.
     */
    public void setAspectRatio(float ratio) {
        this.aspectRatio = ratio;
    }

    /**
     * A left margin of -offset and a right margin of +offset keep the total margin at zero while
     * shifting the frame left by offset pixels: at offset 200 the visible part of a 1000 px frame
     * starts at x 200. Throws ClassCastException unless the layout params are MarginLayoutParams,
     * and takes effect on the next layout.
     */
    @Override
    public void setOffset(int offset) {
        ((ViewGroup.MarginLayoutParams)getLayoutParams()).leftMargin = -offset;
        ((ViewGroup.MarginLayoutParams)getLayoutParams()).rightMargin = offset;
    }

    @Override
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
