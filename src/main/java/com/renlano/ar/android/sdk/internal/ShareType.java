/*
 * Maps native integer share type codes to constants numbered from zero.
 */
package com.renlano.ar.android.sdk.internal;

public enum ShareType {
  /**
   * The counter gives Email 0, Generic 1 and Photo 2.
   */
  Email,
  Generic,
  Photo;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 to 2 return by index. Anything else, such as 3, throws IllegalArgumentException after
   * the scan finds nothing.
   */
  public static ShareType swigToEnum(int swigValue) {
    ShareType[] swigValues = ShareType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ShareType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ShareType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ShareType() {
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
