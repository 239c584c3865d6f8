/*
 * Lists camera pixel formats with int indexes and maps an int back to a format through fromValue.
 */
package app.support.bridge;

import app.parcel.ObjectHelper;

public enum CameraPixelFormat {
    GREY(0),
    RGB,
    BGR,
    RGBA,
    BGRA,
    NVxx,
    YCbCr,
    YUV420Planar,
    JPEG;

    public final int index;

    public static CameraPixelFormat fromValue(int i) {
        CameraPixelFormat[] pixelFormatArr = CameraPixelFormat.class.getEnumConstants();
        // Fast path: values usually match the ordinal
        if (i < pixelFormatArr.length && i >= 0 && pixelFormatArr[i].index == i) {
            return pixelFormatArr[i];
        }
        for (CameraPixelFormat value : pixelFormatArr) {
            if (value.index == i) {
                return value;
            }
        }
        throw new IllegalArgumentException(ObjectHelper.concatObjectAndInt("No enum ", CameraPixelFormat.class, " with value ", i));
    }

    /**
     * Sets the counter to i + 1 so the constants after this one carry on from there: GREY(0)
     * leaves the counter at 1, which gives RGB 1 and so on up to JPEG 8.
     */
    private CameraPixelFormat(int i) {
        this.index = i;
        PixelFormatCounter.next = i + 1;
    }

    /**
     * Takes the next counter value and advances it; the counter is a field of a nested class
     * because an enum constructor cannot read the enum's own static fields.
     */
    private CameraPixelFormat() {
        int i = PixelFormatCounter.next;
        PixelFormatCounter.next = i + 1;
        this.index = i;
    }

    private static class PixelFormatCounter {
        public static int next = 0;
    }
}
