/*
 * Callback that receives the current UI element list when it changes.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.internal.UIElementList;

public interface UIElementListener { void onUIElementsChanged(@NonNull UIElementList uiElementList); }
