/*
 * On each animation frame, paints the fragment's toolbar with the animator's current value, which
 * must be a boxed Integer color; any other value type fails the cast.
 */
package app.ui.feedback;

import android.animation.ValueAnimator;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RenlanoUIFragment fragment;

    public BackgroundColorAnimatorListener(RenlanoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RenlanoUIFragment.getToolbar(fragment).setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
