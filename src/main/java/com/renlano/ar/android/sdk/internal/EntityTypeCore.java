/*
 * Maps integer codes from native calls to entity types; the counter numbers the constants 0 to 4
 * in declaration order.
 */
package com.renlano.ar.android.sdk.internal;

public enum EntityTypeCore {
  Blipp,
  Barcode,
  Words,
  VisualSearch,
  Unknown;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the index fast path first, so 3 gives VisualSearch directly, then scans; -1 or 5 throws
   * IllegalArgumentException.
   */
  public static EntityTypeCore swigToEnum(int swigValue) {
    EntityTypeCore[] swigValues = EntityTypeCore.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EntityTypeCore swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EntityTypeCore.class + " with value " + swigValue);
  }

  private EntityTypeCore() {
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  /**
   * Holds the counter outside the enum because an enum constructor may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    public static int next = 0;
  }
}
