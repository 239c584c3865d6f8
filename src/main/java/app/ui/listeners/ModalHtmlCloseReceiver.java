/*
 * Broadcast receiver that closes the modal HTML activity when a close request arrives, reporting
 * the result to the caller as cancelled.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;

public class ModalHtmlCloseReceiver extends BroadcastReceiver
{
    public final ModalHtmlActivity activity;

    public ModalHtmlCloseReceiver(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        BLog.e("ModalHTML requested close");
        // The result is set before finish so that the calling activity receives RESULT_CANCELED;
        // the intent's contents are not read.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
