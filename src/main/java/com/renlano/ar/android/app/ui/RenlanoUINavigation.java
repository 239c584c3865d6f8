package com.renlano.ar.android.app.ui;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.renlano.ar.android.app.internal.LensBlipp;

/**
 * High-level interface for Navigating the App
 */
public interface RenlanoUINavigation {

	/**
	 * Pops one navigation step; what happens at the root is left to the implementation.
	 */
	void goBack();

	/**
	 * Called once onboarding completes so the implementation can move on to the main UI.
	 */
	void onboardingFinished();

	/**
	 * Asks the implementation to redraw the debug overlay, for example after it is toggled.
	 */
	void refreshDebugView();

	/**
	 * Shows the History tab
	 */
	void showHistory();

	/**
	 * Shows the Favourites tab
	 */
	void showFavourites();

	/**
	 * Shows the Home tab
	 */
	void showHome();

	/**
	 * Shows the code entry screen
	 */
	void showCodeEntry();

	/**
	 * Shows the Profile tab
	 */
	void showProfile();

	/**
	 * Shows the help tab
	 */
	void showHelp();

	/**
	 * Shows a fragment inside the tabs container
	 *
	 * @param targetFragment the Fragment to show
	 * @param titleResId     <code>@StringRes</code> the resource
	 *                       identifier for the tab title
	 */
	void showMenuItemFragment(Fragment targetFragment,
                              @StringRes int titleResId, String debugContext, boolean useAnimation);

    /**
	 * Shows the splash loading UI
	 */
	void showSplashLoading();

	/**
	 * Shows the loading UI for a lens
	 */
	void showLensLoading(LensBlipp lens);

	/**
	 * Shows the lens list selection screen
	 *
	 * @param selectedBlipp the Blipp to pre-select in the list
	 */
	void showLensListSelection(@Nullable LensBlipp selectedBlipp);
}
