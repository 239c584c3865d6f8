/*
 * Shows an image that spins through an animation loaded from resources, acting as a progress
 * spinner. Each constructor loads the animation and gives it a SpinningProgressInterpolator built
 * around this view. The XML constructors first read frame count and duration from styled
 * attributes. startProgress starts the spin and shows the view, and hiding the view clears the
 * animation.
 */
package com.renlano.ar.android.sdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.bridge.AnimationResources;
import app.sdk.core.base.bridge.StyleableResources;
import app.ui.listeners.SpinningProgressInterpolator;

/**
 * View that displays a spinning image. Used to implement a progress spinner.
 */
public class SpinningProgressView extends ImageView
{
    public Animation mProgressAnim;
    /**
     * With the one-argument constructor these stay at 30 frames and 1000 ms. When read from XML
     * attributes the defaults are 12 frames and 1000 ms.
     */
    public int mFrameCount = 30;
    public int mDuration = 1000;

    public SpinningProgressView(Context context)
    {
        super(context);
        mProgressAnim = AnimationUtils.loadAnimation(getContext(), AnimationResources.blipparsdk_progress_anim);
        mProgressAnim.setDuration(mDuration);
        mProgressAnim.setInterpolator(new SpinningProgressInterpolator(this));
    }

    public SpinningProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setAnimation(attrs);
    }

    public SpinningProgressView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setAnimation(attrs);
    }

    private void setAnimation(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                StyleableResources.SpinningProgressView);
        mFrameCount = a.getInt(StyleableResources.SpinningProgressView_blipparsdk_frameCount, 12);
        mDuration = a.getInt(StyleableResources.SpinningProgressView_blipparsdk_duration, 1000);
        a.recycle();

        // Built after the attributes are read so the XML duration is the one applied.
        mProgressAnim = AnimationUtils.loadAnimation(getContext(), AnimationResources.blipparsdk_progress_anim);
        mProgressAnim.setDuration(mDuration);
        mProgressAnim.setInterpolator(new SpinningProgressInterpolator(this));
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility)
    {
        switch (visibility)
        {
            case GONE:
            case INVISIBLE:
                // Hiding clears the animation, so startProgress must be called again to spin once
                // the view is shown.
                if (mProgressAnim != null) changedView.clearAnimation();
        }
    }

    public void startProgress()
    {
        // The animation starts before the view becomes visible.
        startAnimation(mProgressAnim);
        setVisibility(VISIBLE);
    }
}
