/*
 * Fading text overlay drawn on a render view's canvas. Two value animators, played in sequence,
 * raise and then lower the paint alpha through the fade listeners. While the watermark is visible,
 * WatermarkAnimatorListener restarts the pair after a random wait and sets positionPending, so the
 * next draw picks a fresh random spot inside the screen border.
 */
package app.render.gl;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.support.bridge.AppSupportValues;

public final class Watermark {
    public Paint paint = new Paint();
    public boolean visible = false;
    public ValueAnimator fadeIn = null;
    /**
     * Replaced in the constructor by a fade that starts from the configured maximum alpha.
     */
    public ValueAnimator fadeOut = ValueAnimator.ofInt(200, 0);
    public AnimatorSet animatorSet = new AnimatorSet();
    public int x = 0;
    public int y = 0;
    public boolean positionPending = true;
    public String text = "";

    public Watermark(Context context) {
        // Starts as fully transparent white, so nothing shows until fadeIn runs.
        paint.setColor(Color.argb(0, 255, 255, 255));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(24.0F * density);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        // The maximum alpha is the configured fraction of 255, truncated; a fraction of 0.5 gives
        // 127.
        final float maxAlphaValue = 255 * AppSupportValues.getMaxAlphaValue();
        fadeIn = ValueAnimator.ofInt(0, (int) maxAlphaValue);
        fadeOut = ValueAnimator.ofInt((int) maxAlphaValue, 0);
        text = AppSupportValues.getDemoText();
        fadeIn.setDuration(500L);
        fadeIn.addUpdateListener(new WatermarkFadeInListener(this));
        fadeOut.setDuration(500L);
        // The configured display time in seconds becomes the delay in milliseconds before fadeOut
        // starts.
        fadeOut.setStartDelay(1000 * AppSupportValues.getWatermarkDisplayDurationSecs());
        fadeOut.addUpdateListener(new WatermarkFadeOutListener(this));
        fadeOut.addListener(new WatermarkAnimatorListener(this));
        animatorSet.playSequentially(fadeIn, fadeOut);
    }

    public void setVisible(boolean visible) {
        // Only a change of state does anything, so repeated calls do not restart the cycle.
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                animatorSet.setStartDelay(0L);
                animatorSet.start();
            } else {
                animatorSet.cancel();
                fadeOut.reverse();
            }
        }
    }

    public void draw(Canvas canvas) {
        if (positionPending) {
            positionPending = false;
            int cwidth = canvas.getWidth();
            int cheight = canvas.getHeight();
            float border = AppSupportValues.getScreenDeadzonePercentage();

            // With a border of 0.1 and a width of 1000, x falls in [100, 900); centred alignment
            // makes x the middle of each line, and y is the baseline of the first line.
            x = (int) ((Math.random() * (1.0F - 2 * border) + border) * cwidth);
            y = (int) ((Math.random() * (1.0F - 2 * border) + border) * cheight);

        }

        int textX = x;
        int textY = y;
        for (String line : text.split("\n")) {
            canvas.drawText(line, textX, textY, paint);
            // Each further line is drawn one text height lower, measured from ascent to descent.
            textY += paint.descent() - paint.ascent();
        }
    }
}
