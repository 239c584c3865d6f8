/*
 * Click handler that steps the modal HTML activity's web view forward one page in its history.
 */
package app.ui.listeners;

import android.view.View;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;

public class ModalHtmlForwardListener implements View.OnClickListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlForwardListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        // Any exception from the web view is logged under the activity's tag instead of reaching
        // the click dispatcher, and a null web view makes the click do nothing.
        try
        {
            if (activity.mWebview != null)
            {
                activity.mWebview.goForward();
            }
        } catch (Exception e)
        {
            BLog.tag(activity.LOG_TAG).e("onCreate():mForwardButton.onClick()", e);
        }
    }
}
