/*
 * Tells the native app core that the view is shown when an app core exists and the fragment view
 * is either visible or not yet created; a created but hidden view skips the call.
 */
package app.ui.feedback;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class ViewShownTaskRunnable implements Runnable {
	public final RenlanoUIFragment fragment;
	
	public ViewShownTaskRunnable(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		if ((fragment.getView() == null || fragment.getView().isShown()) && AppFactory.hasAppCore()) {
			AppFactory.getNativeAppCore().onViewShown();
		}
	}
}
