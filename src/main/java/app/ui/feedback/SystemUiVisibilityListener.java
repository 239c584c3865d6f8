/*
 * Reapplies the fragment's status bar padding on every system UI visibility change; the new
 * visibility flags are not read.
 */
package app.ui.feedback;

import android.view.View;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	public final RenlanoUIFragment fragment;
	
	public SystemUiVisibilityListener(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void onSystemUiVisibilityChange(final int visibility) {
		RenlanoUIFragment.applyStatusBarPadding(fragment);
	}
	
}
