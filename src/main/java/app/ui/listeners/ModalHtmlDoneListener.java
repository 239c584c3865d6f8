/*
 * Done button handler for the modal HTML activity: it records a close-web-view analytics event
 * carrying the current URL, then finishes with RESULT_OK.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import app.support.bridge.ServerConfig;

import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class ModalHtmlDoneListener extends OnSingleClickListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlDoneListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        StringMap args = new StringMap();
        // The URL is read while the activity is still alive, before finish, and stored under the
        // analytics URL parameter key.
        args.set(AnalyticsEventsJNI.paramUrl_get(), activity.mUrl);
        ServerConfig.sendAnalytics(AnalyticsEventsJNI.appCloseWebView_get(), args);

        // Setting the result before finish lets the caller tell a Done close (OK) apart from a
        // broadcast close (CANCELED).
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
