/*
 * Enumerates the four detection modes that can be selected.
 */
package com.renlano.ar.android.sdk;

public enum DetectionTypes {
	Default,
	Markers,
	Barcode,
	BarcodeMarkers
}
