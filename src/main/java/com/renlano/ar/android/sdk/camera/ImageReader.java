/*
 * Gives a camera listener the current frame; callers in this package close the frame when they are
 * done with it.
 */
package com.renlano.ar.android.sdk.camera;

import android.support.annotation.NonNull;

public interface ImageReader {
    @NonNull
    CameraFrame acquireImage();
}
