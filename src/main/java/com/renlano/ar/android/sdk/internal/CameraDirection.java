/*
 * Maps native direction codes to Front (0) and Back (1); a counter hands out the values in
 * declaration order.
 */
package com.renlano.ar.android.sdk.internal;

public enum CameraDirection {
    Front,
    Back;

    public final int swigValue() {
        return swigValue;
    }

    /**
     * Tries the index fast path, then a scan, then throws: swigToEnum(1) returns Back, and
     * swigToEnum(2) throws IllegalArgumentException.
     */
    public static CameraDirection swigToEnum(int swigValue) {
        CameraDirection[] swigValues = CameraDirection.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (CameraDirection swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + CameraDirection.class + " with value " + swigValue);
    }

    private CameraDirection() {
        this.swigValue = CameraDirectionCounter.nextValue++;
    }

    public final int swigValue;

    /**
     * A separate holder class is needed because an enum constructor may not read the enum's own
     * static fields.
     */
    private static class CameraDirectionCounter {
        public static int nextValue = 0;
    }
}
