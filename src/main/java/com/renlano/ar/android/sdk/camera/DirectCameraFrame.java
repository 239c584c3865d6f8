/*
 * Wraps one native frame object and the byte array holding the current frame's pixels. The native
 * object is allocated in the constructor and freed by destroy, or by finalize if destroy never
 * ran. A zero ptr marks a destroyed frame: setFrameData and clearFrameData throw once ptr is zero.
 * From Java only plane 0 exists, so getPlaneData returns null for any higher index.
 */
package com.renlano.ar.android.sdk.camera;

public class DirectCameraFrame {
    public long ptr;
    public byte[] frameData;

    static {
        CameraFrame.class.getSimpleName();
    }

    public DirectCameraFrame(int count) {
        ptr = this.allocNative();
    }

    public void setFrameData(byte[] frameData, int len, int idx) {
        // Rejects calls after destroy has zeroed the pointer.
        if (ptr == 0L) {
            throw new IllegalStateException("CameraFrame method call after destroy()");
        } else {
            this.frameData = frameData;
        }
    }

    public void releasePlane(int idx) {
        return;
    }

    public void destroy() {
        this.destroyNative(ptr);
        // Zeroing ptr makes later setFrameData and clearFrameData calls throw, and stops finalize
        // from freeing the object again.
        ptr = 0L;
        frameData = null;
        return;
    }

    public void finalize() throws Throwable {
        // Frees the native frame if destroy was never called.
        if (ptr != 0L) {
            this.destroy();
        }

        super.finalize();
    }

    public byte[] getPlaneData(int idx) {
        return idx > 0 ? null : frameData;
    }

    public void clearFrameData() {
        if (ptr == 0L) {
            throw new IllegalStateException("CameraFrame method call after destroy()");
        } else {
            clearFrameDataNative(ptr);
            frameData = null;
        }
    }

    private native long allocNative();

    private native void destroyNative(long ptr);

    private native void lockNative(long ptr);

    private native void unlockNative(long ptr);

    private native void clearFrameDataNative(long ptr);
}
