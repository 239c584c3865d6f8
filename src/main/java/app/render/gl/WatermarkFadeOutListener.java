/*
 * Applies each animated fadeOut value as the alpha of the white watermark paint, bringing it down
 * to transparent; repainting is left to the view's onDraw loop.
 */
package app.render.gl;

import android.animation.ValueAnimator;
import android.graphics.Color;

public class WatermarkFadeOutListener implements ValueAnimator.AnimatorUpdateListener {

    public final Watermark watermark;

    public WatermarkFadeOutListener(Watermark watermark) {
        this.watermark = watermark;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        watermark.paint.setColor(Color.argb(((Integer) valueanimator.getAnimatedValue()).intValue(), 255, 255, 255));

    }
}
