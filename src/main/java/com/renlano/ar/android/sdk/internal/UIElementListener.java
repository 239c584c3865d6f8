/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.renlano.ar.android.sdk.internal;

public interface UIElementListener {
}
