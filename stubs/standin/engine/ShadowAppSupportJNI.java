// Stand-in for the native SDK behind sdk.internal.AppSupportJNI: starting the SDK creates its core
// and camera; the detection code and network type the app hands the core are kept and read back,
// and so is the last result a modal screen returned to the core.
// Nothing is rendered or detected.
package standin.engine;

import com.renlano.ar.android.sdk.internal.ARCoreApkInstallerJNI;
import com.renlano.ar.android.sdk.internal.RenlanoSDKNative;
import com.renlano.ar.android.sdk.internal.SDKCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.renlano.ar.android.sdk.internal.AppSupportJNI")
public class ShadowAppSupportJNI {
    static long camera;
    static String code = "";
    static int networkType;
    /** The last result returned to the core from a modal screen (SDKCore.returnFromModalUI). */
    public static String modalResult;

    @Resetter
    public static synchronized void reset() {
        camera = 0;
        code = "";
        networkType = 0;
        modalResult = null;
    }

    @Implementation
    public static synchronized void SDKCore_returnFromModalUI(long core, SDKCore core_, String result) {
        modalResult = result;
    }

    @Implementation
    public static synchronized void Network_setType(int type) {
        networkType = type;
    }

    @Implementation
    public static synchronized int Network_type() {
        return networkType;
    }

    @Implementation
    public static synchronized boolean Network_hasConnection() {
        return networkType != 0;
    }

    @Implementation
    public static synchronized void RenlanoSDKNative_start(long sdk, RenlanoSDKNative sdk_, String key, int width, int height,
            String bundledPath, Object context, Object assets, long installer, ARCoreApkInstallerJNI installer_) {
        ShadowSDKFactoryNativeJNI.core = NativeObjects.create();
        camera = NativeObjects.create();
    }

    @Implementation
    public static synchronized void RenlanoSDKNative_shutdown(long sdk, RenlanoSDKNative sdk_) {
        ShadowSDKFactoryNativeJNI.core = 0;
        camera = 0;
    }

    /** The camera starts once the SDK has started. */
    @Implementation
    public static synchronized boolean RenlanoSDKNative_initialiseCamera(long sdk, RenlanoSDKNative sdk_, Object directCamera) {
        return camera != 0;
    }

    @Implementation
    public static synchronized long RenlanoSDKNative_getNativeCamera(long sdk, RenlanoSDKNative sdk_) {
        return camera;
    }

    // The names of the region preferences, which the engine keeps as string constants.

    @Implementation
    public static String RegionSettings_regionSettingAuto_get() {
        return "regionSettingAuto";
    }

    @Implementation
    public static String RegionSettings_regionSettings_get() {
        return "regionSettings";
    }

    @Implementation
    public static String RegionSettings_region_get() {
        return "region";
    }

    @Implementation
    public static String RegionSettings_lastLocationRegion_get() {
        return "lastLocationRegion";
    }

    @Implementation
    public static String RegionSettings_inACode_get() {
        return "inACode";
    }

    @Implementation
    public static synchronized String SDKCore_getCode(long core, SDKCore core_) {
        return code;
    }

    @Implementation
    public static synchronized boolean SDKCore_handleCode__SWIG_0(long core, SDKCore core_, String newCode, boolean playSound) {
        code = newCode;
        return true;
    }

    @Implementation
    public static synchronized boolean SDKCore_handleCode__SWIG_1(long core, SDKCore core_, String newCode) {
        code = newCode;
        return true;
    }
}
