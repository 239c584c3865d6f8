/*
 * On a click, builds a plain-text ACTION_SEND intent holding the activity's mUrl and starts it
 * through a system chooser titled from a string resource, then calls toggleShareMenu on the
 * activity's app bar.
 */
package app.sdk.core.base.bridge.listeners;

import android.content.Intent;
import android.view.View;

import app.bridge.StringIds;

import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

/**
 * Shares the current page URL as plain text through the system chooser, then closes the share
 * menu.
 */
public class ModalHtmlShareListener extends OnSingleClickListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlShareListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v)
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.mUrl);
        // Intent.createChooser makes the system show the app picker each time instead of a
        // remembered default.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(StringIds.blipparsdk_share_option_text)));
        // The chooser is started before the menu is toggled; both arguments are passed as they
        // stand.
        activity.modalAppBar.toggleShareMenu(true, false);
    }
}
