/*
 * Maps native integer message codes to APPLICATION 0, FEATURE 1 and USER_ALREADY_INFORMED 2,
 * numbered in declaration order by the constructor's counter.
 */
package com.renlano.ar.android.sdk.internal;

public enum ARCoreMessageType {
  APPLICATION,
  FEATURE,
  USER_ALREADY_INFORMED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Index lookup when the code is in range and matches, otherwise a linear scan; any code outside
   * 0 to 2 throws IllegalArgumentException.
   */
  public static ARCoreMessageType swigToEnum(int swigValue) {
    ARCoreMessageType[] swigValues = ARCoreMessageType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ARCoreMessageType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ARCoreMessageType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ARCoreMessageType() {
    // The nested holder class keeps the counter, because an enum constructor cannot read the
    // enum's own static fields.
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
