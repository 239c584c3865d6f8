/*
 * Maps native integer running states to Normal 0, Peeled 1, Expiry 2, ReturnFromExpiry 3 and Modal
 * 4, numbered in declaration order by the constructor's counter.
 */
package com.renlano.ar.android.sdk.internal;

public enum BlippRunningState {
  Normal,
  Peeled,
  Expiry,
  ReturnFromExpiry,
  Modal;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Uses a direct index when the code matches, otherwise scans, and throws
   * IllegalArgumentException for anything else; for example 4 gives Modal and 5 throws.
   */
  public static BlippRunningState swigToEnum(int swigValue) {
    BlippRunningState[] swigValues = BlippRunningState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BlippRunningState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + BlippRunningState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BlippRunningState() {
    // The counter lives in a nested class because an enum constructor cannot read the enum's own
    // static fields.
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
