/*
 * Answers autofocus results: after a successful focus pass, autofocus is cancelled on the
 * reporting camera.
 */
package app.ar.camera;

import android.hardware.Camera;

public class FocusCallback implements Camera.AutoFocusCallback {

    public FocusCallback(CameraPreview preview) {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            camera.cancelAutoFocus();
        }
    }
}
