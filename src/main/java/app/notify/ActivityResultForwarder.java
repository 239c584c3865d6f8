/*
 * Adapts an activity result callback to a notification result handler, reporting -1 for every
 * result whatever its request code or returned intent.
 */
package app.notify;

import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.utilities.Utils;

public final class ActivityResultForwarder implements ActivityResultMediator.ActivityResultCallback {
    public final Utils.NotificationResultHandler handler;

    public ActivityResultForwarder(final Utils.NotificationResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityResult(final int requestCode, final Intent data) {
        this.handler.handleNotificationResult(-1);
    }
}
