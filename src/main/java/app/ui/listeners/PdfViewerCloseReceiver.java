/*
 * Finishes the PDF viewer with RESULT_OK whenever its close broadcast arrives. The intent's
 * contents are ignored, and the result is set before finish so that the caller receives it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.ui.PdfViewerActivity;

public class PdfViewerCloseReceiver extends BroadcastReceiver
{
    public final PdfViewerActivity activity;

    public PdfViewerCloseReceiver(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
