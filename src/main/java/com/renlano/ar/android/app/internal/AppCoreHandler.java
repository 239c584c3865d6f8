/*
 * Declares app settings: on/off toggles for debug view, vibration, sound and SDK scanning, two
 * lens bar heights as ints, and a permanent storage path.
 */
package com.renlano.ar.android.app.internal;

public interface AppCoreHandler {

	boolean isDebugViewEnabled();

	void setDebugViewEnabled(boolean isDebugEnabled);

	boolean isVibrateEnabled();

	void setVibrateEnabled(boolean shouldVibrate);

	boolean isSoundEnabled();

	void setSoundEnabled(boolean shouldPlaySound);

	int getTopLensBarHeight();

	int getBottomLensBarHeight();

	void setSDKScanningEnabled(boolean enable);

	String getPermanentStoragePath();
}
