// Stand-in for the native SDK behind sdk.internal.AppSupportJNI: starting the SDK creates its core
// and camera and tells the app handler the core is loaded; the core keeps what the app hands it
// (detection code, sound switch, network type, settings, UI elements, scanning state, the blipps it
// is asked to trigger, the HTML commands and calls from the page and the keyboard, the location)
// and reads it back. A code or region set is written to the settings and handed to the location
// manager, as the engine does. A triggered blipp gets a blipp context holding its address while
// there is a connection. The server manager keeps the preset and custom server addresses (on this
// machine), the debug console keeps its port and running state, salted hashes are plain SHA-256,
// and the last result a modal screen returned to the core is kept. Nothing is rendered or detected.
// The core also keeps the address of the last reverse geocode the app completed, and its request
// header names are the engine's string constants, one plain name each.
package standin.engine;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.sdk.camera.DirectCamera;
import com.renlano.ar.android.sdk.internal.ARCoreApkInstallerJNI;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.DetectionTypeList;
import com.renlano.ar.android.sdk.internal.JNIAppHandler;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.JNILocationManager;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;
import com.renlano.ar.android.sdk.internal.JNIUIElementListener;
import com.renlano.ar.android.sdk.internal.OverlayHtmlConfig;
import com.renlano.ar.android.sdk.internal.RenlanoSDKNative;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.internal.ServerEnvironment;
import com.renlano.ar.android.sdk.internal.ServerEnvironmentArray;
import com.renlano.ar.android.sdk.internal.ServerPresets;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.UIElementList;
import com.renlano.ar.android.sdk.internal.vec3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.support.bridge.ServiceType;

@Implements(className = "com.renlano.ar.android.sdk.internal.AppSupportJNI")
public class ShadowAppSupportJNI {
    /** The engine's bundled system files, which the SDK copies from the app's assets at start. */
    static final String[] SYSTEM_FILES = {"engine/system.txt"};

    static long camera;
    static String code = "";
    static int networkType;
    /** False for a device whose camera cannot be opened: the camera then fails to start. */
    public static boolean cameraAvailable = true;
    static boolean sound;
    static boolean debugMode;
    static int orientation;
    static boolean scanning;
    static boolean console;
    static int consolePort;
    static final String[] environmentLabels = {"Default", "Dev", "Demo", "Staging", "Custom"};
    static long environments;
    static int presetMode;
    static String[] customServers = new String[ServiceType.NumServices.index];
    static final Map<String, Long> uiElements = new HashMap<>();
    static final Map<String, Long> triggered = new HashMap<>();
    /** What the core receives: HTML commands (with their arguments and parameters), calls on a
     *  page, keyboard or blipp id, and share events. */
    public static final List<String> commands = new ArrayList<>();
    /** The last location the app reported to the core: focus, accuracy, then the address lines. */
    public static final List<String> location = new ArrayList<>();
    /** The last reverse geocode the app completed to the core: success, the name it came with, then
     *  the address lines. */
    public static final List<String> geocoded = new ArrayList<>();
    /** The last gravity vector (in g) the app's motion sensors reported to the core. */
    public static float[] gravity;
    /** The last result returned to the core from a modal screen (SDKCore.returnFromModalUI). */
    public static String modalResult;

