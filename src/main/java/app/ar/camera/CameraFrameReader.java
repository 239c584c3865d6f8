/*
 * Hands out a new CameraFrameWrapper over the same internal frame on each acquireImage call, and
 * each wrapper locks that frame when it is created.
 */
package app.ar.camera;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.camera.ImageReader;
import com.renlano.ar.android.sdk.internal.CameraFrame;

public class CameraFrameReader implements ImageReader {

    public final CameraFrame frame;

    public CameraFrameReader(CameraFrame frame) {
        this.frame = frame;
    }

    @NonNull
    @Override
    public com.renlano.ar.android.sdk.camera.CameraFrame acquireImage() {
        return new CameraFrameWrapper(frame);
    }

}
