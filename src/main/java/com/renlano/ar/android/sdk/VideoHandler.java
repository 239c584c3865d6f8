/*
 * Shows full-screen video for a URI, with optional auto-dismiss, and hides it.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface VideoHandler
{
	void startFullscreenVideo(@NonNull String uri, boolean shouldAutoDismiss);
	void hideFullscreenView();
}
