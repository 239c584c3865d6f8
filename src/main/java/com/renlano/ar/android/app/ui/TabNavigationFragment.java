package com.renlano.ar.android.app.ui;

import android.support.annotation.IdRes;

/**
 * Indicates a <code>Fragment</code> is a fragment for the tabs
 */
public interface TabNavigationFragment {

	/**
	 * Returns the Tab <code>@IdRes</code> of the currently displayed tab
	 *
	 * @return The <code>@IdRes</code> resource identifier of the currently
	 * selected tab.
	 */
	@IdRes
	int getTabResourceId();
}
