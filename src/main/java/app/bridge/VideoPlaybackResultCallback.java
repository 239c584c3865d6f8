/*
 * Handles the result of the modal video activity: on the failure result code it shows an error
 * dialog, then in every case passes the result code on to the bridge's notification handler.
 */
package app.bridge;

import android.app.AlertDialog;
import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.AppNavigationHandlerClient;

public class VideoPlaybackResultCallback implements ActivityResultMediator.ActivityResultCallback {
    public final ModalVideoStarter owner;
    public final AppNavigationHandlerClient client;

    public VideoPlaybackResultCallback(ModalVideoStarter owner, AppNavigationHandlerClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == 888) {
            //Video failed to play
            AlertDialog.Builder dialog = new AlertDialog.Builder(client.getActivity());
            dialog.setTitle(StringIds.blipparsdk_error_title);
            dialog.setMessage(StringIds.blipparsdk_failed_to_play_video_error);
            dialog.setPositiveButton(StringIds.blipparsdk_tap_to_dismiss, null);
            dialog.show();
        }

        // The handler is reached through the starter's owner and is called after any dialog is
        // shown, so a failed playback still completes the notification.
        AppNavigationBridge.NotificationCallback handler = AppNavigationBridge.getNotificationHandler(owner.owner);
        handler.handleNotificationResult(resultCode);
    }
}
