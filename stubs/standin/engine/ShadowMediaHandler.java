// Stand-in for the native side of sdk.MediaHandler: the engine takes the image the user picked
// for a blipp's callback, and accepts it when there is one.
package standin.engine;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.MediaHandler")
public class ShadowMediaHandler {
    @Implementation
    protected boolean imageChooseSuccessNative(String callbackId, Bitmap bitmap) {
        return bitmap != null;
    }
}
