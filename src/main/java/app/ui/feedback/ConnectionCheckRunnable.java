/*
 * When run, and only once onboarding is complete, shows the no-connection detect reason in the top
 * message view if the SDK is not initialised or the fragment has no lens index.
 */
package app.ui.feedback;

import android.view.View;

import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.DetectReason;

public class ConnectionCheckRunnable implements Runnable {
	public final RenlanoUIFragment fragment;
	
	public ConnectionCheckRunnable(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		
		// After onboarding, report no connection if the SDK or the lens index is not ready
		if (RenlanoUIFragment.getOnboardingStatus(fragment).isOnboardingComplete()
				&& (!Renlano.getSDK().isInitialised() || !RenlanoUIFragment.hasLensIndex(fragment))) {
			RenlanoUIFragment.showDetectReason(fragment, DetectReason.NoConnection);
			RenlanoUIFragment.getTopMessageView(fragment).setVisibility(View.VISIBLE);
		}
		// Clears the fragment's splash timeout task on every run, whether or not the message was
		// shown.
		RenlanoUIFragment.setSplashTimeoutTask(fragment, null);
	}
}
