/*
 * Maps native rejection codes to constants numbered 0 to 4 in declaration order, so fromValue(3)
 * returns ExpiredLicense.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Reason reported by native code when a validation is rejected.
 */
public enum ValidationRejectionReason {
  None,
  InvalidLicense,
  DisabledLicense,
  ExpiredLicense,
  Unknown;

  public static ValidationRejectionReason fromValue(int value) {
    ValidationRejectionReason[] values = ValidationRejectionReason.class.getEnumConstants();
    // Direct indexing succeeds when a value equals its position. Otherwise a scan runs, and an
    // unmatched value throws IllegalArgumentException.
    return (value < values.length && value >= 0 && values[value].value == value) ? values[value] : fromValueImpl(value, values);
  }

  private static ValidationRejectionReason fromValueImpl(int value, ValidationRejectionReason[] values) {
    for(ValidationRejectionReason e: values)
      if (e.value == value)
        return e;
    throw new IllegalArgumentException("No enum " + ValidationRejectionReason.class + " with value " + value);
  }

  private ValidationRejectionReason() { this.value = ValidationRejectionReasonOrdinals.nextOrdinal++; }

  public final int value;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class ValidationRejectionReasonOrdinals {
    public static int nextOrdinal = 0;
  }
}
