package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

/**
 * Copies the current page URL to the clipboard as plain text labelled "renlano", then closes the
 * share menu.
 */
public class ModalHtmlCopyListener extends OnSingleClickListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlCopyListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("renlano", activity.mUrl);
        clipboard.setPrimaryClip(clip);
        // Called after the copy, so the menu closes only once the clipboard has been written.
        activity.modalAppBar.toggleShareMenu(true, false);
    }
}
