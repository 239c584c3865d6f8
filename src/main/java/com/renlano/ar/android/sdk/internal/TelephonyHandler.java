/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.renlano.ar.android.sdk.internal;

public interface TelephonyHandler {

}
