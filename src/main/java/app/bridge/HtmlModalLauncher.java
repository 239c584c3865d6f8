/*
 * A Runnable that opens the modal HTML activity for one HtmlConfig when run. It resolves the
 * navigation client through the bridge's reference, builds the intent with the bridge, and starts
 * it through the bridge's activity-result mediator. Its HtmlModalResultCallback later forwards the
 * result code to the notification handler.
 */
package app.bridge;

import android.content.Intent;

import com.renlano.ar.android.sdk.AppNavigationHandlerClient;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.HtmlConfig;

import app.parcel.ObjectHelper;

/**
 * Task that starts the modal HTML activity for the given config.
 */
public class HtmlModalLauncher implements java.lang.Runnable
{
    public final AppNavigationBridge host;
    public final HtmlConfig config;

    public HtmlModalLauncher(AppNavigationBridge bridge, HtmlConfig config)
    {
        this.host = bridge;
        this.config = config;
    }

    public void run()
    {
        AppNavigationHandlerClient client = AppNavigationBridge.getClientRef(host).get();
        // If the client reference has been cleared, nothing is launched and no result callback is
        // registered.
        if (client == null)
            return;
        BLog.d(ObjectHelper.newBuilder("startModalHTML =").append(config.getUrl()).toString());
        Intent intent = AppNavigationBridge.htmlIntentFor(host, client, config, false);
        AppNavigationBridge.getActivityResultMediator(host).startActivityForResult(intent, new HtmlModalResultCallback(this));
    }
}
