// Stand-in for the engine side of the app's DirectCamera (sdk.camera.DirectCameraNative): keeps the
// sensor orientation it is told and hands frames and start/stop on to the engine's camera.
package standin.engine;

import com.renlano.ar.android.sdk.camera.DirectCameraFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.camera.DirectCameraNative")
public class ShadowDirectCameraNative {
    @Implementation
    protected void setActiveNative(long camera, boolean active) {
        ShadowCameraModuleJNI.active(active);
    }

    @Implementation
    protected void setSensorOrientationNative(long camera, int value) {
        ShadowCameraModuleJNI.sensorOrientation = value;
    }

    @Implementation
    protected void onCameraFrameNative(long camera, DirectCameraFrame cameraFrame, byte[] frameData, int width, int height, int orientation) {
        ShadowCameraModuleJNI.frame(camera, cameraFrame, frameData, width, height, orientation);
    }
}
