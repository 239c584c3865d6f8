/*
 * Runnable that opens HTML content through the activity result mediator. Local content is sent to
 * the embedded PDF viewer intent with a NotificationResultCallback, remote content to a modal HTML
 * intent with a NotificationResultListener, and the run is skipped when the client reference has
 * been cleared.
 */
package app.bridge;

import android.content.Intent;
import android.os.Build;

import com.renlano.ar.android.sdk.AppNavigationHandlerClient;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.HtmlConfig;

public class HtmlOpenTask implements Runnable {
    public final AppNavigationBridge owner;
    public final HtmlConfig htmlConfig;

    public HtmlOpenTask(AppNavigationBridge owner, HtmlConfig htmlConfig) {
        this.owner = owner;
        this.htmlConfig = htmlConfig;
    }

    @Override public void run() {
        AppNavigationHandlerClient client = AppNavigationBridge.getClientRef(owner).get();
        // The client may have been released before this task runs.
        if (client == null) {
            return;
        }
        // Local configs are opened in the embedded PDF viewer.
        if (htmlConfig.getIsLocal()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                BLog.d("open embedded PDF viewer");
                Intent newIntent = AppNavigationBridge.pdfIntentFor(owner, client, htmlConfig);
                AppNavigationBridge.getActivityResultMediator(owner).startActivityForResult(newIntent,
                        new NotificationResultCallback(this));
            }
            else {
                BLog.d("open embedded PDF viewer");
                Intent newIntent = AppNavigationBridge.pdfIntentFor(owner, client, htmlConfig);
                AppNavigationBridge.getActivityResultMediator(owner).startActivityForResult(newIntent,
                        new NotificationResultCallback(this));
            }
        } else {
            BLog.d("startModalHTML =" + htmlConfig.getUrl());
            // Remote content uses the HTML intent, and its result is reported through a listener
            // rather than the callback used for local files.
            Intent newIntent = AppNavigationBridge.htmlIntentFor(owner, client, htmlConfig, true);

            AppNavigationBridge.getActivityResultMediator(owner).startActivityForResult(newIntent,
                            new NotificationResultListener(this));
        }
    }
}
