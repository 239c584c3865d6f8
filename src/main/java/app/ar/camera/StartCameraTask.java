/*
 * Runs as the body of the "camera" thread. It prepares a looper and stores a Handler for it, opens
 * and configures the camera, then counts down the latch that startCameraThread waits on. After
 * that it loops, serving posted work such as StopPreviewTask, until releaseHandler quits the
 * looper. Both early failure paths set started to false and count the latch down before returning.
 */
package app.ar.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;

import java.util.concurrent.CountDownLatch;

public class StartCameraTask implements Runnable {
    public final CameraPreview preview;
    public final int cameraId;
    public final CountDownLatch latch;
    public final int width;
    public final int height;

    public StartCameraTask(CameraPreview preview,
                    int cameraId,
                    CountDownLatch latch,
                    int width,
                    int height) {
        this.preview = preview;
        this.cameraId = cameraId;
        this.latch = latch;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler must exist before any failure return, because stop posts through it.
        CameraPreview.setHandler(preview, new Handler());
        //Open the camera
        synchronized (CameraPreview.getCameraLock(preview)) {
            try {
                Camera.CameraInfo m_info = AppUtils.findCameraInfo(cameraId);
                // The stored id is the facing value of the looked-up camera, and that value is
                // what Camera.open receives.
                CameraPreview.setCameraId(preview, m_info.facing);
                CameraPreview.setCamera(preview, Camera.open(CameraPreview.getCameraId(preview)));
                // getDisplayRotation reads the camera set on the line above, so this must follow
                // the open.
                CameraPreview.getNativeCamera(preview).setSensorOrientation(preview.getDisplayRotation());
            } catch (RuntimeException e) {
                BLog
                        .tag(CameraPreview.TAG)
                        .e("startCameraThread():Runnable: ERROR (" +
                                e.getClass().getSimpleName() +
                                "): " +
                                e.getMessage(), e);
                CameraPreview.setStarted(preview, false);
                latch.countDown();
                return;
            }

            if (CameraPreview.getCamera(preview) == null) {
                CameraPreview.setStarted(preview, false);
                latch.countDown();
                return;
            }

            //Get the parameters and check for auto focus support
            Camera.Parameters parameters = CameraPreview.getCamera(preview)
                    .getParameters();
            // initializeCamera only picks a continuous focus mode when this flag is true.
            CameraPreview.setAutoFocus(preview, parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO));
        }
        // The preview size is chosen outside cameraLock, and the native side then learns the frame
        // size from the static fields.
        CameraPreview.applyPreviewSize(preview, width, height);
        CameraPreview.getNativeCamera(preview).setFrameSize(CameraPreview.previewWidth,
                CameraPreview.previewHeight);


        double horizontalViewAngle = CameraPreview.getCamera(preview)
                .getParameters().getHorizontalViewAngle();
        // Pinhole focal length in pixels, (width / 2) / tan(hfov / 2). For example, width 960 and
        // 60 degrees give 480 / 0.577, about 831. Results below 200 are replaced by a fixed 595.
        double fx = CameraPreview.previewWidth * 0.5 / Math.tan(horizontalViewAngle * 0.5 * Math.PI / 180.0);
        if (fx < 200.0F) {
            fx = 595.0F;
        }
        BLog.w("Focal length " + fx);
        CameraPreview.getNativeCamera(preview).setFocalLength((float) fx);
        // started reflects the initializeCamera result, and the caller reads it after the latch
        // below.
        CameraPreview.setStarted(preview, CameraPreview.initializeCameraOf(preview));

        latch.countDown();


        Looper.loop();
    }
}
