/*
 * Slides the favourite-notification popup in by setting each animated value as its top margin.
 * When a frame reaches 0, it builds a collapse animator from 0 to slideDistance that waits one
 * second and then runs for 300 ms on an anticipate curve. That animator is stored as the
 * fragment's current slide animator and is driven by a NotificationCollapseListener, which shares
 * this listener's layout params, view and distance.
 */
package app.bridge;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.RelativeLayout;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;

public class NotificationSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final RenlanoSDKFragment fragment;
    public final RelativeLayout.LayoutParams notificationParams;
    /**
     * This is the collapse animator's end value; the collapse listener compares each frame against
     * it to detect when the popup is fully hidden.
     */
    public final float slideDistance;
    public final View view;
    public final RelativeLayout.LayoutParams viewLayoutParams;

    public NotificationSlideListener(final RenlanoSDKFragment fragment,
                                     final RelativeLayout.LayoutParams notificationParams,
                                     final float slideDistance,
                                     final View view,
                                     final RelativeLayout.LayoutParams viewLayoutParams) {
        this.fragment = fragment;
        this.notificationParams = notificationParams;
        this.slideDistance = slideDistance;
        this.view = view;
        this.viewLayoutParams = viewLayoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float animatedMargin = (Float) animation.getAnimatedValue();
        this.notificationParams.topMargin = animatedMargin.intValue();
        this.fragment.mFavouriteNotificationView.setLayoutParams(this.notificationParams);

        // The comparison is exact, so the collapse is scheduled only on a frame whose value is
        // exactly 0f.
        if (animatedMargin == 0f) { // Slide in complete
            ValueAnimator _animator = ValueAnimator.ofFloat(0, this.slideDistance);
            _animator.setDuration(300);
            _animator.setStartDelay(1000);
            _animator.setInterpolator(new AnticipateInterpolator());
            this.fragment.mCurrentSlideAnimator = _animator;
            _animator.addUpdateListener(new NotificationCollapseListener(NotificationSlideListener.this));
            _animator.start();
        }
    }
}
