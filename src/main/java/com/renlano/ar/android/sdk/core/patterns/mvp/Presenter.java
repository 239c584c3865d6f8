/*
 * Empty marker type for presenters; it declares no methods.
 */
package com.renlano.ar.android.sdk.core.patterns.mvp;

public interface Presenter {
}
