// Stand-in for the native share assets behind sdk.internal.SDKCoreTypesJNI: an asset is what the
// engine holds to share (its type, a file path, or the bitmap the app captured for it).
package standin.engine;

import com.renlano.ar.android.sdk.internal.ShareAsset;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.SDKCoreTypesJNI")
public class ShadowSDKCoreTypesJNI {
    /** An asset to share: a ShareAssetType value, and a file path or a bitmap. */
    public static final class Asset {
        public final int type;
        public final String path;
        public final Object bitmap;

        public Asset(int type, String path, Object bitmap) {
            this.type = type;
            this.path = path;
            this.bitmap = bitmap;
        }
    }

    @Implementation
    public static int ShareAsset_type(long asset, ShareAsset asset_) {
        return ((Asset) NativeObjects.get(asset)).type;
    }

    @Implementation
    public static String ShareAsset_path(long asset, ShareAsset asset_) {
        return ((Asset) NativeObjects.get(asset)).path;
    }
}
