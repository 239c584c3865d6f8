/*
 * Maps native integer install results to constants numbered by declaration order: INSTALLED 0,
 * INSTALL_REQUESTED 1, DECLINED 2, INCOMPATIBLE_DEVICE 3 and FATAL_ERROR 4.
 */
package com.renlano.ar.android.sdk.internal;

public enum ARCoreInstallStatus {
  INSTALLED,
  INSTALL_REQUESTED,
  DECLINED,
  INCOMPATIBLE_DEVICE,
  FATAL_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the direct index first, then scans linearly, and throws IllegalArgumentException if no
   * constant matches; for example 3 gives INCOMPATIBLE_DEVICE and -1 skips the fast path and
   * throws.
   */
  public static ARCoreInstallStatus swigToEnum(int swigValue) {
    ARCoreInstallStatus[] swigValues = ARCoreInstallStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ARCoreInstallStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ARCoreInstallStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ARCoreInstallStatus() {
    // A counter held in a nested class hands out 0, 1, 2 and so on as each constant is built.
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
