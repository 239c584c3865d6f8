/*
 * Declares an empty marker interface, so implementers supply no methods.
 */
package com.renlano.ar.android.sdk.internal;

public interface KeyboardHandler {
}
