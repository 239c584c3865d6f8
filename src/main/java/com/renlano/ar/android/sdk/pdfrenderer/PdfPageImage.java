/*
 * Measures an image view at exactly the offered width and a height of that width times an aspect
 * ratio, ignoring the height spec and the drawable's own size.
 */
package com.renlano.ar.android.sdk.pdfrenderer;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose height is its measured width multiplied by the aspect ratio.
 */
public class PdfPageImage extends AppCompatImageView {
    public float aspectRatio = 1.0F;

    public PdfPageImage(Context context) {
        super(context, null, 0);
    }

    public PdfPageImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PdfPageImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

        // With aspect 1.4 and 500 px this gives 500 by 700; the float product is truncated toward
        // zero.
        setMeasuredDimension(originalWidth, (int) ((float) originalWidth * aspectRatio));
    }

    /**
     * Does not request layout; the new ratio applies at the next measure.
     */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
    }
}
