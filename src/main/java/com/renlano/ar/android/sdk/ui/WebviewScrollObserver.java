/*
 * Extends WebView to pass each scroll change to one optional listener after the base class has
 * handled it.
 */
package com.renlano.ar.android.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebviewScrollObserver extends WebView {
    public OnScrollChangedListener scrollListener;

    public WebviewScrollObserver(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public WebviewScrollObserver(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public WebviewScrollObserver(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Without a listener, scroll changes are handled only by WebView itself.
        if (scrollListener != null) {
            scrollListener.onScroll(horiz, vert, oldHoriz, oldVert);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollChangedListener {
        /**
         * Receives the new horizontal and vertical scroll offsets, followed by the previous ones.
         */
        void onScroll(int horiz, int vert, int oldHoriz, int oldVert);
    }
}
