package app.bridge;

import android.content.Context;
import android.view.OrientationEventListener;

import app.support.bridge.ScreenOrientation;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.plugins.OrientationCallbackInterface;

/**
 * Used to rotate the device screen in correspondence with device rotation
 */
public class OrientationListener extends OrientationEventListener {
    public final ActivityOrientationHelper.OrientationState owner;

    public OrientationListener(
            final ActivityOrientationHelper.OrientationState owner,
            final Context context,
            final int samplingInterval) {
        super(context, samplingInterval);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Before the SDK is initialised only the raw sensor angle is stored and nothing is sent to
        // the core.
        if (!Renlano.getSDK().isInitialised()) {
            ActivityOrientationHelper.OrientationState.setLastOrientation(owner, orientation);
            return;
        }

        SDKCore core = AppUtils.getSdkCore();
        ScreenOrientation currentOrientation;

        // keep current orientation if no rotation is required
        currentOrientation = ScreenOrientation.fromValue(core.getDeviceOrientation());

        // The display rotation offset is applied first; with ROTATION_270 a sensor angle of 100
        // becomes 10.
        if (orientation != ORIENTATION_UNKNOWN) {
            orientation = ((orientation + ActivityOrientationHelper.OrientationState.getRotationOffset(owner)) % 360 + 360) % 360;
        }

        // A negative angle, e.g. an unknown orientation, leaves the current orientation unchanged.
        if (orientation >= 0) {
            // Each band spans 30 degrees either side of its target; the gaps between bands avoid
            // flicker near the boundaries.
            if (orientation >= 330 || orientation <= 30) {
                // orientation for portrait, 0 and 0 + rotation offset
                currentOrientation = ScreenOrientation.PORTRAIT;
            } else if (orientation >= 60 && orientation <= 120) {
                // orientation is for landscape right, 90
                currentOrientation = ScreenOrientation.LANDSCAPE_RIGHT;
            } else if (orientation >= 150 && orientation <= 210) {
                // orientation is for portrait upside down, 180
                currentOrientation = ScreenOrientation.PORTRAIT_UPSIDEDOWN;
            } else if (orientation >= 240 && orientation <= 300) {
                // orientation for landscape left, 270
                currentOrientation = ScreenOrientation.LANDSCAPE_LEFT;
            }
        }

        // The stored value is in degrees of the chosen orientation, not the raw sensor angle.
        ActivityOrientationHelper.OrientationState.setLastOrientation(owner, currentOrientation.degrees);

        // only send the orientation to the core when it changed
        if (currentOrientation != ScreenOrientation.fromValue(core.getDeviceOrientation())) {
            core.setDeviceOrientation(currentOrientation.degrees);
        }

        // get all callbacks to send new orientation
        for (OrientationCallbackInterface oci : ActivityOrientationHelper.OrientationState.getCallbacks(owner)) {
            oci.onOrientationChanged(currentOrientation.degrees);

        }
    }
}
