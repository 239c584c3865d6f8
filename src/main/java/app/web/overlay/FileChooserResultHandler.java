/*
 * Receives the result of the chooser activity and passes the picked file URI to the stored
 * callback. When the result intent carries no data URI, it falls back to the camera file URI held
 * by the navigator in mCameraFileUri.
 */
package app.web.overlay;

import android.content.Intent;
import android.net.Uri;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.web.WebNavigator;

public class FileChooserResultHandler implements ActivityResultMediator.ActivityResultCallback {
    public final WebNavigator.AppChooserCallback callback;
    public final WebNavigator navigator;

    public FileChooserResultHandler(WebNavigator navigator, WebNavigator.AppChooserCallback callback) {
        this.navigator = navigator;
        this.callback = callback;
    }

    public void onActivityResult(int resultCode, Intent data) {
        Uri result;
        boolean useCameraUri;
        // Without returned data the picture was taken with the camera.
        if (data == null || data.getData() == null) {
            useCameraUri = true;
        } else {
            useCameraUri = false;
        }
        // Any result code other than -1 returns without calling the callback, so the callback
        // hears nothing on that path.
        if (resultCode == -1) {
            if (useCameraUri) {
                result = this.navigator.mCameraFileUri;
            } else {
                String dataString = data.getDataString();
                // A null data string is passed on to the callback as a null URI.
                result = dataString != null ? Uri.parse(dataString) : null;
            }
            this.callback.onFileChosenFromGallery(result);
        }
    }
}
