/*
 * Java side of a native renderer: surface lifecycle, run and draw calls pass to native methods,
 * and draw is also where a requested pixel copy happens. A requester fills the save fields with
 * setSaveParams, raises saveRequested and waits. The next draw then copies that region into a new
 * Bitmap, and resetSaveState puts the region back to the full surface and clears the flag.
 * onSurfaceChanged needs DeviceProperties.density to be set to a non-zero value beforehand.
 */
package com.renlano.ar.android.sdk.renderer;

import android.graphics.Bitmap;

import app.bridge.DeviceProperties;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;

public class NativeRendererProxy {

    public final String tag;

    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Flag and region are volatile, so a request written on one thread is seen by the thread that
     * calls draw.
     */
    public volatile boolean saveRequested;
    public volatile int xOffset, yOffset;
    public volatile int width, height;

    public Bitmap bitmap;
    public Bitmap.Config pixelConfig;

    public NativeRendererProxy() {
        tag = NativeRendererProxy.class.getSimpleName();
        pixelConfig = Bitmap.Config.ARGB_8888;
    }

    public void onSurfaceChanged(int width, int height) {
        BLog.tag(tag).d("onSurfaceChanged update");
        surfaceWidth = width;
        surfaceHeight = height;
        // A resize drops any pending copy and resets the copy region to the whole new surface.
        saveRequested = false;
        xOffset = yOffset = 0;
        this.width = surfaceWidth;
        this.height = surfaceHeight;

        // A density of zero means it was never cached; throwing here keeps a zero density from
        // reaching native code.
        if(DeviceProperties.density == 0) {
            throw new RuntimeException("call cacheDeviceProperties first");
        }

        onSurfaceChangedNative(width, height, DeviceProperties.density);
    }

    public boolean run() {
        return runNative();
    }

    public void draw() {
        drawNative();
        if(saveRequested) {
            BLog.tag(tag).d(ObjectHelper.newBuilder("SaveGLBufferPixels, xoffset[").append(xOffset).append("] yoffset[").append(yOffset).append("] width[").append(width).append("] height[").append(height).append("]").toString());

            try {
                // Each copy makes a fresh bitmap of the requested size. The last argument tells
                // native code whether the format has alpha, which is true only for ARGB_8888.
                bitmap = Bitmap.createBitmap(width, height, pixelConfig);
                readPixelGLNative(bitmap, xOffset, yOffset, width, height, pixelConfig == Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                BLog.tag(tag).e("dumpGLBufferFromGLView()", e);
            }

            // This runs even when the copy threw, so a waiting snapshot loop still sees the flag
            // drop and ends.
            resetSaveState();
        }
    }

    public void drawScreenForVideoRecording() {
        drawScreenForVideoRecordingNative();
    }

    public void onSurfaceCreated() {
        BLog.tag(tag).d("onSurfaceCreated");
        onSurfaceCreatedNative();
    }

    public void onSurfaceDestroyed() {
        BLog.tag(tag).d("onSurfaceDestroyed");
        onSurfaceDestroyedNative();
    }


    public void setSaveParams(int xOffset, int yOffset, int width, int height, Bitmap.Config pixelConfig) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.pixelConfig = pixelConfig;
    }

    public boolean canDraw() {
        return canDrawNative();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public final void resetSaveState() {
        saveRequested = false;
        xOffset = yOffset = 0;
        width = surfaceWidth;
        height = surfaceHeight;
    }

    ///////// JNI

    private native void drawNative();

    private native void drawScreenForVideoRecordingNative();

    private native boolean runNative();

    private native void onSurfaceChangedNative(int width, int height, float density);

    private native void onSurfaceCreatedNative();

    private native void onSurfaceDestroyedNative();

    private native void readPixelGLNative(Bitmap bitmap, int xOffset, int yOffset, int width, int height, boolean hasAlpha);

    private native boolean canDrawNative();

}
