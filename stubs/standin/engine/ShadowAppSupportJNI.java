// Stand-in for the native SDK behind sdk.internal.AppSupportJNI: starting the SDK creates its core
// and camera and tells the app handler the core is loaded; the detection code, sound switch and
// network type the app hands the core are kept and read back, and a code or region set is written
// to the settings and handed to the location manager, as the engine does; scanning runs from start
// to stop. A triggered blipp gets an engine context holding its address while there is a
// connection. Nothing is rendered or detected.
package standin.engine;

import com.renlano.ar.android.sdk.camera.DirectCamera;
import com.renlano.ar.android.sdk.internal.ARCoreApkInstallerJNI;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.DetectionTypeList;
import com.renlano.ar.android.sdk.internal.JNIAppHandler;
import com.renlano.ar.android.sdk.internal.JNILocationManager;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;
import com.renlano.ar.android.sdk.internal.RenlanoSDKNative;
import com.renlano.ar.android.sdk.internal.SDKCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(className = "com.renlano.ar.android.sdk.internal.AppSupportJNI")
public class ShadowAppSupportJNI {
    static long camera;
    static String code = "";
    static int networkType;
    static boolean sound;
    static boolean scanning;

    @Resetter
    public static synchronized void reset() {
        camera = 0;
        code = "";
        networkType = 0;
        sound = false;
        scanning = false;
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
        if (JNIAppHandler.instance() != null) JNIAppHandler.instance().onSDKCoreLoaded();
    }

    @Implementation
    public static synchronized void RenlanoSDKNative_shutdown(long sdk, RenlanoSDKNative sdk_) {
        ShadowSDKFactoryNativeJNI.core = 0;
        camera = 0;
    }

    /** The camera exists once the SDK has started; the engine's camera then drives the app's. */
    @Implementation
    public static synchronized boolean RenlanoSDKNative_initialiseCamera(long sdk, RenlanoSDKNative sdk_, Object directCamera) {
        if (camera == 0) return false;
        NativeObjects.connect(camera, directCamera);
        ((DirectCamera) directCamera).JNI_connectNative(camera);
        return true;
    }

    @Implementation
    public static boolean SDKCore_activateCamera(long core, SDKCore core_) {
        return ShadowCameraModuleJNI.start(camera);
    }

    @Implementation
    public static boolean SDKCore_deactivateCamera(long core, SDKCore core_) {
        return ShadowCameraModuleJNI.stop(camera);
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
    public static String RegionSettings_regionSettingManual_get() {
        return "regionSettingManual";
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
    public static synchronized void SDKCore_setSoundEnabled(long core, SDKCore core_, boolean enabled) {
        sound = enabled;
    }

    @Implementation
    public static synchronized boolean SDKCore_isSoundEnabled(long core, SDKCore core_) {
        return sound;
    }

    @Implementation
    public static synchronized String SDKCore_getCode(long core, SDKCore core_) {
        return code;
    }

    @Implementation
    public static synchronized boolean SDKCore_handleCode__SWIG_0(long core, SDKCore core_, String newCode, boolean playSound) {
        return SDKCore_handleCode__SWIG_1(core, core_, newCode);
    }

    @Implementation
    public static synchronized boolean SDKCore_handleCode__SWIG_1(long core, SDKCore core_, String newCode) {
        code = newCode;
        JNISettingsHandler.instance().write(RegionSettings_inACode_get(), "1");
        if (JNILocationManager.instance() != null) JNILocationManager.instance().handleCodeSet(newCode);
        return true;
    }

    /** A region replaces the detection code. */
    @Implementation
    public static synchronized void SDKCore_handleRegion(long core, SDKCore core_, boolean locationTriggered, String label) {
        code = "";
        JNISettingsHandler.instance().write(RegionSettings_inACode_get(), "0");
        if (JNILocationManager.instance() != null) JNILocationManager.instance().handleRegionSet(label);
    }

    @Implementation
    public static long new_BlippTriggerSettings() {
        return NativeObjects.create(new HashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> settings(long handle) {
        return (Map<String, String>) NativeObjects.get(handle);
    }

    @Implementation
    public static String BlippTriggerSettings_address_get(long settings, BlippTriggerSettings settings_) {
        return settings(settings).getOrDefault("address", "");
    }

    @Implementation
    public static void BlippTriggerSettings_address_set(long settings, BlippTriggerSettings settings_, String value) {
        settings(settings).put("address", value);
    }

    @Implementation
    public static String BlippTriggerSettings_markerId_get(long settings, BlippTriggerSettings settings_) {
        return settings(settings).getOrDefault("markerId", "");
    }

    @Implementation
    public static void BlippTriggerSettings_markerId_set(long settings, BlippTriggerSettings settings_, String value) {
        settings(settings).put("markerId", value);
    }

    @Implementation
    public static String BlippTriggerSettings_source_get(long settings, BlippTriggerSettings settings_) {
        return settings(settings).getOrDefault("source", "");
    }

    @Implementation
    public static void BlippTriggerSettings_source_set(long settings, BlippTriggerSettings settings_, String value) {
        settings(settings).put("source", value);
    }

    @Implementation
    public static String BlippTriggerSettings_sourceAssociatedData_get(long settings, BlippTriggerSettings settings_) {
        return settings(settings).getOrDefault("sourceAssociatedData", "");
    }

    @Implementation
    public static void BlippTriggerSettings_sourceAssociatedData_set(long settings, BlippTriggerSettings settings_, String value) {
        settings(settings).put("sourceAssociatedData", value);
    }

    /** The blipp is fetched over the network: without a connection the trigger fails. */
    @Implementation
    public static long SDKCore_triggerBlipp(long core, SDKCore core_, long settings, BlippTriggerSettings settings_, boolean silentHeads) {
        return Network_hasConnection() ? launch(BlippTriggerSettings_address_get(settings, settings_)) : 0;
    }

    @Implementation
    public static synchronized void SDKCore_sdkStartScanningMode(long core, SDKCore core_, long types, DetectionTypeList types_) {
        scanning = true;
    }

    @Implementation
    public static synchronized void SDKCore_sdkStopScanningMode(long core, SDKCore core_) {
        scanning = false;
    }

    @Implementation
    public static synchronized boolean SDKCore_sdkIsScanning(long core, SDKCore core_) {
        return scanning;
    }

    /** An engine context for a launched blipp, which keeps the blipp's address. */
    static long launch(String address) {
        return NativeObjects.create(address);
    }
}
