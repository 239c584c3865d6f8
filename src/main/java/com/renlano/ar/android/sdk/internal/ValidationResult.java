/*
 * Converts native result codes to constants and back through value, which is assigned from a
 * counter in declaration order.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Result of a validation, passed from native code.
 * |Index | Name          |
 * | --- | ------------- |
 *|0    | `{@link ValidationResult#Success}` |
 *|1    | `{@link ValidationResult#Failure}` |
 *|2    | `{@link ValidationResult#Rejected}` |
 *|3    | `{@link ValidationResult#NoConnection}` |
 */
public enum ValidationResult
{
	Success,

	Failure,

	Rejected,

	NoConnection;

	public static ValidationResult fromValue(int value) {
		ValidationResult[] values = ValidationResult.class.getEnumConstants();
		// Example: 2 passes the range check and values[2].value is 2, so Rejected comes back at
		// once. 7 fails the check, the scan finds nothing, and an IllegalArgumentException
		// follows.
		return (value < values.length && value >= 0 && values[value].value == value) ? values[value] : fromValueImpl(value, values);
	}

	private static ValidationResult fromValueImpl(int value, ValidationResult[] values) {
		for(ValidationResult e: values)
			if (e.value == value)
				return e;
		throw new IllegalArgumentException("No enum " + ValidationResult.class + " with value " + value);
	}

	/**
	 * Each constructor call takes the next counter value, which numbers the constants correctly
	 * because each is built once, in order.
	 */
	private ValidationResult() { this.value = ValidationResultOrdinals.nextOrdinal++; }

	public final int value;

	private static class ValidationResultOrdinals {
		public static int nextOrdinal = 0;
	}
}
