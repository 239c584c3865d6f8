package com.renlano.ar.android.app.ui.handlers;

/**
 * Callbacks a dialog uses to ask its host to leave the app or open the store.
 */
public interface AppDialogNavigationHandler {
	/**
	 * Asks to navigate the user to the store
	 */
	void navigateToStore();

	/**
	 * Asks to quit the app
	 */
	void quitApp();
}
