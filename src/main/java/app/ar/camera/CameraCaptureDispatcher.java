/*
 * Fans out native camera capture callbacks to every registered CameraListener. Each frame is
 * wrapped once in a CameraFrameReader, and that one reader goes to all listeners in turn. The
 * listener set is copy-on-write, so each loop walks a snapshot, and adding or removing a listener
 * during a callback does not disturb it.
 */
package app.ar.camera;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.camera.CameraListener;
import com.renlano.ar.android.sdk.internal.CameraCaptureListener;
import com.renlano.ar.android.sdk.internal.CameraFrame;
import com.renlano.ar.android.sdk.internal.JNICameraCaptureListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CameraCaptureDispatcher extends JNICameraCaptureListener implements CameraCaptureListener {

    public final Set<CameraListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onCameraFrame(@NonNull CameraFrame jniFrame) {
        // With no listeners, the frame is not wrapped at all.
        if (listeners.isEmpty()) {
            return;
        }
        CameraFrameReader frameReader = new CameraFrameReader(jniFrame);
        for (CameraListener listener : listeners) {
            listener.onCameraFrame(frameReader);
        }
    }

    @Override
    public void onCameraStart() {
        for (CameraListener listener : listeners) {
            listener.onCameraStart();
        }
    }

    @Override
    public void onCameraStop() {
        for (CameraListener listener : listeners) {
            listener.onCameraStop();
        }
    }
}
