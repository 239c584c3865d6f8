/*
 * Runnable that opens a URL through LinkOpener in the client's activity, doing nothing if the
 * client reference has already been cleared when it runs.
 */
package app.bridge;

import android.app.Activity;

import com.renlano.ar.android.sdk.AppNavigationHandlerClient;

public class UrlOpenTask implements Runnable {
    public final AppNavigationBridge owner;
    public final String url;

    public UrlOpenTask(AppNavigationBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override public void run() {
        AppNavigationHandlerClient client = AppNavigationBridge.getClientRef(owner).get();
        if (client == null) {
            return;
        }
        Activity activity = client.getActivity();
        LinkOpener.openLink(activity, url);
    }
}
