/*
 * Native error codes with explicit values: NO_ERROR at 0 and the errors from -1 down to -14.
 */
package com.renlano.ar.android.sdk.internal;

public enum RenlanoSDKBlippErrorType {
   
   NO_ERROR(0),
   MISSING_RESOURCES(-1),
   APP_TOO_OLD(-2),
   SCRIPT_ERROR(-3),
   OUT_OF_MEMORY(-4),
   ALREADY_CREATED(-5),
   UNRECOGNISED_SCENE(-6),
   CALL_PREINITIALIZE_FIRST(-7),
   SCREENPROPERTIES_INVALID(-8),
   BLIPP_INCOMPATIBLE_WITH_DEVICE(-9),
   ENGINE_VERSION_NOT_SET(-10),
   UNRECOGNISED_MARKER(-11),
   LAUNCH_FAILED(-12),
   DOWNLOAD_FAILED(-13),
   MARKER_NEEDED(-14);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index fast path only matches NO_ERROR. A negative code such as -3 fails the index check,
   * and the scan finds SCRIPT_ERROR. A code of 1 hits MISSING_RESOURCES, whose value is -1, so the
   * check fails, no constant matches, and the call throws.
   */
  public static RenlanoSDKBlippErrorType swigToEnum(int swigValue) {
    RenlanoSDKBlippErrorType[] swigValues = RenlanoSDKBlippErrorType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RenlanoSDKBlippErrorType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RenlanoSDKBlippErrorType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RenlanoSDKBlippErrorType(int swigValue) {
    // The value comes from the constant's argument, not from declaration order.
    this.swigValue = swigValue;
  }

  public final int swigValue;
}
