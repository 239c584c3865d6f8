/*
 * Debug-facing SDK type that adds nothing beyond InternalSdk.
 */
package com.renlano.ar.android.sdk;

import app.bridge.InternalSdk;

public interface RenlanoDebugSDK extends InternalSdk
{
}
