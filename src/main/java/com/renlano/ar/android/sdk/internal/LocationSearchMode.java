/*
 * Maps location search modes to the integers native code uses, and fromValue turns an integer back
 * into a constant.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * <p>Represents the different modes of a location search.</p>
 */
public enum LocationSearchMode {
  Off(0), Once, Continous, OnceIfNotContinuous;

  public final int getValue() {
    return value;
  }

  public static LocationSearchMode fromValue(int value) {
    LocationSearchMode[] values = LocationSearchMode.class.getEnumConstants();
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (LocationSearchMode entry : values) {
      if (entry.value == value) {
        return entry;
      }
    }
    throw new IllegalArgumentException("No enum " + LocationSearchMode.class + 
        " with value " + value);
  }

  private LocationSearchMode(int value) {
    this.value = value;
    // Enum constructors cannot read the enum's own non-constant static fields, so the running
    // counter lives in a nested class. Off(0) sets it to 1, which gives Once 1, Continous 2 and
    // OnceIfNotContinuous 3.
    OrdinalCounter.next = value + 1;
  }

  private LocationSearchMode() {
    this.value = OrdinalCounter.next++;
  }

  public final int value;

  private static class OrdinalCounter {
    public static int next;
  }
}
