/*
 * Supplies a list's size and binds an item component by position.
 */
package com.renlano.ar.android.sdk.core.patterns.mvp;

public interface ListBinder<K extends UIComponent> {
    int getListCount();
    void bindListItem(final K item, final int position);
}
