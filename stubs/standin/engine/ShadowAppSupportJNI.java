// Stand-in for the native SDK behind sdk.internal.AppSupportJNI: starting the SDK creates its core
// and camera; the detection code and network type the app hands the core are kept and read back.
// Nothing is rendered or detected. The server manager keeps the preset and custom server addresses
// (on this machine), the debug console keeps its port and running state, and salted hashes are
// plain SHA-256.
package standin.engine;

import com.renlano.ar.android.sdk.internal.ARCoreApkInstallerJNI;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.RenlanoSDKNative;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.internal.ServerEnvironment;
import com.renlano.ar.android.sdk.internal.ServerEnvironmentArray;
import com.renlano.ar.android.sdk.internal.ServerPresets;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.support.bridge.ServiceType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.renlano.ar.android.sdk.internal.AppSupportJNI")
public class ShadowAppSupportJNI {
    static long camera;
    static String code = "";
    static int networkType;
    static final String[] environmentLabels = {"Default", "Dev", "Demo", "Staging", "Custom"};
    static long environments;
    static int presetMode;
    static String[] customServers = new String[ServiceType.NumServices.index];
    static boolean console;
    static int consolePort;

    @Resetter
    public static synchronized void reset() {
        camera = 0;
        code = "";
        networkType = 0;
        environments = 0;
        presetMode = 0;
        customServers = new String[ServiceType.NumServices.index];
        console = false;
        consolePort = 0;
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

    @Implementation
    public static String CryptoUtils_generateStringSHA256HashWithSalt(String value, String salt) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((value + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The names and values of the user preferences, which the engine keeps as string constants.

    @Implementation
    public static String UserPreferenceKeys_maxBlipps_get() {
        return "maxBlipps";
    }

    @Implementation
    public static String UserPreferenceKeys_fakeAppVersion_get() {
        return "fakeAppVersion";
    }

    @Implementation
    public static String UserPreferenceKeys_showOnboarding_get() {
        return "showOnboarding";
    }

    @Implementation
    public static String UserPreferenceKeys_lensDevelopmentEnabled_get() {
        return "lensDevelopmentEnabled";
    }

    @Implementation
    public static String UserPreferenceKeys_preferenceValueOn_get() {
        return "on";
    }

    @Implementation
    public static String UserPreferenceKeys_preferenceValueOff_get() {
        return "off";
    }

    // The server manager: one environment per preset, CUSTOM last, whose addresses are the custom
    // ones; the others are on this machine.

    @Implementation
    public static String ServerManager_accountsClientId() {
        return "renlano-app";
    }

    @Implementation
    public static boolean ServerManager_canChangeServers() {
        return true;
    }

    @Implementation
    public static synchronized long ServerManager_serverEnvironments_get() {
        if (environments == 0) {
            long[] handles = new long[environmentLabels.length];
            for (int i = 0; i < handles.length; i++) handles[i] = NativeObjects.create(i);
            environments = NativeObjects.create(handles);
        }
        return environments;
    }

    @Implementation
    public static long ServerEnvironmentArray_size(long array, ServerEnvironmentArray array_) {
        return ((long[]) NativeObjects.get(array)).length;
    }

    @Implementation
    public static long ServerEnvironmentArray_get(long array, ServerEnvironmentArray array_, int index) {
        return ((long[]) NativeObjects.get(array))[index];
    }

    @Implementation
    public static int ServerEnvironment_preset_get(long environment, ServerEnvironment environment_) {
        return (Integer) NativeObjects.get(environment);
    }

    @Implementation
    public static String ServerEnvironment_label_get(long environment, ServerEnvironment environment_) {
        return environmentLabels[(Integer) NativeObjects.get(environment)];
    }

    @Implementation
    public static String ServerEnvironment_reco_get(long environment, ServerEnvironment environment_) {
        return serverUrl((Integer) NativeObjects.get(environment), ServiceType.Reco);
    }

    @Implementation
    public static String ServerEnvironment_assets_get(long environment, ServerEnvironment environment_) {
        return serverUrl((Integer) NativeObjects.get(environment), ServiceType.Assets);
    }

    @Implementation
    public static String ServerEnvironment_dynamic_get(long environment, ServerEnvironment environment_) {
        return serverUrl((Integer) NativeObjects.get(environment), ServiceType.Dynamic);
    }

    @Implementation
    public static String ServerEnvironment_lensIndex_get(long environment, ServerEnvironment environment_) {
        return serverUrl((Integer) NativeObjects.get(environment), ServiceType.LensIndex);
    }

    static synchronized String serverUrl(int preset, ServiceType service) {
        if (preset == ServerPresets.CUSTOM.swigValue()) return customServers[service.index];
        return ShadowRenlanoAppCoreJNI.server("/" + environmentLabels[preset].toLowerCase(Locale.US) + "/" + service.name().toLowerCase(Locale.US));
    }

    @Implementation
    public static synchronized int ServerManager_presetMode() {
        return presetMode;
    }

    @Implementation
    public static synchronized void ServerManager_setServersForPreset(int preset) {
        presetMode = preset;
    }

    /** Custom servers start from the current preset's addresses. */
    @Implementation
    public static synchronized void ServerManager_setPresetModeToCustom() {
        if (presetMode != ServerPresets.CUSTOM.swigValue()) {
            ServerManager_setCustomServers(serverUrl(presetMode, ServiceType.Reco), serverUrl(presetMode, ServiceType.Assets),
                    serverUrl(presetMode, ServiceType.Dynamic), serverUrl(presetMode, ServiceType.LensIndex));
            presetMode = ServerPresets.CUSTOM.swigValue();
        }
    }

    @Implementation
    public static synchronized void ServerManager_setCustomServers(String reco, String assets, String dynamic, String lensIndex) {
        customServers[ServiceType.Reco.index] = reco;
        customServers[ServiceType.Assets.index] = assets;
        customServers[ServiceType.Dynamic.index] = dynamic;
        customServers[ServiceType.LensIndex.index] = lensIndex;
    }

    @Implementation
    public static synchronized String ServerManager_getCustomServerUrl(int service) {
        return customServers[service];
    }

    // The debug console, on the port the device handler names until the app sets another

    @Implementation
    public static synchronized boolean SDKCore_connectConsole(long core, SDKCore core_) {
        console = true;
        return true;
    }

    @Implementation
    public static synchronized boolean SDKCore_consoleEnabled(long core, SDKCore core_) {
        return console;
    }

    @Implementation
    public static synchronized void SDKCore_setConsoleTelnetPortNo(long core, SDKCore core_, int port) {
        consolePort = port;
    }

    @Implementation
    public static synchronized int SDKCore_consoleTelnetPortNo(long core, SDKCore core_) {
        return consolePort != 0 ? consolePort : JNIDeviceHandler.instance.telnetPortNo();
    }
}
