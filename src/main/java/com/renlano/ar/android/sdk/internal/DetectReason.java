/*
 * Native detection outcome codes 0 to 4, NothingFound through ImageTooBoring, numbered in
 * declaration order by a counter.
 */
package com.renlano.ar.android.sdk.internal;

public enum DetectReason {
    NothingFound,
    NoConnection,
    MovingTooQuickly,
    ImageTooDark,
    ImageTooBoring;

    public final int swigValue() {
        return swigValue;
    }

    /**
     * Checks the index first: swigToEnum(3) returns ImageTooDark, while a code outside 0..4, such
     * as 7, throws IllegalArgumentException.
     */
    public static DetectReason swigToEnum(int swigValue) {
        DetectReason[] swigValues = DetectReason.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (DetectReason swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + DetectReason.class + " with value " + swigValue);
    }

    private DetectReason() {
        this.swigValue = DetectReasonCounter.nextValue++;
    }

    public final int swigValue;

    /**
     * A holder class is needed because the enum constructor cannot read the enum's own static
     * fields.
     */
    private static class DetectReasonCounter {
        public static int nextValue = 0;
    }
}
