/*
 * Describes a camera image that callers close when done: its width, height, format and
 * orientation, plus per-plane byte buffers with row and pixel strides for reading each plane.
 */
package com.renlano.ar.android.sdk.camera;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.support.bridge.ScreenOrientation;

import java.nio.ByteBuffer;

public interface CameraFrame extends AutoCloseable {
    @Nullable
    ByteBuffer getData();

    @Nullable
    ByteBuffer getData(int plane);

    int getHeight();

    int getWidth();

    @NonNull
    ScreenOrientation getOrientation();

    long getRowStride(int plane);

    long getPixelStride(int plane);

    int getNumberOfPlanes();

    int getFormat();
}
