/*
 * Four request outcomes, each with an int value and a lookup from that value.
 */
package com.renlano.ar.android.app.internal;

@SuppressWarnings("all")
public enum AppRequestResult {
	Failed,
	Cancelled,
	ServerError,
	Success;

	/**
	 * The shared counter steps as constants are built in declaration order: Failed 0, Cancelled 1,
	 * ServerError 2, Success 3.
	 */
	@SuppressWarnings("unused")
	public final int value = OrdinalCounter.count++;

	private static class OrdinalCounter { public static int count = 0; }

	/**
	 * fromValue(2) takes the index fast path and returns ServerError; fromValue(7) fails the fast
	 * path and the scan, then throws.
	 */
	public static AppRequestResult fromValue(int value) {
		AppRequestResult[] enumDataList = AppRequestResult.class.getEnumConstants();
		if(value < enumDataList.length && value >= 0 && enumDataList[value].value == value)
		    return enumDataList[value];
		for (AppRequestResult enumData : enumDataList)
		    if(enumData.value == value) return enumData;
		throw new IllegalArgumentException("No enum " + AppRequestResult.class + " with value " + value);
	}
}
