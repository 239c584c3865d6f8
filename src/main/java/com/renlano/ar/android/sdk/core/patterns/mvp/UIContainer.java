/*
 * A UI component that can toggle a loading state.
 */
package com.renlano.ar.android.sdk.core.patterns.mvp;

public interface UIContainer extends UIComponent {

    void setLoading(final boolean loading);

}
