/*
 * Runnable posted by AppNavigationBridge.startFullscreenVideo that opens VideoActivity for the
 * given URL through the owner's ActivityResultMediator, with a VideoPlaybackResultCallback
 * receiving the result.
 */
package app.bridge;

import android.content.Intent;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.AppNavigationHandlerClient;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.VideoActivity;

public class ModalVideoStarter implements Runnable {
    public final AppNavigationBridge owner;
    public final boolean isLocal;
    public final String url;

    public ModalVideoStarter(AppNavigationBridge owner, boolean local, String url) {
        this.owner = owner;
        this.isLocal = local;
        this.url = url;
    }

    @Override
    public void run() {
        // The client is looked up when the task runs; if it was collected since posting, nothing
        // happens.
        AppNavigationHandlerClient client = AppNavigationBridge.getClientRef(owner).get();
        if (client != null) {
            BLog.tag(AppNavigationBridge.TAG).d("startModalVideo");
            Intent intent = new Intent(client.getActivity(), VideoActivity.class);
            if (this.isLocal) {
                intent.putExtra("url", ObjectHelper.newBuilder("file://").append(this.url).toString());
            } else {
                intent.putExtra("url", this.url);
            }
            AppNavigationBridge.getActivityResultMediator(owner).startActivityForResult(intent, new VideoPlaybackResultCallback(this, client));
        }
    }
}
