/*
 * Callbacks for camera start, each new frame as a reader, and stop.
 */
package com.renlano.ar.android.sdk.camera;

import android.support.annotation.NonNull;

public interface CameraListener {
    void onCameraStart();

    void onCameraFrame(@NonNull ImageReader reader);

    void onCameraStop();
}
