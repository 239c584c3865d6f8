/*
 * Hands the PDF to another app through a utility helper, then finishes the viewer and asks its app
 * bar to close the share menu.
 */
package app.ui.listeners;

import android.view.View;

import com.renlano.ar.android.sdk.ui.OnSingleClickListener;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;
import com.renlano.ar.android.sdk.utilities.Utils;

public class PdfViewerSendListener extends OnSingleClickListener
{
    public final PdfViewerActivity activity;

    public PdfViewerSendListener(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        // Only the PDF location is taken from the activity; the last two arguments are passed as
        // null.
        Utils.sendPdfIntent(activity, activity.pdfUrl, null, null);
        this.activity.finish();

        activity.appBar.toggleShareMenu(true, false);
    }
}
