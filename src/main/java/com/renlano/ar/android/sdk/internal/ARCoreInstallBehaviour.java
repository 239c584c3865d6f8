/*
 * Maps native integer codes to install behaviours. Each constant's swigValue is its declaration
 * index, REQUIRED 0 and OPTIONAL 1, taken from a counter in the private constructor.
 */
package com.renlano.ar.android.sdk.internal;

public enum ARCoreInstallBehaviour {
  REQUIRED,
  OPTIONAL;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array index first, then scans every constant, and throws for a code that no constant
   * has; for example 1 gives OPTIONAL and 7 throws.
   */
  public static ARCoreInstallBehaviour swigToEnum(int swigValue) {
    ARCoreInstallBehaviour[] swigValues = ARCoreInstallBehaviour.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ARCoreInstallBehaviour swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ARCoreInstallBehaviour.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ARCoreInstallBehaviour() {
    // Java forbids an enum constructor from reading the enum's own non-constant static fields, so
    // the counter lives in a nested class.
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
