// Stand-in for the native bitmap wrapper behind sdk.internal.BitmapWrapperModuleJNI: a wrapped
// bitmap is the Java bitmap the app handed to the engine; an asset's bitmap is extracted as one.
package standin.engine;

import com.renlano.ar.android.sdk.internal.BitmapWrapper;
import com.renlano.ar.android.sdk.internal.ShareAsset;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.BitmapWrapperModuleJNI")
public class ShadowBitmapWrapperModuleJNI {
    @Implementation
    public static long BitmapExtractor_GetBitmapWrapper(long asset, ShareAsset asset_) {
        Object held = NativeObjects.get(asset);
        Object bitmap = held instanceof ShadowSDKCoreTypesJNI.Asset ? ((ShadowSDKCoreTypesJNI.Asset) held).bitmap : null;
        return bitmap == null ? 0 : NativeObjects.create(bitmap);
    }

    @Implementation
    public static Object BitmapWrapper_getBitmapObject(long wrapper, BitmapWrapper wrapper_) {
        return NativeObjects.get(wrapper);
    }

    @Implementation
    public static void delete_BitmapWrapper(long wrapper) {
        NativeObjects.delete(wrapper);
    }
}
