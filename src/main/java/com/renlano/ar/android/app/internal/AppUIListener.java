package com.renlano.ar.android.app.internal;

/**
 * Interface for receiving callbacks from the internal app layer for GUI state
 * changes.
 */
public interface AppUIListener {
	/**
	 * Callback triggered when privileges are determined
	 */
	void onPrivilegesDetermined(boolean canLoadRemoteContent);

	/**
	 * Callback triggered when the upgrade popup should be shown
	 */
	void showUpgradePopup();
}
