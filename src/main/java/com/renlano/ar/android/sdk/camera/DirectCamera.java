/*
 * Lets native code drive the device camera. Native code constructs it, calls JNI_connectNative
 * with its handle, then calls start, stop, focus, torch and frame-release methods, each of which
 * casts cameraController to CameraPreview. JNI_connectNative must come before any other JNI_
 * method, because it creates both nativeCamera and cameraController, which are null until then.
 * The started flag is copied to the native side through setActive. The orientation listener is
 * enabled on start and disabled on stop.
 */
package com.renlano.ar.android.sdk.camera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.annotation.Keep;
import android.util.DisplayMetrics;

import app.ar.camera.CameraHost;
import app.ar.camera.CameraPreview;
import app.ar.camera.CameraSink;
import app.bridge.ActivityOrientationHelper;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;

import java.util.ArrayList;
import java.util.List;

public class DirectCamera implements CameraSink {
    public static final String LOG_TAG;
    /**
     * True once the preview thread reports a successful start. It keeps JNI_start from starting
     * the thread twice and makes JNI_stop act only once.
     */
    public boolean started;
    public ActivityOrientationHelper orientationSensor;
    public DirectCameraNative nativeCamera = null;
    public CameraHost cameraController = null;

    static {
        LOG_TAG = "DirectCamera";
    }

    @Keep
    public DirectCamera() {
        BLog.tag(LOG_TAG).d("constructor()");
        orientationSensor = new ActivityOrientationHelper(AppUtils.appContext);
    }

    @Keep
    private void JNI_destroy() {
        // Frees the native side first, then removes the helper's listener from the orientation
        // watcher's callbacks and drops the reference.
        nativeCamera.destroy();
        // detach this sensor's callback from the orientation watcher
        orientationSensor.state.callbacks.remove(orientationSensor.listener);
        orientationSensor.listener = null;
    }

    @Keep
    private void JNI_releaseCameraFrame(DirectCameraFrame cameraFrame) {
        ((CameraPreview) cameraController).releaseFrame(started, cameraFrame);
    }

    @Keep
    public int JNI_cameraDirection() {
        return ((CameraPreview) cameraController).cameraId;
    }

    @Keep
    public void JNI_connectNative(long nativeCamera) {
        this.nativeCamera = new DirectCameraNative(nativeCamera);
        cameraController = new CameraPreview(this.nativeCamera, orientationSensor);
    }

    @Keep
    public void JNI_focusAtPoint(int x, int y) {
        CameraPreview preview = (CameraPreview) cameraController;
        if (preview.focusAreaSupported) {
            try {
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                // the point is relative to the screen centre with y pointing up
                int screenX = x + screenWidth / 2;
                // Example on a 1080x1920 screen: (0,0) maps to (540,960), and y=100 maps to
                // screenY=860, above the centre.
                int screenY = y * -1 + screenHeight / 2;
                // The axes are swapped here: the horizontal screen position becomes the area's y,
                // and the vertical one becomes its x.
                int areaY = CameraPreview.toFocusCoordinate(screenWidth, screenX);
                int areaX = CameraPreview.toFocusCoordinate(screenHeight, screenY);
                // A 100x100 box around the point with weight 1000, the largest weight the Camera
                // API accepts. It is used for both focus and metering.
                Rect rect = new Rect(areaX - 50, areaY - 50, areaX + 50, areaY + 50);
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                Camera.Parameters parameters = preview.camera.getParameters();
                parameters.setFocusAreas(areas);
                parameters.setMeteringAreas(areas);
                parameters.setFocusMode("auto");
                preview.camera.setParameters(parameters);
                // The focus result arrives through the preview's focusCallback.
                preview.camera.autoFocus(preview.focusCallback);
            } catch (Exception e) {
                // focusing is best effort
            }
        }
    }

    @Keep
    public boolean JNI_hasTorch() {
        return ((CameraPreview) cameraController).hasFlash();
    }

    @Keep
    public boolean JNI_isTorchEnabled() {
        return ((CameraPreview) cameraController).torchOn;
    }

    @Keep
    public void JNI_setTorchEnabled(boolean enable) {
        // On devices without a flash the request is ignored.
        if (!JNI_hasTorch()) {
            return;
        }

        ((CameraPreview) cameraController).setTorch(enable);
    }

    @Keep
    public boolean JNI_start(int direction, int width, int height) {
        // Zero sizes fall back to 1080 wide by 1920 high.
        if (width == 0) width = 1080;
        if (height == 0) height = 1920;

        // A second call while running skips the thread start. It only re-enables the orientation
        // listener and returns true.
        if (!started) {
            started = ((CameraPreview) cameraController).startCameraThread(direction, width, height);
            nativeCamera.setActive(started);
        }

        orientationSensor.state.orientationListener.enable();
        return started;
    }

    @Keep
    public void JNI_stop() {
        // The native side is marked inactive before the preview is stopped.
        if (started) {
            started = false;
            nativeCamera.setActive(started);
            ((CameraPreview) cameraController).stop();
            orientationSensor.state.orientationListener.disable();
        }
    }

    @Override
    public void finalize() throws Throwable {
        BLog.d(LOG_TAG, "finalize()");
        super.finalize();
    }
}
