/*
 * Maps native integer preset codes to Java constants, numbering them from an explicit start and
 * counting up.
 */
package com.renlano.ar.android.sdk.internal;

public enum ServerPresets {
  /**
   * DEFAULT fixes 0 and sets the counter to 1, so DEV, DEMO, STAGING, CUSTOM and NUM_PRESETS get 1
   * through 5.
   */
  DEFAULT(0),
  DEV,
  DEMO,
  STAGING,
  CUSTOM,
  NUM_PRESETS;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * First tries the value as an array index, so 3 gives STAGING at once. If the constant there
   * holds a different value it scans all constants, and it throws when none matches, for example
   * for -1 or 6.
   */
  public static ServerPresets swigToEnum(int swigValue) {
    ServerPresets[] swigValues = ServerPresets.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ServerPresets swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ServerPresets.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ServerPresets() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ServerPresets(int swigValue) {
    this.swigValue = swigValue;
    // Resets the shared counter, so constants declared after an explicit value continue from it.
    SwigNext.next = swigValue+1;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
