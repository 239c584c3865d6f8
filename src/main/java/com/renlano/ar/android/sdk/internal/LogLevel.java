package com.renlano.ar.android.sdk.internal;

/**
 * Values start at 1, so no constant's value equals its ordinal.
 */
public enum LogLevel {
  Silent(1),
  Verbose(2),
  Debug(3),
  Info(4),
  Warning(5),
  Error(6);

  /**
   * @return The SWIG-generated mapping value for this enum value.
   */
  public final int swigValue() {
    return swigValue;
  }
 
  /**
   * Get the enum value which would be mapped to the supplied value.
   * @param swigValue The value that must be mapped to this enum.
   * @return The enum value mapped from the supplied value.
   */
  public static LogLevel swigToEnum(int swigValue) {
    LogLevel[] swigValues = LogLevel.class.getEnumConstants();
    // Because values start at 1 this fast path never matches, and every lookup falls through to
    // the linear scan; 0 or 7 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      return swigValues[swigValue];
    }
    for (LogLevel swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue) {
        return swigEnum;
      }
    }
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private LogLevel(int swigValue) {
    this.swigValue = swigValue;
  }
 
  public final int swigValue;
}
