/*
 * Lists the seven reasons SDK initialisation can fail, as passed to onInitialiseError.
 */
package com.renlano.ar.android.sdk;

public enum InitialisationError {
	InvalidLicense,
	ExpiredLicense,
	DisabledLicense,
	NoConnection,
	UnableToStartCamera,
	CameraPermissionNotGranted,
	OtherError
}
