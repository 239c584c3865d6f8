/*
 * Lists the four kinds of entity that a descriptor can report through getType.
 */
package com.renlano.ar.android.sdk;

public enum EntityType {
	Blipp,
	Barcode,
	Words,
	VisualSearch
}
