/*
 * Sets the watermark paint to white with the animated alpha on each fadeIn frame; the value is an
 * Integer because the animator is built with ofInt.
 */
package app.render.gl;

import android.animation.ValueAnimator;
import android.graphics.Color;

public class WatermarkFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final Watermark watermark;

    public WatermarkFadeInListener(Watermark watermark) {
        this.watermark = watermark;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        watermark.paint.setColor(Color.argb(((Integer) valueanimator.getAnimatedValue()).intValue(), 255, 255, 255));
    }
}
