/*
 * Acknowledges a blipp error dialog. When the fragment is in default detection mode it restarts
 * default detection, and in every mode it sends BlippErrorHandledEvent as a lens event for the
 * blipp context with no extra arguments.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BlippContext;

public class ErrorHandledListener implements DialogInterface.OnClickListener {
	public final RenlanoUIFragment fragment;
	public final BlippContext blippContext;
	
	public ErrorHandledListener(final RenlanoUIFragment fragment, final  BlippContext blippContext) {
		this.fragment = fragment;
		this.blippContext = blippContext;
	}

	// ###########################################
	// Public methods

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// In any other detection mode nothing is restarted here; only the event below is sent.
		if (RenlanoUIFragment.getDetectionMode(fragment) == RenlanoUIFragment.DETECTION_MODE_DEFAULT) {
			RenlanoUIFragment.startDefaultDetection(fragment);
		}
		RenlanoUIFragment.sendLensEvent(fragment, RenlanoAppCoreJNI.BlippErrorHandledEvent_get(), RenlanoUIFragment.noExtraArgs, blippContext);
	}
	
}
