/*
 * Hooks into fragment lifecycle callbacks to drive device-orientation tracking: it owns an
 * OrientationState and turns that state's OrientationEventListener on in onCreate and onResume and
 * off in onPause. OrientationState holds the application context, the listener, the last
 * orientation in degrees and a list of callbacks. OrientationListener reads and writes this state
 * through the static helpers. getRotationOffset turns the display's current rotation into a degree
 * offset that the listener adds to raw sensor readings.
 */
package app.bridge;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import app.fragment.plugin.NoOpFragmentPlugin;

import com.renlano.ar.android.sdk.plugins.OrientationCallbackInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to rotate the device screen in correspondence with device rotation.
 * Enables the orientation listener on create and resume, disables it on pause.
 */
public class ActivityOrientationHelper extends NoOpFragmentPlugin {
    public OrientationCallbackInterface listener;
    public final OrientationState state;

    public ActivityOrientationHelper(final Context context) {
        this.state = new OrientationState(context);
    }

    // Create / Pause / Resume
    @Override
    public void onCreate(Bundle savedInstanceState) {
        state.orientationListener.enable();
    }

    @Override
    public void onPause() {
        state.orientationListener.disable();
    }

    @Override
    public void onResume() {
        state.orientationListener.enable();
    }

    public static class OrientationState {
        private static final String TAG = OrientationState.class.getSimpleName();
        /**
         * Last orientation reported by the listener.
         */
        public int lastOrientation = -1;

        /**
         * OrientationListener passes each orientation it computes to every entry here;
         * getCallbacks returns this list itself, so adding to that list registers a callback.
         */
        public List<OrientationCallbackInterface> callbacks = new ArrayList<>();
        public final Context context;
        public OrientationEventListener orientationListener;

        public OrientationState(final Context context) {
            // Keeps the application context rather than the one passed in; both the listener and
            // getRotationOffset use it.
            this.context = context.getApplicationContext();
            // An OrientationEventListener starts disabled and reports nothing until enable() is
            // called from the plugin's lifecycle methods; SENSOR_DELAY_UI sets its sampling rate.
            this.orientationListener = new OrientationListener(this, this.context, SensorManager.SENSOR_DELAY_UI);
        }

        /**
         * Returns the stored value so a caller can use it in the same expression.
         */
        public static int setLastOrientation(OrientationState orientationState, int orientation) {
            orientationState.lastOrientation = orientation;
            return orientation;
        }

        public static List<OrientationCallbackInterface> getCallbacks(OrientationState orientationState) {
            return orientationState.callbacks;
        }

        // offset added to the sensor orientation for the current display rotation
        public static int getRotationOffset(OrientationState orientationState) {
            // Get the display from the window manager (for rotation)
            WindowManager wm = (WindowManager) orientationState.context.getSystemService(Context.WINDOW_SERVICE);

            // Example: ROTATION_90 gives 90, so a raw sensor reading of 300 becomes (300 + 90) %
            // 360 = 30 in OrientationListener. ROTATION_270 yields -90, which matches 270 once the
            // listener normalises with ((x % 360) + 360) % 360. An unrecognised rotation falls
            // back to 0.
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 90;
                case Surface.ROTATION_180:
                    return 180;
                case Surface.ROTATION_270:
                    return -90;
                default:
                    return 0;
            }
        }
    }
}
