/*
 * Drives the collapse half of the favourite-notification animation. Each frame moves the popup's
 * top margin toward slideDistance and resizes a companion view to match, until the popup is hidden
 * at the end.
 */
package app.bridge;

import android.animation.ValueAnimator;
import android.view.View;

public class NotificationCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    public final NotificationSlideListener slideListener;

    public NotificationCollapseListener(final NotificationSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float animatedMargin = (Float) animation.getAnimatedValue();
        this.slideListener.notificationParams.topMargin = animatedMargin.intValue();

        // The anticipate curve starts with negative values; while the value is below 0 the
        // companion view is hidden with zero height, and otherwise its height follows the margin.
        if (animatedMargin < 0) {
            this.slideListener.view.setVisibility(View.GONE);
            this.slideListener.viewLayoutParams.height = 0;
        } else {
            this.slideListener.view.setVisibility(View.VISIBLE);
            this.slideListener.viewLayoutParams.height = animatedMargin.intValue();
        }

        // A ValueAnimator's final frame gives its end value, slideDistance, so this exact match
        // marks the popup as hidden. The margin is then reset to 0 so the popup can be shown again
        // later.
        if (animatedMargin == this.slideListener.slideDistance) { // Hiding the notification popup
            this.slideListener.fragment.mFavouriteNotificationView.setVisibility(View.GONE);
            this.slideListener.notificationParams.topMargin = 0;
        }

        this.slideListener.fragment.mFavouriteNotificationView.setLayoutParams(this.slideListener.notificationParams);


        this.slideListener.fragment.mCurrentSlideAnimator = null;
    }
}
