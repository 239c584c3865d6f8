/*
 * Done button handler for the PDF viewer: it logs the same close-web-view analytics event as the
 * HTML viewer, with the PDF location as the URL, then finishes.
 */
package app.ui.listeners;

import android.view.View;

import app.support.bridge.ServerConfig;

import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;

public class PdfViewerDoneListener extends OnSingleClickListener
{
    public final PdfViewerActivity activity;

    public PdfViewerDoneListener(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        StringMap args = new StringMap();
        args.set(AnalyticsEventsJNI.paramUrl_get(), activity.pdfUrl);
        ServerConfig.sendAnalytics(AnalyticsEventsJNI.appCloseWebView_get(), args);

        // -1 is the value of Activity.RESULT_OK, the same result the close receiver sets.
        activity.setResult(-1);
        activity.finish();
    }
}
