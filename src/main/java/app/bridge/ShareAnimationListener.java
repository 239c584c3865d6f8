/*
 * When the share button's animation ends, reads the button type from the view's tag and fires the
 * matching social-share event on the fragment's blipp context. The start and repeat callbacks do
 * nothing.
 */
package app.bridge;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class ShareAnimationListener implements Animation.AnimationListener {

    public final RenlanoSDKFragment fragment;
    public final ImageView view;

    public ShareAnimationListener(RenlanoSDKFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both share paths use the blipp context, so nothing happens when no blipp context is
        // loaded.
        if (this.fragment.mBlippContext == null) {
            return;
        }

        RenlanoSDKFragment.BlippButtonType buttonType = (RenlanoSDKFragment.BlippButtonType) this.view.getTag();
        // Button type ordinal 3 shares the blipp, ordinal 2 shares a photo
        switch (buttonType.ordinal()) {
            // A blipp share also sends the app-share analytics event and a tap-share event for the
            // default platform before firing the Generic share event; any other ordinal fires
            // nothing.
            case 3:
                AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.appShare_get());
                this.fragment.sendAnalyticsTapShareBlipp(AnalyticsEventsJNI.argSharingPlatformDefault_get());

                this.fragment.mBlippContext.socialShareEvent(ShareType.Generic);
                break;
            case 2:
                this.fragment.mBlippContext.socialShareEvent(ShareType.Photo);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
