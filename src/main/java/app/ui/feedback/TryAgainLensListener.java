/*
 * Handles the try-again button of the lens loading error dialog. It sends a try-again analytics
 * event with parameters built from the fragment and the lens, logs the lens blipp address and
 * loads the same lens again.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import app.parcel.ObjectHelper;
import app.support.bridge.ServerConfig;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.StringMap;

public class TryAgainLensListener implements DialogInterface.OnClickListener {
	public final RenlanoUIFragment fragment;
	public final LensBlipp lens;

	public TryAgainLensListener(
			final RenlanoUIFragment fragment,
			final LensBlipp lens) {
		
		this.fragment = fragment;
		this.lens = lens;
	}

	// ###########################################
	// Public methods

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The parameters are built fresh on each click from the stored lens.
		final StringMap eventMap = RenlanoUIFragment.createLensAnalyticsParams(fragment, lens);
		ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appLoadingLensErrorTryAgain_get(), eventMap);
		BLog.remote().tag(RenlanoUIFragment.logTag).i(ObjectHelper.newBuilder("showTryAgainLensDialog(): trigger again ").append(lens.getBlippAddress()).toString());
		// Passes false, as CancelLensListener does when it loads its fallback lens.
		fragment.loadLens(lens, false);
	}
	
}
