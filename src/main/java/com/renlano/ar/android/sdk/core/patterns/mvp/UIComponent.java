package com.renlano.ar.android.sdk.core.patterns.mvp;

/**
 * Marker interface for user interface elements.
 */
public interface UIComponent {

}
