// Stand-in for the engine's frame behind the app's DirectCameraFrame: a handle, so the frame counts
// as allocated until it is destroyed.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.camera.DirectCameraFrame")
public class ShadowDirectCameraFrame {
    @Implementation
    protected long allocNative() {
        return NativeObjects.create();
    }
}
