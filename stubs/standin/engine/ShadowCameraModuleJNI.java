// Stand-in for the native camera behind sdk.internal.CameraModuleJNI: the direction and the torch
// the app sets are kept and read back (the back camera until the app turns it). No camera runs.
package standin.engine;

import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.CameraInterface;
import com.renlano.ar.android.sdk.internal.CameraNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.renlano.ar.android.sdk.internal.CameraModuleJNI")
public class ShadowCameraModuleJNI {
    static int direction = CameraDirection.Back.swigValue();
    static boolean torchOn;

    @Resetter
    public static synchronized void reset() {
        direction = CameraDirection.Back.swigValue();
        torchOn = false;
    }

    @Implementation
    public static synchronized void CameraInterface_setDirection(long camera, CameraInterface camera_, int value) {
        direction = value;
    }

    @Implementation
    public static synchronized int CameraInterface_getDirection(long camera, CameraInterface camera_) {
        return direction;
    }

    @Implementation
    public static synchronized boolean CameraNative_setTorch(long camera, CameraNative camera_, boolean on) {
        torchOn = on;
        return true;
    }

    @Implementation
    public static synchronized boolean CameraNative_isTorchOn(long camera, CameraNative camera_) {
        return torchOn;
    }
}
