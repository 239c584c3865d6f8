/*
 * A UI component that displays a model of type M.
 */
package com.renlano.ar.android.sdk.core.patterns.mvp;

public interface UIView<M> extends UIComponent {

    void setModel(final M model);
}
