/*
 * Ends each watermark cycle. When fadeOut finishes and the watermark is still visible, it
 * schedules the fade pair again after a random wait and flags a new position for the next draw.
 */
package app.render.gl;

import android.animation.Animator;

import app.support.bridge.AppSupportValues;

public class WatermarkAnimatorListener implements Animator.AnimatorListener {

    public final Watermark watermark;

    public WatermarkAnimatorListener(Watermark watermark) {
        this.watermark = watermark;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (watermark.visible) {
            float maximumWaitTimeSeconds = AppSupportValues.getMaximumWaitTimeSecs();
            float minimumWaitTimeSeconds = AppSupportValues.getMinimumWaitTimeSecs();

            // Random whole-second delay between the minimum and maximum wait time
            watermark.animatorSet.setStartDelay((long) (Math.random()
                    * (maximumWaitTimeSeconds - minimumWaitTimeSeconds)
                    + minimumWaitTimeSeconds) * 1000L);

            watermark.animatorSet.start();
            watermark.positionPending = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
