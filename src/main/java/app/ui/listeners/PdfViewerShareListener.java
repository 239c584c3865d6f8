/*
 * Shares the viewed PDF through the system chooser: the local file path is wrapped in a content
 * URI from a FileProvider so that receiving apps can read it, and the share menu is then closed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import app.bridge.ShareUtils;
import app.bridge.StringIds;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.ui.OnSingleClickListener;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;

import java.io.File;

public class PdfViewerShareListener extends OnSingleClickListener
{
    public final PdfViewerActivity activity;

    public PdfViewerShareListener(PdfViewerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareAuthority = ShareUtils.getFileProviderAuthority();
        Uri shareUri;
        // pdfUrl must be a local file path inside a directory the FileProvider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        shareUri = FileProvider.getUriForFile(AppUtils.appContext, shareAuthority, new File(activity.pdfUrl));

        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Without this grant the receiving app could not open the content URI.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick the target app each time, and its title comes from a
        // string resource.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(StringIds.blipparsdk_share_option_text)));

        activity.appBar.toggleShareMenu(true, false);
    }
}
