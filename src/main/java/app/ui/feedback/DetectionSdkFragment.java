/*
 * Adjusts two SDK fragment callbacks. After a blipp error it clears the automatic detection
 * restart for standard-type blipps before the base handling runs. On a request to start detection
 * it picks the detection types from the native app core's explore-mode flag.
 */
package app.ui.feedback;

import android.support.annotation.NonNull;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDKConstants;
import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.DetectionTypes;
import com.renlano.ar.android.sdk.internal.RenlanoSDKBlippErrorType;

import java.util.EnumSet;

public class DetectionSdkFragment extends RenlanoSDKFragment {	
	
	// ##############################################
	// Public methods

	@Override
	public void onBlippError(@NonNull BlippContext blippContext, @NonNull RenlanoSDKBlippErrorType errorType) {
		// Standard blipps don't restart detection automatically after an error
		if (blippContext.getBlippType().equalsIgnoreCase(RenlanoSDKConstants.BlippType_Standard)) {
			// This runs before super.onBlippError, so the base handler sees the restart mode
			// already cleared.
			blippContext.clearAutoDetectionRestartMode();
		}
		super.onBlippError(blippContext, errorType);
	}
	
	@Override
	public void onRequestToStartDetection(@NonNull BlippContext blippContext) {
		
		BLog.remote().i("onRequestToStatDetection - RenlanoAppSDKFragment - exploreModeEnabled");
		boolean exploreModeEnabled = AppFactory.getNativeAppCore().isExploreModeEnabled();
		// Explore mode runs Default detection; otherwise detection is limited to Markers and
		// BarcodeMarkers.
		if (exploreModeEnabled) {
			Renlano.getSDK().startDetection(EnumSet.of(DetectionTypes.Default));
		} else {
			Renlano.getSDK().startDetection(EnumSet.of(DetectionTypes.Markers, DetectionTypes.BarcodeMarkers));
		}
	}
}
