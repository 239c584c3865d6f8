/*
 * Holds a native camera handle and forwards each call to a native method, with the handle as the
 * first argument. The calls cover activation, incoming frames with their size and orientation,
 * frame size, sensor orientation and focal length. The handle is set once in the constructor.
 * destroy passes it to deleteNative but leaves the field unchanged, so later calls still pass the
 * same value.
 */
package com.renlano.ar.android.sdk.camera;

public class DirectCameraNative {
    public long nativeHandle;

    public DirectCameraNative(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public void destroy() {
        deleteNative(nativeHandle);
    }

    public void setActive(boolean active) {
        setActiveNative(nativeHandle, active);
    }

    public void pushCameraFrame(DirectCameraFrame cameraFrame, byte[] frameData, int width, int height, int orientation) {
        onCameraFrameNative(nativeHandle, cameraFrame, frameData, width, height, orientation);
    }

    public void setFrameSize(int width, int height) {
        setFrameSizeNative(nativeHandle, width, height);
    }

    public void setSensorOrientation(int sensorOrientation) {
        setSensorOrientationNative(nativeHandle, sensorOrientation);
    }

    public void setFocalLength(float focalLength) {
        setFocalLengthNative(nativeHandle, focalLength);
    }

    private native void deleteNative(long nativeHandle);

    private native void setActiveNative(long nativeHandle, boolean active);

    private native void onCameraFrameNative(long nativeHandle, DirectCameraFrame cameraFrame, byte[] frameData, int width, int height, int orientation);

    private native void setFrameSizeNative(long nativeHandle, int width, int height);

    private native void setSensorOrientationNative(long nativeHandle, int value);

    private native void setFocalLengthNative(long nativeHandle, float value);
}
