/*
 * Shows the fragment's fatal error display when run, so showing it can be passed to any code that
 * runs a Runnable.
 */
package app.ui.feedback;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class PendingTaskRunnable implements Runnable {
	public final RenlanoUIFragment fragment;
	
	public PendingTaskRunnable(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		RenlanoUIFragment.getFatalErrorDisplay(fragment).show();
	}
}
