/*
 * Callback for setting how many frames per second to render.
 */
package com.renlano.ar.android.sdk.internal;

public interface ViewHandler {
    void setRenderFPS(int fps);
}
