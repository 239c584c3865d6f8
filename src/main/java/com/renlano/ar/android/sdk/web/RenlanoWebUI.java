/*
 * Contract for a web overlay view: configure it, load HTML or JavaScript, show, hide or remove it,
 * and report visibility.
 */
package com.renlano.ar.android.sdk.web;

public interface RenlanoWebUI {
    void setParameters(boolean debug, float alpha, String html, boolean interactive);

    void show();

    void hide(boolean destroy);

    void remove();

    void load(String html);

    boolean isVisible();

    void loadJavascript(String javascript);
}
