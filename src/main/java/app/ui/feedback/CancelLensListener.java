/*
 * Handles the cancel button of the lens loading error dialog. It reports the cancel to analytics,
 * then either falls back to the last good lens kept in the persistent repository or, when there is
 * none or it is the lens that just failed, clears both lens repositories and returns the fragment
 * to default detection. The fragment, analytics parameters and failed lens are fixed at
 * construction, so one listener instance serves one dialog.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import com.renlano.ar.android.app.core.repository.Repository;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.internal.StringMap;

import app.lens.cache.LensRepositories;
import app.support.bridge.ServerConfig;

public class CancelLensListener implements DialogInterface.OnClickListener {
	public final RenlanoUIFragment fragment;
	public final StringMap analyticsParams;
	public final LensBlipp lens;

	public CancelLensListener(
			final RenlanoUIFragment fragment,
			final StringMap analyticsParams,
			final LensBlipp lens) {
		
		this.fragment = fragment;
		this.analyticsParams = analyticsParams;
		this.lens = lens;
	}

	// ###########################################
	// Public methods

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appLoadingLensErrorCancel_get(), analyticsParams);
		BLog.remote().tag(RenlanoUIFragment.logTag).i("showTryAgainLensDialog(): cancel");

		// Stays true unless a different stored lens is loaded, so an empty repository and a stored
		// lens with the same blipp address both end in the failure path below.
		boolean shouldFail = true;
		final Repository persistentRepository = LensRepositories.INSTANCE.persistentRepository;
		if (!persistentRepository.isEmpty()) {
			final LensBlipp lastGoodLens = (LensBlipp) persistentRepository.retrieve();
			// Comparing blipp addresses keeps the fallback from reloading the very lens whose load
			// just failed.
			if (!lastGoodLens.getBlippAddress().equals(lens.getBlippAddress())) {
				// Has last good lens, attempt to load that
				BLog.remote().tag(RenlanoUIFragment.logTag).i("showTryAgainLensDialog(): cancel - attempting last good lens");
				fragment.loadLens(lastGoodLens, false);
				shouldFail = false;
			}
		}

		if (shouldFail) {
			// Fail lens entry and restart default detection
			LensRepositories.INSTANCE.temporaryRepository.clear();
			RenlanoUIFragment.commitLensSelection(fragment);
			LensRepositories.INSTANCE.persistentRepository.clear();
			BLog.remote().tag(RenlanoUIFragment.logTag).w("cancel button - startDefaultDetection()");
			// The mode is set to default before detection starts; ErrorHandledListener reads this
			// mode to decide whether to restart default detection after a blipp error.
			RenlanoUIFragment.setDetectionMode(fragment, RenlanoUIFragment.DETECTION_MODE_DEFAULT);
			RenlanoUIFragment.startDefaultDetection(fragment);
			BLog.remote().tag(RenlanoUIFragment.logTag).i("showTryAgainLensDialog(): cancel - failing");
			// Show toolbars after lens error
			final RenlanoSDK renlanoSDK = Renlano.getSDK();
			renlanoSDK.setUIElementVisibility("lenstoptoolbar", true);
			renlanoSDK.setUIElementVisibility("lensbottomtoolbar", true);
		}
	}

}
