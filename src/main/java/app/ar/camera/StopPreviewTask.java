/*
 * Runs on the camera thread when stop posts it. Under cameraLock it stops the preview, releases
 * the camera and clears the reference, then quits the thread's looper and releases the waiting
 * caller.
 */
package app.ar.camera;

import com.renlano.ar.android.sdk.BLog;

import java.util.concurrent.CountDownLatch;

public class StopPreviewTask implements Runnable {
    public final CameraPreview preview;
    public final CountDownLatch latch;

    public StopPreviewTask(CameraPreview preview, CountDownLatch latch) {
        this.preview = preview;
        this.latch = latch;
    }

    @Override
    public void run() {
        synchronized (CameraPreview.getCameraLock(preview)) {
            if (CameraPreview.getCamera(preview) != null) {
                try {
                    // A failing stopPreview is only logged, so release still runs.
                    CameraPreview.getCamera(preview).stopPreview();
                } catch (RuntimeException e) {
                    BLog.tag(CameraPreview.TAG).e("JNI_stop():Runnable", e);
                }
                CameraPreview.getCamera(preview).release();
                CameraPreview.setCamera(preview, null);
            }

            //Destroy the handler
            CameraPreview.releaseHandler(preview);

            latch.countDown();
        }
    }
}
