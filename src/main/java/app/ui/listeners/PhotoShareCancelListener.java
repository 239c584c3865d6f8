/*
 * Cancel handler for the photo share screen: it records a screenshot-cancel analytics event,
 * finishes with the activity's own result, and sets the exit transition.
 */
package app.ui.listeners;

import android.view.View;

import app.bridge.AnimationResources;

import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class PhotoShareCancelListener extends OnSingleClickListener
{
    public final PhotoShareFragmentActivity activity;

    public PhotoShareCancelListener(PhotoShareFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.appTapScreenshotCancel_get());
        activity.finishWithResult();
        // This call must follow finish to take effect. 0 means no enter animation, while the
        // closing screen uses the push-right resource.
        activity.overridePendingTransition(0, AnimationResources.blipparsdk_push_right_in);
    }
}
