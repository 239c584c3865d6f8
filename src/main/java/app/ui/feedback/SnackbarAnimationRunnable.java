/*
 * Moves the lens top bar and the code tab down by the height of the top message snackbar, but only
 * once. A lens top bar Y of -1 marks the base positions as not yet recorded.
 */
package app.ui.feedback;

import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;

public class SnackbarAnimationRunnable implements Runnable {
	public final RenlanoUIFragment fragment;
	
	public SnackbarAnimationRunnable(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		
		if (RenlanoUIFragment.getLensTopBarY(fragment) == -1.0F) {
			if (RenlanoUIFragment.getTopMessageView(fragment).getSnackbar() != null) {
				RenlanoUIFragment.setDefaultHeight(fragment, RenlanoUIFragment.getTopMessageView(fragment).getSnackbar().getView().getHeight());
				// Recording the current tops here makes later runs see a Y other than -1 and do
				// nothing.
				RenlanoUIFragment.setLensTopBarY(fragment, RenlanoUIFragment.getLensTopBar(fragment).getTop());
				RenlanoUIFragment.setCodeTabDefaultY(fragment, RenlanoUIFragment.getCodeTextView(fragment).getTop());
				
				// For example, a bar top of 40 and a snackbar height of 120 animate the bar to Y
				// 160.
				RenlanoUIFragment.getLensTopBar(fragment).animate().y(RenlanoUIFragment.getLensTopBarY(fragment) + RenlanoUIFragment.getDefaultHeight(fragment));
				RenlanoUIFragment.getCodeTextView(fragment).animate().y(RenlanoUIFragment.getCodeTabDefaultY(fragment) + RenlanoUIFragment.getDefaultHeight(fragment));
				
			} else {
				BLog.remote().telnet().tag(RenlanoUIFragment.logTag).e("Snackbar is null!");
			}
		}
	}
}
