package com.renlano.ar.android.sdk.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import app.listeners.AppUtils;

/**
 * extending WebView so we can have an interactive property
 * <p>
 * This is useful when webview interactions need to be
 * disabled.
 */

public class InteractiveWebView extends WebView {

    private static final String TAG = InteractiveWebView.class.getSimpleName();

    // we by default enable interaction, only when we
    // don't want to have a webview interactions we disable
    public boolean interactive = true;

    public InteractiveWebView(Context context) {
        super(context);
        enableWebDebugging();
    }

    public InteractiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableWebDebugging();
    }

    public InteractiveWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        enableWebDebugging();
    }

    /**
     * For webview debugging purpose on internal builds
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void enableWebDebugging() {
        // minimum SDK version is 19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // only on internal version
            if (AppUtils.isInternalDistribution()) {
                // Turns on remote WebView inspection process-wide, not just for this view, so
                // every WebView in the app becomes debuggable.
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    /**
     * Returning false when non-interactive means the page never sees touches and the event falls
     * through to views behind this one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set the interactive mode of the webview
     *
     * @param interactive - true to enable interaction, false to prevent
     */
    public void setInteractive(boolean interactive) {
        // Takes effect on the next touch event; a gesture already in progress is cut off
        // mid-stream.
        this.interactive = interactive;
    }
}