    @Resetter
    public static synchronized void reset() {
        camera = 0;
        code = "";
        networkType = 0;
        cameraAvailable = true;
        sound = debugMode = scanning = console = false;
        orientation = consolePort = 0;
        uiElements.clear();
        triggered.clear();
        commands.clear();
        location.clear();
        geocoded.clear();
        gravity = null;
        environments = 0;
        presetMode = 0;
        customServers = new String[ServiceType.NumServices.index];
        modalResult = null;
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
        if (camera == 0 || !cameraAvailable) return false;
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

    @Implementation
    public static long SDKCore_getSystemFilenames() {
        return NativeObjects.create(new ArrayList<>(Arrays.asList(SYSTEM_FILES)));
    }

    /** The header names the engine gives its requests. */
    @Implementation
    public static String acceptLanguageHeader_get() {
        return "Accept-Language";
    }

    @Implementation
    public static String sessionHeader_get() {
        return "X-Session";
    }

    @Implementation
    public static String locationHeader_get() {
        return "X-Location";
    }

    @Implementation
    public static String locationAccuracyHeader_get() {
        return "X-Location-Accuracy";
    }

    @Implementation
    public static String debugDBFilter_get() {
        return "X-Debug-DB-Filter";
    }

    @Implementation
    public static String regionHeader_get() {
        return "X-Region";
    }

    @Implementation
    public static String deviceTypeHeader_get() {
        return "X-Device-Type";
    }

    @Implementation
    public static String deviceHeader_get() {
        return "X-Device";
    }

    @Implementation
    public static String osHeader_get() {
        return "X-OS";
    }

    @Implementation
    public static String osSdkIntHeader_get() {
        return "X-OS-SDK-Int";
    }

    @Implementation
    public static String appVersionHeader_get() {
        return "X-App-Version";
    }

    @Implementation
    public static String sdkAppVersionHeader_get() {
        return "X-SDK-App-Version";
    }

    @Implementation
    public static String engineVersionHeader_get() {
        return "X-Engine-Version";
    }

    @Implementation
    public static String languageHeader_get() {
        return "X-Language";
    }

    @Implementation
    public static String uniqueIDHeader_get() {
        return "X-Unique-ID";
    }

    @Implementation
    public static String geoRegionHeader_get() {
        return "X-Geo-Region";
    }

    @Implementation
    public static String deviceOrientationHeader_get() {
        return "X-Device-Orientation";
    }

    @Implementation
    public static String deviceLocalTimeHeader_get() {
        return "X-Device-Local-Time";
    }

    @Implementation
    public static String deviceAccelerometer_get() {
        return "X-Device-Accelerometer";
    }

    @Implementation
    public static String deviceGyro_get() {
        return "X-Device-Gyro";
    }

    @Implementation
    public static String uniqueRunHeader_get() {
        return "X-Unique-Run";
    }

    @Implementation
    public static String deviceABIHeader_get() {
        return "X-Device-ABI";
    }

    @Implementation
    public static String openglEsVersionHeader_get() {
        return "X-OpenGL-ES-Version";
    }

    @Implementation
    public static String deviceCameraInfoHeader_get() {
        return "X-Device-Camera-Info";
    }

    @Implementation
    public static String deviceNetworkType_get() {
        return "X-Device-Network-Type";
    }

    @Implementation
    public static String deviceEpochMs_get() {
        return "X-Device-Epoch-Ms";
    }

    @Implementation
    public static String deviceTimezone_get() {
        return "X-Device-Timezone";
    }

    @Implementation
    public static String sdkVersionHeader_get() {
        return "X-SDK-Version";
    }

    @Implementation
    public static String acceptVersionHeader_get() {
        return "Accept-Version";
    }

    @Implementation
    public static String sdkAppIdHeader_get() {
        return "X-SDK-App-Id";
    }

    // The values of the network type header, one per connection status.

    @Implementation
    public static String noConnectionNetworkHeader_get() {
        return "none";
    }

    @Implementation
    public static String cellularNetworkHeader_get() {
        return "cellular";
    }

    @Implementation
    public static String wifiNetworkHeader_get() {
        return "wifi";
    }

    @Implementation
    public static String unknownNetworkHeader_get() {
        return "unknown";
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

    // Settings the app gives the core

    @Implementation
    public static synchronized void SDKCore_setDebugModeEnabled(long core, SDKCore core_, boolean enabled) {
        debugMode = enabled;
    }

    @Implementation
    public static synchronized boolean SDKCore_isDebugModeEnabled(long core, SDKCore core_) {
        return debugMode;
    }

    @Implementation
    public static synchronized void SDKCore_setDeviceOrientation(long core, SDKCore core_, int degrees) {
        orientation = degrees;
    }

    @Implementation
    public static synchronized int SDKCore_getDeviceOrientation(long core, SDKCore core_) {
        return orientation;
    }

    // Detection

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

    // UI elements: a change of state is handed to the UI element listeners on the UI thread.

    @Implementation
    public static synchronized long SDKCore_registerUIElement(long core, SDKCore core_, String name, int id) {
        ShadowEngineJNI.UIElement element = new ShadowEngineJNI.UIElement();
        element.name = name;
        element.id = id;
        long handle = NativeObjects.create(element);
        uiElements.put(name, handle);
        return handle;
    }

    @Implementation
    public static synchronized boolean SDKCore_unregisterUIElement(long core, SDKCore core_, String name) {
        return uiElements.remove(name) != null;
    }

    @Implementation
    public static synchronized long SDKCore_getUIElement(long core, SDKCore core_, String name) {
        Long handle = uiElements.get(name);
        return handle == null ? 0 : handle;
    }

    @Implementation
    public static synchronized boolean SDKCore_setUIElementVisibility(long core, SDKCore core_, String name, boolean visible) {
        ShadowEngineJNI.UIElement element = registered(name);
        if (element == null) return false;
        element.visible = visible;
        changed(name);
        return true;
    }

    @Implementation
    public static synchronized boolean SDKCore_setUIElementEnabled(long core, SDKCore core_, String name, boolean enabled) {
        ShadowEngineJNI.UIElement element = registered(name);
        if (element == null) return false;
        element.enabled = enabled;
        changed(name);
        return true;
    }

    @Implementation
    public static synchronized boolean SDKCore_setUIElementHighlighted(long core, SDKCore core_, String name, boolean highlighted) {
        ShadowEngineJNI.UIElement element = registered(name);
        if (element == null) return false;
        element.highlighted = highlighted;
        changed(name);
        return true;
    }

    static ShadowEngineJNI.UIElement registered(String name) {
        Long handle = uiElements.get(name);
        return handle == null ? null : ShadowEngineJNI.element(handle);
    }

    static void changed(String name) {
        final List<Long> list = new ArrayList<>();
        list.add(uiElements.get(name));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JNIUIElementListener listener : new ArrayList<>(ShadowSdkCallbacksJNI.uiElementListeners)) {
                    listener.onUIElementsChanged(new UIElementList(NativeObjects.create(list), false));
                }
            }
        });
    }

    // Blipps: triggering one gives a new blipp context for the settings' blipp.

    @Implementation
    public static long new_BlippTriggerSettings() {
        return NativeObjects.create(new LinkedHashMap<String, String>());
    }

    static String setting(long settings, String name) {
        String value = ShadowEngineJNI.map(settings).get(name);
        return value == null ? "" : value;
    }

    @Implementation
    public static void BlippTriggerSettings_address_set(long settings, BlippTriggerSettings settings_, String value) {
        ShadowEngineJNI.map(settings).put("address", value);
    }

    @Implementation
    public static String BlippTriggerSettings_address_get(long settings, BlippTriggerSettings settings_) {
        return setting(settings, "address");
    }

    @Implementation
    public static void BlippTriggerSettings_markerId_set(long settings, BlippTriggerSettings settings_, String value) {
        ShadowEngineJNI.map(settings).put("markerId", value);
    }

    @Implementation
    public static String BlippTriggerSettings_markerId_get(long settings, BlippTriggerSettings settings_) {
        return setting(settings, "markerId");
    }

    @Implementation
    public static void BlippTriggerSettings_source_set(long settings, BlippTriggerSettings settings_, String value) {
        ShadowEngineJNI.map(settings).put("source", value);
    }

    @Implementation
    public static String BlippTriggerSettings_source_get(long settings, BlippTriggerSettings settings_) {
        return setting(settings, "source");
    }

    @Implementation
    public static void BlippTriggerSettings_sourceAssociatedData_set(long settings, BlippTriggerSettings settings_, String value) {
        ShadowEngineJNI.map(settings).put("sourceAssociatedData", value);
    }

    @Implementation
    public static String BlippTriggerSettings_sourceAssociatedData_get(long settings, BlippTriggerSettings settings_) {
        return setting(settings, "sourceAssociatedData");
    }

    /** The blipp is fetched over the network: without a connection the trigger fails. */
    @Implementation
    public static synchronized long SDKCore_triggerBlipp(long core, SDKCore core_, long settings, BlippTriggerSettings settings_, boolean silent) {
        if (!Network_hasConnection()) return 0;
        long handle = launch(setting(settings, "address"));
        ShadowEngineJNI.blipp(handle).markerId = setting(settings, "markerId");
        return handle;
    }

    /** A blipp context for a launched blipp, which keeps the blipp's address. */
    static synchronized long launch(String address) {
        ShadowEngineJNI.Blipp blipp = new ShadowEngineJNI.Blipp();
        blipp.address = address;
        long handle = NativeObjects.create(blipp);
        blipp.identifier = "blipp" + handle;
        triggered.put(address, handle);
        return handle;
    }

    // What the page, its script bridge and the keyboard send to the core

    @Implementation
    public static synchronized void SDKCore_doHTMLCommand__SWIG_0(long core, SDKCore core_, String command) {
        commands.add(command);
    }

    @Implementation
    public static synchronized void SDKCore_doHTMLCommand__SWIG_1(long core, SDKCore core_, String command,
            long arguments, StringList arguments_, long parameters, StringMap parameters_) {
        commands.add(command + " " + ShadowEngineJNI.list(arguments) + " " + ShadowEngineJNI.map(parameters));
    }

    @Implementation
    public static synchronized void SDKCore_notifyCall__SWIG_0(long core, SDKCore core_, String id, String name) {
        commands.add(id + " " + name);
    }

    @Implementation
    public static synchronized void SDKCore_notifyCall__SWIG_1(long core, SDKCore core_, String id, String name, String value) {
        commands.add(id + " " + name + " " + value);
    }

    @Implementation
    public static synchronized void SDKCore_updateLocationInformation(long core, SDKCore core_, boolean focus, float accuracy,
            long address, StringList address_) {
        location.clear();
        location.add(String.valueOf(focus));
        location.add(String.valueOf(accuracy));
        location.addAll(ShadowEngineJNI.list(address));
    }

    @Implementation
    public static synchronized void SDKCore_reverseGeoCodeCompleted(long core, SDKCore core_, boolean success,
            long address, StringList address_, String name) {
        geocoded.clear();
        geocoded.add(String.valueOf(success));
        geocoded.add(name);
        geocoded.addAll(ShadowEngineJNI.list(address));
    }

    // A page overlay's settings, as the engine hands them to the overlay handler

    /** The settings of an overlay page, shown with a loading spinner; the border colour is "r,g,b,a" in 0..1. */
    public static OverlayHtmlConfig overlay(String url, boolean visible, boolean interactive, float aspectRatio, String borderColour) {
        Map<String, Object> config = new HashMap<>();
        config.put("url", url);
        config.put("visible", visible);
        config.put("interactive", interactive);
        config.put("aspectRatio", aspectRatio);
        config.put("borderColour", borderColour);
        config.put("spinner", true);
        return new OverlayHtmlConfig(NativeObjects.create(config), false);
    }

    @SuppressWarnings("unchecked")
    static Object config(long config, String name) {
        return ((Map<String, Object>) NativeObjects.get(config)).get(name);
    }

    @Implementation
    public static String OverlayHtmlConfig_url_get(long config, OverlayHtmlConfig config_) {
        return (String) config(config, "url");
    }

    @Implementation
    public static boolean OverlayHtmlConfig_isVisible_get(long config, OverlayHtmlConfig config_) {
        return (Boolean) config(config, "visible");
    }

    @Implementation
    public static boolean OverlayHtmlConfig_isInteractive_get(long config, OverlayHtmlConfig config_) {
        return (Boolean) config(config, "interactive");
    }

    @Implementation
    public static float OverlayHtmlConfig_aspectRatio_get(long config, OverlayHtmlConfig config_) {
        return (Float) config(config, "aspectRatio");
    }

    @Implementation
    public static String OverlayHtmlConfig_borderColour_get(long config, OverlayHtmlConfig config_) {
        return (String) config(config, "borderColour");
    }

    @Implementation
    public static boolean OverlayHtmlConfig_showLoadingSpinner_get(long config, OverlayHtmlConfig config_) {
        return (Boolean) config(config, "spinner");
    }

    @Implementation
    public static synchronized void SDKCore_setMotion(long core, SDKCore core_, boolean hasGravity, long gravityVector, vec3 gravity_,
            boolean hasAcceleration, long acceleration, vec3 acceleration_, boolean hasRotation, long rotation, vec3 rotation_,
            boolean hasAttitude, double pitch, double roll, double yaw, boolean hasField, long field, vec3 field_) {
        if (hasGravity) gravity = ((float[]) NativeObjects.get(gravityVector)).clone();
    }

    // The debug console, on the port the device handler names until the app sets another

    @Implementation
    public static synchronized boolean SDKCore_connectConsole(long core, SDKCore core_) {
        console = true;
        return true;
    }

    @Implementation
    public static synchronized void SDKCore_disconnectConsole(long core, SDKCore core_) {
        console = false;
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

    @Implementation
    public static synchronized void SDKCore_returnFromModalUI(long core, SDKCore core_, String result) {
        modalResult = result;
    }
}
