/*
 * Callback that receives the new orientation, as an int, when it changes.
 */
package com.renlano.ar.android.sdk.plugins;

public interface OrientationCallbackInterface {
    void onOrientationChanged(int newOrientation);
}
