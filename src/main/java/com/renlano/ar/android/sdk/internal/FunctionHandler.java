/*
 * Declares no methods; an empty interface that types can implement.
 */
package com.renlano.ar.android.sdk.internal;

public interface FunctionHandler {
}
