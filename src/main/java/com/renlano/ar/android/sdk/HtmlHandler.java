package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

/**
 * Callbacks from the SDK for showing HTML or PDF content and for opening URLs outside the app.
 */
public interface HtmlHandler {

	/**
	 *  Callback to launch a fullscreen HTML view
	 * @param config the HtmlConfig
	 */
	void startFullscreenHTML(@NonNull HtmlConfig config);

	/**
	 *  Callback to launch a fullscreen PDF view
	 * @param config the HtmlConfig
	 */
	void startFullscreenPDF(@NonNull HtmlConfig config);

	/**
	 *  Callback to hide any fullscreen view which was launched by {@link #startFullscreenHTML} or {@link #startFullscreenPDF}
	 */
	void hideFullscreenView();

	/**
	 * Asks the host to open the URL in an external browser or another app.
	 */
	void openExternalBrowserOrApp(@NonNull String url);
}
