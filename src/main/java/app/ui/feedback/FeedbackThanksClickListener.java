/*
 * Dialog click handler that sends the thanks-for-feedback analytics event through JNI, then goes
 * back with the feedback fragment's tab navigator, reached through the owner's callback.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class FeedbackThanksClickListener implements DialogInterface.OnClickListener {
    public final SubmitResultRunnable owner;

    public FeedbackThanksClickListener(SubmitResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appThanksForFeedback_get());
        FeedbackFragment.getTabNavigator(owner.callback.fragment).goBack();
    }
}
