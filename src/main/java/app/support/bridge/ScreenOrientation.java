/*
 * Ties each screen orientation to its rotation in degrees and looks an orientation up by its
 * degrees.
 */
package app.support.bridge;

import app.parcel.ObjectHelper;

public enum ScreenOrientation {
    PORTRAIT(0),
    PORTRAIT_UPSIDEDOWN(180),
    LANDSCAPE_LEFT(90),
    LANDSCAPE_RIGHT(270);

    public final int degrees;

    private ScreenOrientation(int i) {
        this.degrees = i;
    }

    public static ScreenOrientation fromValue(int i) {
        ScreenOrientation[] screenOrientationArr = (ScreenOrientation[]) ScreenOrientation.class.getEnumConstants();
        // The fast path fits only PORTRAIT, whose 0 degrees equal its slot. For 90 the index lies
        // past the array's four slots, so the loop finds LANDSCAPE_LEFT, and a value such as 45
        // throws.
        if (i < screenOrientationArr.length && i >= 0 && screenOrientationArr[i].degrees == i) {
            return screenOrientationArr[i];
        }
        for (ScreenOrientation screenOrientation : screenOrientationArr) {
            if (screenOrientation.degrees == i) {
                return screenOrientation;
            }
        }
        throw new IllegalArgumentException(ObjectHelper.concatObjectAndInt("No enum ", ScreenOrientation.class, " with value ", i));
    }
}
