package app.sdk.core.base.bridge;

import com.renlano.ar.android.R;

/**
 * Attribute arrays and indexes that the SDK's custom views read with obtainStyledAttributes.
 */
public final class StyleableResources
{
    public static final int[] SpinningProgressView = R.styleable.SpinningProgressView;
    /**
     * These are indexes into the TypedArray obtained with SpinningProgressView, not attribute ids.
     */
    public static final int SpinningProgressView_blipparsdk_duration = R.styleable.SpinningProgressView_blipparsdk_duration;
    public static final int SpinningProgressView_blipparsdk_frameCount = R.styleable.SpinningProgressView_blipparsdk_frameCount;
}
