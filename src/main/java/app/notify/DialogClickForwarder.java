package app.notify;

import android.content.DialogInterface;

import com.renlano.ar.android.sdk.utilities.Utils;

/**
 * Bridges a dialog button click to the notification handler, always passing 0 whichever button was
 * pressed.
 */
public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public final Utils.NotificationResultHandler handler;

    public DialogClickForwarder(final Utils.NotificationResultHandler handler) {
        this.handler = handler;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // Callers without a handler (the PDF viewer's open in another app) pass null, as in Utils.
        if (this.handler != null) {
            this.handler.handleNotificationResult(0);
        }
    }
}
