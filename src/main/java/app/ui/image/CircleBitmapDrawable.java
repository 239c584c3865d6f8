/*
 * Pre-renders a bitmap into a circle-masked copy once, in the constructor. draw then paints an
 * optional radial shadow and that copy on top of it. The circle's size comes from the bitmap
 * width, less a border of about 4dp taken from the application's display density. The sizes
 * reported to layout are the source bitmap's.
 */
package app.ui.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

import com.renlano.ar.android.RenlanoApplication;

/**
 * Drawable that draws a bitmap clipped to a circle, with an optional drop shadow and an
 * optional tint for the circle.
 */
public class CircleBitmapDrawable extends Drawable {

    public Paint paint;
    public Matrix matrix = new Matrix();

    public int width;
    public int height;
    public int diameter;

    public Bitmap circleBitmap;

    @ColorInt
    public int tintColor = Color.TRANSPARENT;

    public boolean shadowEnabled = true;
    public int borderWidth;

    /**
     * Create the circle version for this {@link Bitmap}. The bitmap dimensions must be identical.
     *
     * @param bitmap bitmap to be transformed
     */
    @SuppressWarnings({"SuspiciousNameCombination", "BooleanMethodIsAlwaysInverted"})
    public CircleBitmapDrawable(Bitmap bitmap) {
        // Results unused
        new Path();
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        paint = new Paint();
        paint.setAntiAlias(true);

        width = bitmap.getWidth();
        height = bitmap.getHeight();
        diameter = width; // Width and height are expected to be equal

        // Converts 4dp to pixels and rounds: at density 2.0, 4 * 2 + 0.5 = 8.5, which truncates to
        // 8. RenlanoApplication.instance must be set before construction.
        borderWidth = (int) (4 * RenlanoApplication.instance.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

        circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint copyPaint = new Paint();
        copyPaint.setAntiAlias(true);
        Canvas canvas = new Canvas(circleBitmap);
        int color = copyPaint.getColor();
        if (tintColor != 0) {
            copyPaint.setColor(tintColor);
            copyPaint.setStyle(Paint.Style.FILL);
        }
        // Uses integer math: a 100 px bitmap with a border of 8 gives center 50,50 and radius 46,
        // leaving a transparent ring around the circle.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, (bitmap.getWidth() - borderWidth) / 2, copyPaint);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Restores the original paint color so that a tint, if one was applied, does not alter the
        // bitmap pass.
        copyPaint.setColor(color);
        // SRC_IN keeps bitmap pixels only where the circle was drawn, so everything outside the
        // circle stays transparent.
        copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, copyPaint);
    }

    @SuppressWarnings({"ConstantConditions", "SuspiciousNameCombination"})
    @Override
    public void draw(Canvas canvas) {
       canvas.drawARGB(0, 0, 0, 0);
        if (shadowEnabled) {
            // The gradient radius is half of diameter + 10, so a 100 px bitmap gives 55 and the
            // gradient reaches a little past the circle. CLAMP repeats the last stop beyond that
            // radius.
            RadialGradient gradient = new RadialGradient(width * 0.5f, height * 0.5f, (diameter + 10) * 0.5f, new
                    int[]{Color.BLACK, Color.BLACK, 0x808080}, new float[]{0.0f, .7f, 1.0f}, Shader.TileMode.CLAMP);
            Paint drawablePaint = new Paint();
            drawablePaint.setAntiAlias(true);
            drawablePaint.setDither(true);
            drawablePaint.setShader(gradient);
            RectF rect = new RectF(0, 0, width, height);
            // Zero corner radii make this a plain rectangle over the full width and height.
            canvas.drawRoundRect(rect, 0.0f, 0.0f, drawablePaint);
        }
        if (circleBitmap != null) {
            // Draws with the matrix field, which is the identity unless changed through the public
            // field, so the copy lands at the canvas origin.
            canvas.drawBitmap(circleBitmap, matrix, paint);
        }
    }


    @Override
    public void setAlpha(int alpha) {
    }


    @SuppressWarnings("NullableProblems")
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }


    @Override
    public int getOpacity() {
        // Returns TRANSLUCENT because the pixels outside the circle are transparent.
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public int getIntrinsicWidth() {
        return width;
    }


    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
