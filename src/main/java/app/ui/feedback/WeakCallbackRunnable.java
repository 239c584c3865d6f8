/*
 * Calls initialize on the AppLinkListener held by the fragment host reference, unless the fragment
 * view exists but is not shown.
 */
package app.ui.feedback;

import renlano.services.links.AppLinkListener;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class WeakCallbackRunnable implements Runnable {
	public final RenlanoUIFragment fragment;
	
	public WeakCallbackRunnable(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}

	// ###########################################
	// Public methods

	@Override
	public void run() {
		boolean skipInitialize = (fragment.getView() != null) && (!fragment.getView().isShown());
		if (!skipInitialize) {
			// The reference can return null, in which case initialize is skipped; a referent that
			// is not an AppLinkListener makes this cast throw ClassCastException.
			AppLinkListener fragmentRefCallbackListener = (AppLinkListener) RenlanoUIFragment.getFragmentHostRef(fragment).get();
			if (fragmentRefCallbackListener != null) {
				fragmentRefCallbackListener.initialize();
			}
		}
	}

}
