/*
 * Interpolator that quantises animation progress into steps of one frame of the spinning progress
 * view, so the spinner jumps between frames instead of turning smoothly.
 */
package app.ui.listeners;

import android.view.animation.Interpolator;

import com.renlano.ar.android.sdk.ui.SpinningProgressView;

public class SpinningProgressInterpolator implements Interpolator
{
    public final SpinningProgressView view;

    public SpinningProgressInterpolator(SpinningProgressView view)
    {
        this.view = view;
    }

    @Override
    public float getInterpolation(float input)
    {
        // With mFrameCount 12, input 0.55 gives floor(6.6)=6, and 6/12=0.5, so every input from
        // 0.5 to just below 0.5833 maps to 0.5.
        return (float) Math.floor(input * view.mFrameCount) / view.mFrameCount;
    }
}
