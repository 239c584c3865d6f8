/*
 * Opens the current page URL in whichever app handles a VIEW intent, then closes the share menu.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class ModalHtmlOpenListener extends OnSingleClickListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlOpenListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.mUrl));
        activity.startActivity(browserIntent);
        // The toggle runs only after startActivity returns, so the menu closes while the other app
        // opens on top.
        activity.modalAppBar.toggleShareMenu(true, false);
    }
}
