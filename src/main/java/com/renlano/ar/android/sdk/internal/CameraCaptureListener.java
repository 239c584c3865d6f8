/*
 * Interface with no members, used as a parameter type by the native listener calls.
 */
package com.renlano.ar.android.sdk.internal;

public interface CameraCaptureListener {
}
