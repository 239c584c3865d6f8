/*
 * Acts as one front object for the public, internal and debug SDK interfaces, passing most calls
 * on to a native core and client reached through AppUtils. Start-up runs in stages tracked by
 * initialisationState. The constructor checks the key and application context, initialise stores
 * collaborators and asks for camera permission if needed, and startAuthenticatedSdk wires core
 * callbacks and validates the key (state 1). startNativeSdk then starts the engine, camera,
 * network monitor and assets (state 2) before telling SDK listeners. Feature calls that go through
 * requireCore throw until that last stage, and releaseNativeResources undoes the wiring after
 * shutdown or a start-up failure.
 */
package app.bridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.ar.install.ArCoreInstallerAdapter;
import app.bridge.video.recording.DisplayUtils;
import app.listeners.AppUtils;
import app.support.bridge.LocationHandlerWrapper;
import app.support.bridge.RecognitionMode;
import app.support.bridge.ScriptType;

import com.renlano.ar.android.sdk.ARCoreApkInstaller;
import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.AlertHandler;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.BlippData;
import com.renlano.ar.android.sdk.BlippFunctionHandler;
import com.renlano.ar.android.sdk.BlippLaunchMode;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.BlippStateListener;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoDebugSDK;
import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.RenlanoSDKCamera;
import com.renlano.ar.android.sdk.RenlanoView;
import com.renlano.ar.android.sdk.DebugConsole;
import com.renlano.ar.android.sdk.DetectionListener;
import com.renlano.ar.android.sdk.DetectionTypes;
import com.renlano.ar.android.sdk.EntityDescriptor;
import com.renlano.ar.android.sdk.EntityType;
import com.renlano.ar.android.sdk.HtmlHandler;
import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.LaunchConfig;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.PermissionsAuthorizer;
import com.renlano.ar.android.sdk.ShareHandler;
import com.renlano.ar.android.sdk.TelephonyHandler;
import com.renlano.ar.android.sdk.UIElementListener;
import com.renlano.ar.android.sdk.UIExecutor;
import com.renlano.ar.android.sdk.VideoHandler;
import com.renlano.ar.android.sdk.camera.DirectCamera;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.RenlanoSDKNative;
import com.renlano.ar.android.sdk.internal.DetectionTypeList;
import com.renlano.ar.android.sdk.internal.EngineJNI;
import com.renlano.ar.android.sdk.internal.JNIDetectionListener;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;
import com.renlano.ar.android.sdk.internal.JNIKeyboardHandler;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;
import com.renlano.ar.android.sdk.internal.JNIOverlayHtmlHandler;
import com.renlano.ar.android.sdk.internal.JNIUIElementListener;
import com.renlano.ar.android.sdk.internal.JNIVideoHandler;
import com.renlano.ar.android.sdk.internal.JNIViewHandler;
import com.renlano.ar.android.sdk.internal.KeyboardHandler;
import com.renlano.ar.android.sdk.internal.LocationHandler;
import com.renlano.ar.android.sdk.internal.LogLevel;
import com.renlano.ar.android.sdk.internal.OverlayHtmlHandler;
import com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI;
import com.renlano.ar.android.sdk.internal.SDKAuthenticator;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.internal.UIElementState;
import com.renlano.ar.android.sdk.internal.ValidationFunctor;
import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;
import com.renlano.ar.android.sdk.internal.ViewHandler;
import com.renlano.ar.android.sdk.internal.VoidFunctor;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.security.AuthenticatorProvider;
import com.renlano.ar.android.sdk.utilities.FileUtils;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;
import com.renlano.ar.android.sdk.utilities.Utils;
import com.renlano.ar.android.sdk.web.WebNavigator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler bridges, listener maps and listener sets are created once in the constructor and
 * only emptied by releaseNativeResources. The authenticator, installer and preferences manager are
 * replaced on each start.
 */
public final class RenlanoSDKImpl implements RenlanoSDK, InternalSdk, RenlanoDebugSDK {
    /**
     * Uses the interface's simple name rather than this class's, so log lines are tagged
     * RenlanoSDK.
     */
    public static final String TAG = RenlanoSDK.class.getSimpleName();

    /**
     * Replaced on every addListener call; the wrapper object is what gets passed to
     * authenticator.refreshToken.
     */
    public VoidFunctor voidFunctor = null;
    public VoidFunctorImpl voidFunctorImpl = null;
    /**
     * Can be set before initialisation; startNativeSdk pushes the stored value into the core once
     * it exists.
     */
    public boolean debugTestBlippsEnabled;
    /**
     * Stored by setDebugCallbacksEnabled and returned by isDebugCallbacksEnabled; no core call is
     * made for it.
     */
    public boolean debugConsoleEnabled;
    /**
     * 0 means not started, shut down or failed; 1 means key validation is under way; 2 means the
     * native SDK was started. initialise ignores calls in states 1 and 2, only startNativeSdk sets
     * 2, and shutdown, camera failure and validation failure reset it to 0.
     */
    public int initialisationState = 0;
    /**
     * Records the set last given to startDetection; it is not read back from the core.
     */
    public EnumSet<DetectionTypes> detectionTypes = EnumSet.of(DetectionTypes.Default);

    /**
     * Both stay empty if the package lookup in the constructor fails, and startAuthenticatedSdk
     * treats either being empty as a validation failure.
     */
    public String packageName = "";
    public String versionName = "";

    /**
     * Debug mode flag kept across restarts; startNativeSdk replays it through setDebugMode.
     */
    public boolean internalAppMode;

    public LogLevel logLevel;

    /**
     * Callback bound to this instance and wrapped in a ValidationFunctor; the wrapper is what
     * authenticator.validate receives in startAuthenticatedSdk.
     */
    public final ValidationFunctorImpl validationFunctorImpl;
    public final ValidationFunctor validationFunctor;
    /**
     * Written by setAuthorizationToken and returned by getAuthorizationToken; empty until the
     * first write.
     */
    public String pendingDetectionCode = "";
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so construction
     * needs a thread with a Looper. Initialisation-error notices are posted here with a two-second
     * delay.
     */
    public Handler mainHandler = new Handler();
    public final RenlanoSDKNative nativeSdk;
    public BlippEventDispatcher blippStateDispatcher;
    /**
     * Each public listener maps to the adapter that was registered with the SDK client, so removal
     * can unregister that same adapter object.
     */
    public final Map<DetectionListener, JNIDetectionListener> detectionListenerMap;
    public final Map<UIElementListener, JNIUIElementListener> uiElementListenerMap;

    // Handlers
    public HtmlHandlerBridge htmlHandlerImpl;
    /**
     * The three bridges are created in the constructor; set and clear calls only swap the delegate
     * inside them and do not re-register with native code.
     */
    public AlertHandlerProxy alertHandlerImpl;
    public FullscreenVideoHandler videoHandlerImpl;
    public BlippFunctionBridge functionHandlerImpl;
    /**
     * Wrappers around the caller's handlers, rebuilt on each set call and nulled on clear or
     * release.
     */
    public ShareHandlerWrapper shareHandler;
    public ForwardingTelephonyHandler telephonyHandler;
    public LocationHandlerWrapper locationHandler;
    /**
     * Supplied to initialise and nulled by releaseNativeResources; isLocationEnabled reads it only
     * after checking isInitialised.
     */
    public PermissionsAuthorizer permissionsAuthorizer;
    public ActivityResultMediator activityResultMediator;
    /**
     * Created in startAuthenticatedSdk, so it is null before the first start and again after
     * release.
     */
    public DebugConsole debugConsole;

    /**
     * Copy-on-write, so notifying listeners while one adds or removes itself does not disturb the
     * loop; adding the same listener twice keeps one entry. This set survives
     * releaseNativeResources.
     */
    public final Set<RenlanoSDKListener> sdkListeners;
    /**
     * Handed to the SDK client in initialise; launch notices run on it, and cancelAll in
     * releaseNativeResources drops queued tasks.
     */
    public final UIExecutor uiExecutor;
    /**
     * The same wrapper is returned by getCamera across restarts; startNativeSdk attaches the
     * native camera and releaseNativeResources detaches it.
     */
    public final CameraWrapper camera;
    /**
     * Strong reference to the application context from AppUtils, used for packages, storage,
     * preferences and assets.
     */
    public Context appContext;
    /**
     * Weak reference to the context passed to initialise, used for views and the media handler, so
     * holding it does not keep that context alive; nulled on release.
     */
    public WeakReference<Context> appContextRef;
    public PreferencesManager preferencesManager;
    public ArCoreInstallerAdapter installer;
    public AuthenticatorProvider authenticatorProvider;
    public SDKAuthenticator authenticator;
    /**
     * Built in startAuthenticatedSdk, but registered only in startNativeSdk and unregistered in
     * releaseNativeResources.
     */
    public NetworkChangeMonitor connectivityReceiver;
    public boolean locationServicesEnabled;
    /**
     * When true at the next startAuthenticatedSdk, it is cleared and the stored token is dropped
     * before validation runs.
     */
    public boolean pendingStart;

    /**
     * Renlano.setKey and Renlano.setApplication must both have been called first, otherwise
     * construction throws. Native handler instances for HTML and video are registered here, before
     * initialise runs.
     */
    public RenlanoSDKImpl() {
        // An empty key fails the same way as a missing one, before any other state is built.
        if (Renlano.sKey == null || Renlano.sKey.isEmpty()) {
            throw new RuntimeException("Missing sdk key, did you forget to call Renlano.setKey(...) before accessing the SDK?");
        }
        if (AppUtils.appContext == null) {
            throw new RuntimeException("Missing application context, did you forget to call Renlano.setApplication(...) before accessing the SDK?");
        }

        // Final fields must be assigned on every path through the constructor; this pair carries
        // key-validation results back to this instance.
        validationFunctorImpl = new ValidationCallback(this);
        validationFunctor = new ValidationFunctor(validationFunctorImpl);

        // The Java logger starts at Warning. The engine logger receives the stored level later,
        // when initialise adds the SDK log handler.
        LogLevel defaultLogLevel = LogLevel.Warning;
        logLevel = defaultLogLevel;
        BLog.sLogger.setLogLevel(defaultLogLevel.swigValue());
        if (isInitialised()) {
            EngineJNI.LoggerWrapper_setLogLevel(defaultLogLevel.swigValue());
        }

        nativeSdk = new RenlanoSDKNative();
        blippStateDispatcher = new BlippEventDispatcher();
        detectionListenerMap = new HashMap<>();
        uiElementListenerMap = new HashMap<>();

        // The HTML and video bridges become the JNI singletons immediately, so native calls reach
        // them before any delegate is set. The alert and function bridges are only handed to the
        // client in startAuthenticatedSdk.
        htmlHandlerImpl = new HtmlHandlerBridge();
        JNIHtmlHandler.setInstance(htmlHandlerImpl);
        alertHandlerImpl = new AlertHandlerProxy();
        videoHandlerImpl = new FullscreenVideoHandler();
        JNIVideoHandler.setInstance(videoHandlerImpl);
        functionHandlerImpl = new BlippFunctionBridge();

        sdkListeners = new CopyOnWriteArraySet<>();
        uiExecutor = new UIExecutor();
        camera = new CameraWrapper();

        appContext = AppUtils.appContext;

        if (appContext == null) {
            throw new RuntimeException("Missing Application context, did you forget to call Renlano.setApplication?");
        }

        // A missing package entry is only logged and leaves versionName empty. That makes
        // startAuthenticatedSdk report a validation failure instead of throwing here.
        packageName = appContext.getPackageName();
        try {
            versionName = appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            BLog.tag(TAG).e(e);
        }
    }

    /**
     * Probes for the location services class by name without using it; returns false when that
     * library is not on the classpath.
     */
    @Override
    public boolean isPlayServicesLocationAvailable() {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void setDebugMode(boolean enabled) {
        // The flag is always stored but reaches the core only when initialised; startNativeSdk
        // calls this again so an earlier setting takes effect.
        internalAppMode = enabled;
        if (isInitialised()) {
            AppUtils.getSdkCore().setDebugModeEnabled(internalAppMode);
        }
    }

    /**
     * Goes straight to native analytics with no initialisation check.
     */
    @Override
    public void setAdvertisingId(@NonNull String id) {
        AnalyticsEventsJNI.Analytics_setAdvertisingId(id);
    }

    /**
     * RenlanoSDK
     */

    @Override
    public void initialise(@NonNull Context context, @NonNull ARCoreApkInstaller installer, @NonNull PermissionsAuthorizer permissionsAuthorizer, @NonNull ActivityResultMediator activityResultMediator) {
        if (AppUtils.appContext == null) {
            throw new RuntimeException("Missing Application object, did you forget to call Renlano.setApplication?");
        }

        // A second call while validating (1) or after start (2) is logged and ignored. The state
        // stays 0 while the camera permission prompt is open, so a call during the prompt is not
        // caught here.
        if (this.initialisationState == 2) {
            BLog.sdkRemote().tag(TAG).e("RenlanoSDK already initialised");
            return;
        } else if (this.initialisationState == 1) {
            BLog.sdkRemote().tag(TAG).w("RenlanoSDK - already initialising, ignoring duplicate request");
            return;
        }

        // The engine log handler is added with the current level before later steps run;
        // releaseNativeResources removes it again.
        int logLevelValue = this.logLevel.swigValue();
        EngineJNI.LoggerWrapper_addSDKHandler(logLevelValue);
        BLog.remote().tag(TAG).d("initialise");

        AppUtils.getSdkClient().setUITaskExecutor(uiExecutor);

        if (Renlano.sKey.isEmpty()) {
            BLog.all().tag(TAG).e("Missing application key, did you forget to call Renlano.setKey?");
            throw new RuntimeException("Missing application key, did you forget to call Renlano.setKey?");
        }

        ((DeviceHandler)JNIDeviceHandler.instance).permissionsAuthorizer = permissionsAuthorizer;

        this.installer = new ArCoreInstallerAdapter(installer);
        this.permissionsAuthorizer = permissionsAuthorizer;
        this.activityResultMediator = activityResultMediator;

        // Throws if StorageChecker reports the app's data directory for this package as
        // inaccessible.
        if (!StorageChecker.isDataDirAccessible(appContext, appContext.getPackageName())) {
            throw new RuntimeException("Invalid package name metadata");
        }

        // With camera permission already granted, the authenticated start runs synchronously on
        // this thread. Otherwise a PermissionCallback holding this instance and the context
        // receives the request result.
        if (this.permissionsAuthorizer.hasPermission(Manifest.permission.CAMERA)) {
            startAuthenticatedSdk(context);
            return;
        }

        this.permissionsAuthorizer.requestPermission(Manifest.permission.CAMERA, new PermissionCallback(this, context));
    }

    @Override
    public void addSDKListener(@NonNull RenlanoSDKListener listener) {
        // If already initialised, the new listener gets onInitialiseSuccess at once on the calling
        // thread; otherwise it waits for startNativeSdk.
        requireListener(listener);
        BLog.tag(TAG).d("addSDKListener: " + listener.getClass().getSimpleName());
        sdkListeners.add(listener);
        if (isInitialised()) {
            listener.onInitialiseSuccess();
        }
    }

    @Override
    public void removeSDKListener(@NonNull RenlanoSDKListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("removeSDKListener: " + listener.getClass().getSimpleName());
        sdkListeners.remove(listener);
    }

    /**
     * Reports whether the authenticator is refreshing its token; it needs an authenticator, which
     * exists only between startAuthenticatedSdk and releaseNativeResources.
     */
    @Override
    public boolean isRunning() {
        return authenticator.isRefreshingToken();
    }

    @Override
    public boolean isInitialised() {
        // Both conditions must hold, so a core that is still present in state 1, or state 2 after
        // the core was unset, both count as not initialised.
        return initialisationState == 2 && AppUtils.hasSdkCore();
    }

    @Override
    public void shutdown() {
        BLog.all().tag(TAG).d("shutdown");
        // The state is reset before listeners are told, so they see isInitialised as false.
        // Handlers and the authenticator are still set until the release call that follows.
        this.initialisationState = 0;
        for (RenlanoSDKListener listener : sdkListeners) {
            listener.onShutdown();
        }
        releaseNativeResources();
    }

    @Override
    public void setTelephonyHandler(@NonNull TelephonyHandler handler) {
        // Registers with the client without the hasSdkClient guard that clearTelephonyHandler
        // uses.
        telephonyHandler = new ForwardingTelephonyHandler(handler);
        AppUtils.getSdkClient().setTelephonyHandler(telephonyHandler);
    }

    @Override
    public void clearTelephonyHandler() {
        telephonyHandler = null;
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearTelephonyHandler();
        }
    }

    /**
     * RenlanoSDKCamera
     */

    @NonNull
    @Override
    public RenlanoSDKCamera getCamera() {
        // Available before initialisation; the wrapper only gets a native camera in
        // startNativeSdk.
        return camera;
    }

    /**
     * RenlanoDebugSDK
     */

    @Override
    public void setDebugTestBlippsEnabled(boolean enabled) {
        debugTestBlippsEnabled = enabled;
        // Stored first and pushed to the core only when initialised; startNativeSdk replays it.
        if (isInitialised()) {
            AppUtils.getSdkCore().setDebugTestBlippsMode(debugTestBlippsEnabled);
        }
    }

    @Override
    public boolean getDebugTestBlippsEnabled() {
        return debugTestBlippsEnabled;
    }

    @Nullable
    @Override
    public DebugConsole getDebugConsole() {
        return debugConsole;
    }

    @Override
    public boolean isDebugCallbacksEnabled() {
        return debugConsoleEnabled;
    }

    @Override
    public void setDebugCallbacksEnabled(boolean enabled) {
        debugConsoleEnabled = enabled;
    }

    /**
     * InternalSdk
     */

    @Override
    public void onRenlanoViewAdded() {
        // Switches the core to its active state; throws through requireCore if the SDK is not
        // initialised.
        requireCore().goToActive();
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        // Must match the literal startNativeSdk compares with the stored SDK version, or every
        // start would count as an upgrade and overwrite copied assets.
        return "3.0.0";
    }

    @Nullable
    @Override
    public String getAppVersion() {
        // Keeps the part before the first hyphen: "1.4.2-beta" gives "1.4.2", "2.1" gives "2.1"
        // and an empty name gives "".
        return versionName.split("-")[0];
    }

    @Nullable
    @Override
    public String getPackageName() {
        return packageName;
    }

    @Nullable
    @Override
    public String getAuthorizationToken() {
        return pendingDetectionCode;
    }

    @Override
    public boolean isSoundEnabled() {
        return requireCore().isSoundEnabled();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        requireCore().setSoundEnabled(enabled);
    }

    @Override
    public boolean isLocationEnabled() {
        // Short-circuit order matters: permissionsAuthorizer is nulled on release, so it is only
        // consulted once isInitialised has passed. Both coarse and fine location permissions are
        // required.
        return isInitialised() &&
            locationServicesEnabled &&
            permissionsAuthorizer.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            permissionsAuthorizer.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void setLocationServicesEnabled(boolean enabled) {
        // Enabling needs the location services class on the classpath, otherwise a
        // RuntimeException is thrown; disabling skips that check. The value reaches the core now
        // if initialised, and again in startNativeSdk.
        locationServicesEnabled = enabled;

        if (locationServicesEnabled) {
            try {
                Class.forName("com.google.android.gms.location.LocationServices");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("To enable location updates, the Google Play Services for Location library should be added as a dependency");
            }
        }

        if (isInitialised()) {
            AppUtils.getSdkCore().setLocationUpdatesEnabled(locationServicesEnabled);
        }
    }

    /**
     * Detection
     */

    @Override
    public void setDebugSideloadingEnabled(boolean enabled) {
        // Sets the JavaScript sideload privilege; isDebugSideloadingEnabled reads the same
        // privilege back through canSideload.
        requireCore().getPrivileges().setSideLoadJS(enabled);
    }

    @Override
    public boolean isDebugSideloadingEnabled() {
        return requireCore().getPrivileges().canSideload(ScriptType.Javascript);
    }

    @NonNull
    @Override
    public String getDetectionCode() {
        return requireCore().getCode();
    }

    @Override
    public boolean setDetectionCode(@NonNull String code) {
        // Passes the code to the core with false as the second argument and returns the core's
        // answer.
        return requireCore().handleCode(code, false);
    }

    @Override
    public void clearDetectionCode() {
        // The same core call startNativeSdk uses to clear a code on a first install.
        requireCore().handleRegion(true, "");
    }

    @Override
    public void clearAllEntityData() {
        requireCore().clearBlippCache();
    }

    @Override
    public void clearDebugSideloadCache() {
        requireCore().clearSideloadCache();
    }

    @Override
    public boolean isDetecting() {
        // Checks isInitialised first, so it returns false instead of throwing before start.
        return isInitialised() && requireCore().isSdkScanning();
    }

    @Override
    public void startDetection() {
        this.startDetection(EnumSet.of(DetectionTypes.Default));
    }

    @Override
    public void startDetection(@NonNull EnumSet<DetectionTypes> types) {
        // The native list is built in a fixed order (Default, Barcode, BarcodeMarkers, Markers)
        // whatever the set's contents. For example, {Markers, Barcode} gives [Barcode, Markers],
        // and a set with none of these four gives an empty list.
        DetectionTypeList nativeTypes = new DetectionTypeList();
        if (types.contains(DetectionTypes.Default)) {
            nativeTypes.pushBack(RecognitionMode.Default);
        }
        if (types.contains(DetectionTypes.Barcode)) {
            nativeTypes.pushBack(RecognitionMode.Barcode);
        }
        if (types.contains(DetectionTypes.BarcodeMarkers)) {
            nativeTypes.pushBack(RecognitionMode.BarcodeMarkers);
        }
        if (types.contains(DetectionTypes.Markers)) {
            nativeTypes.pushBack(RecognitionMode.Markers);
        }
        // Keeps the caller's EnumSet object itself, so later changes the caller makes to it show
        // through getDetectionTypes.
        this.detectionTypes = types;
        requireCore().sdkStartScanningMode(nativeTypes);
    }

    @Override
    public void stopDetection() {
        requireCore().sdkStopScanningMode();
        // After scanning stops, the restart flags held by the blipp context factory are cleared as
        // well.
        BlippContextFactory.clearDetectionRestartFlags();
    }

    @Override
    public EnumSet<DetectionTypes> getDetectionTypes() {
        return detectionTypes;
    }

    @Override
    public void setLogLevel(@NonNull LogLevel logLevel) {
        this.logLevel = logLevel;
        // The Java logger always changes. The engine logger changes only when initialised; before
        // that, initialise adds the engine handler with this stored level.
        BLog.sLogger.setLogLevel(this.logLevel.swigValue());
        if (isInitialised()) {
            int logLevelValue = this.logLevel.swigValue();
            EngineJNI.LoggerWrapper_setLogLevel(logLevelValue);
        }
    }

    @NonNull
    @Override
    public LogLevel getLogLevel() {
        return this.logLevel;
    }

    @Override
    public void onBlippOperationCompleted(@NonNull BlippOperationResult result) {
        // Preset to OK, so an ordinal other than 0, 1 or 2 is returned to the core's modal UI as
        // OK.
        String resultCode = EngineJNI.BE_MODAL_RESULT_OK_get();
        // Result codes are picked by the result's declaration order
        switch (result.ordinal()) {
            case 0:
                resultCode = EngineJNI.BE_MODAL_RESULT_OK_get();
                break;
            case 1:
                resultCode = EngineJNI.BE_MODAL_RESULT_CANCELLED_get();
                break;
            case 2:
                resultCode = EngineJNI.BE_MODAL_RESULT_FAILED_get();
                break;
        }
        requireCore().returnFromModalUI(resultCode);
    }

    @Override
    public boolean setConfigJSONForEntity(@NonNull EntityDescriptor entity, @NonNull String jsonString) {
        // Returns false for a non-Blipp entity, missing blipp data or unparsable JSON; otherwise
        // it returns the core's result.
        boolean result = false;
        if (entity.getType() == EntityType.Blipp) {
            if (entity.getBlippData() != null) {
                try {
                    // Parsing only validates the text and the object is discarded; the original
                    // string is what reaches the core.
                    new JSONObject(jsonString);
                } catch (JSONException e) {
                    BLog.sdkRemote().e("Invalid json data associated with entity", e);
                    return false;
                }

                result = requireCore().associateJSONDataWithMarkerID(entity.getBlippData().getAddress(), entity.getBlippData().getMarkerId(), jsonString);
            } else {
                BLog.all().tag(TAG).e("Expected valid markerId in blipp data");
            }
        } else {
            BLog.all().tag(TAG).e("Unable to associate json data with entity");
        }

        return result;
    }

    @Override
    public boolean setConfigJSONForEntity(@NonNull EntityDescriptor entity, @NonNull JSONObject json) {
        // Serialises through toString, then follows the same checks as the string overload.
        return setConfigJSONForEntity(entity, json.toString());
    }

    @Override
    public void removeConfigDataForEntity(@NonNull EntityDescriptor descriptor) {
        // An empty string is passed straight to the core to clear the config, without the JSON
        // parse done in setConfigJSONForEntity.
        if (descriptor.getBlippData() != null) {
            // Unlike the setter, the entity type is not checked, only the presence of blipp data.
            requireCore().associateJSONDataWithMarkerID(descriptor.getBlippData().getAddress(), descriptor.getBlippData().getMarkerId(), "");
        } else {
            BLog.all().tag(TAG).e("Expected valid markerId in blipp data");
        }
    }

    @Override
    public void removeAllConfigData() {
        requireCore().disassociateAllJSONData();
    }

    /**
     * Listeners
     */

    @Override
    public void addDetectionListener(@NonNull DetectionListener listener) {
        // A new adapter is built on each call and registered with the client, which must already
        // exist.
        requireListener(listener);
        BLog.tag(TAG).d("addDetectionListener: " + listener.getClass().getSimpleName());
        JNIDetectionListener nativeListener = new DetectionListenerAdapter(listener);
        detectionListenerMap.put(listener, nativeListener);
        AppUtils.getSdkClient().registerDetectionListener(nativeListener);
    }

    @Override
    public void removeDetectionListener(@NonNull DetectionListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("removeDetectionListener: " + listener.getClass().getSimpleName());
        // Looks up and removes the adapter made at add time; the client call is skipped when no
        // client exists.
        JNIDetectionListener nativeListener  = detectionListenerMap.remove(listener);
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().unregisterDetectionListener(nativeListener);
        }
    }

    @Override
    public void addUIElementListener(@NonNull UIElementListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("addUIElementListener: " + listener.getClass().getSimpleName());
        // Same pairing as detection listeners: the map keeps the adapter so removal unregisters
        // that exact object.
        ForwardingUIElementListener nativeListener  = new ForwardingUIElementListener(listener);
        uiElementListenerMap.put(listener, nativeListener);
        AppUtils.getSdkClient().registerUIElementListener(nativeListener);
    }

    @Override
    public void removeUIElementListener(@NonNull UIElementListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("removeUIElementListener: " + listener.getClass().getSimpleName());
        JNIUIElementListener nativeListener  = uiElementListenerMap.remove(listener);
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().unregisterUIElementListener(nativeListener);
        }
    }

    @Override
    public void addBlippStateListener(@NonNull BlippStateListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("addBlippStateListener: " + listener.getClass().getSimpleName());
        // Goes only into the dispatcher's list, with no client call, so it works before
        // initialisation. The dispatcher is registered with the client in startAuthenticatedSdk,
        // and its list is emptied on release.
        blippStateDispatcher.listeners.add(listener);
    }

    @Override
    public void removeBlippStateListener(@NonNull BlippStateListener listener) {
        requireListener(listener);
        BLog.tag(TAG).d("removeBlippStateListener: " + listener.getClass().getSimpleName());
        blippStateDispatcher.listeners.remove(listener);
    }

    /**
     * UI Elements
     */

    @Override
    public boolean registerUIElement(@NonNull String elementName, int elementType) {
        // Success means the core returned a non-null element for the name and type.
        return requireCore().registerUIElement(elementName, elementType) != null;
    }

    @Override
    public boolean unregisterUIElement(@NonNull String elementName) {
        return requireCore().unregisterUIElement(elementName);
    }

    @Override
    public boolean setUIElementEnabled(@NonNull String elementName, boolean isEnabled) {
        return requireCore().setUIElementEnabled(elementName, isEnabled);
    }

    @Override
    public boolean setUIElementVisibility(@NonNull String elementName, boolean isVisible) {
        return requireCore().setUIElementVisibility(elementName, isVisible);
    }

    @Override
    public boolean setUIElementHighlighted(@NonNull String elementName, boolean isHighlighted) {
        return requireCore().setUIElementHighlighted(elementName, isHighlighted);
    }

    @Override
    public UIElementState getUIElementState(@NonNull String elementName) {
        return requireCore().getUIElement(elementName);
    }

    /**
     * Set handlers
     */

    @Override
    public void setShareHandler(@NonNull ShareHandler handler) {
        BLog.tag(TAG).d("setShareHandler: " + handler.getClass().getSimpleName());
        // The wrapper is kept in a field as well as handed to the client; the client must already
        // exist.
        shareHandler = new ShareHandlerWrapper(handler);
        AppUtils.getSdkClient().setShareHandler(shareHandler);
    }

    @Override
    public void clearShareHandler() {
        BLog.tag(TAG).d("removeShareHandler");
        shareHandler = null;
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearShareHandler();
        }
    }

    @Override
    public void setHtmlHandler(@NonNull HtmlHandler handler) {
        // Only swaps the delegate inside the bridge that the constructor installed as the JNI HTML
        // handler; no initialisation is needed.
        htmlHandlerImpl.htmlHandler = handler;
    }

    @Override
    public void clearHtmlHandler() {
        htmlHandlerImpl.htmlHandler = null;
    }

    @Override
    public void setViewHandler(@NonNull ViewHandler handler) {
        BLog.tag(TAG).d("setViewHandler: " + handler.getClass().getSimpleName());
        // The handler must also be a JNIViewHandler, otherwise this cast throws
        // ClassCastException; the same holds for the overlay and keyboard setters.
        AppUtils.getSdkClient().setViewHandler((JNIViewHandler)handler);
    }

    @Override
    public void clearViewHandler() {
        BLog.tag(TAG).d("removeViewHandler");
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearViewHandler();
        }
    }

    @Override
    public void setOverlayHtmlHandler(@NonNull OverlayHtmlHandler handler) {
        BLog.tag(TAG).d("setOverlayHtmlHandler: " + handler.getClass().getSimpleName());
        AppUtils.getSdkClient().setOverlayHtmlHandler((JNIOverlayHtmlHandler)handler);
    }

    @Override
    public void clearOverlayHtmlHandler() {
        BLog.tag(TAG).d("clearOverlayHtmlHandler");
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearOverlayHtmlHandler();
        }
    }

    @Override
    public void setLocationHandler(@NonNull LocationHandler handler) {
        BLog.tag(TAG).d("setLocationHandler: " + handler.getClass().getSimpleName());
        // The wrapper is kept in a field, nulled on clear and on release.
        locationHandler = new LocationHandlerWrapper(handler);
        AppUtils.getSdkClient().setLocationHandler(locationHandler);
    }

    @Override
    public void clearLocationHandler() {
        BLog.tag(TAG).d("clearLocationHandler");
        locationHandler = null;
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearLocationHandler();
        }
    }

    @Override
    public void setKeyboardHandler(@NonNull KeyboardHandler handler) {
        BLog.tag(TAG).d("setKeyboardHandler: " + handler.getClass().getSimpleName());
        AppUtils.getSdkClient().setKeyboardHandler((JNIKeyboardHandler)handler);
    }

    @Override
    public void removeKeyboardHandler() {
        BLog.tag(TAG).d("removeKeyboardHandler");
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().clearKeyboardHandler();
        }
    }

    @Override
    public void setVideoHandler(@NonNull VideoHandler handler) {
        // Same delegate swap as setHtmlHandler, on the bridge the constructor installed as the JNI
        // video handler.
        videoHandlerImpl.videoHandler = handler;
    }

    @Override
    public void clearVideoHandler() {
        videoHandlerImpl.videoHandler = null;
    }

    @Override
    public void setAlertHandler(@NonNull AlertHandler handler) {
        // The proxy is handed to the client in startAuthenticatedSdk, so the delegate can be set
        // before or after that.
        alertHandlerImpl.setDelegate(handler);
    }

    @Override
    public void clearAlertHandler() {
        alertHandlerImpl.setDelegate(null);
    }

    @Override
    public void setBlippFunctionHandler(@NonNull BlippFunctionHandler handler) {
        // Delegate swap on the bridge that startAuthenticatedSdk hands to the client as its
        // function handler.
        functionHandlerImpl.blippFunctionHandler = handler;
    }

    @Override
    public void clearBlippFunctionHandler() {
        functionHandlerImpl.blippFunctionHandler = null;
    }

    /**
     * Create RenlanoView
     */

    @Override
    @NonNull
    public RenlanoView createRenlanoView() {
        // Requires a completed start; appContextRef is set only after startAuthenticatedSdk and is
        // weak, so the context it refers to must still be alive.
        if (!isInitialised()) {
            String msg = "RenlanoSDK isn't yet initialised to create a renlano view";
            BLog.all().tag(TAG).e(msg);
            throw new RuntimeException(msg);
        }

        RenlanoView view = new RenlanoView(appContextRef.get());
        // Sideloading in the view is turned on only for package names with the prefix checked on
        // this line.
        boolean enableSideloading = this.packageName.startsWith("com.renlano.demo");
        // The navigator gets the application context plus the permission and activity-result
        // collaborators given to initialise.
        WebNavigator webNavigator = new WebNavigator(appContext, activityResultMediator, permissionsAuthorizer);
        view.init(permissionsAuthorizer, webNavigator, enableSideloading);
        return view;
    }

    /**
     * Launching blipps
     */

    @Nullable
    @Override
    public BlippContext launchBlipp(@NonNull BlippLaunchMode launchMode, @NonNull EntityDescriptor entity) {
        BlippContext blippContext = null;
        // A non-Blipp descriptor is only logged, and null is returned.
        if (entity.getType() != EntityType.Blipp) {
            BLog.all().tag(TAG).e("Expected descriptor type of Blipp");
        } else {
            // Masking a constant 0 leaves the flag false, so this overload never asks for a silent
            // launch and never fetches the latest version.
            boolean isSilentLaunch = (0 & 0x2000) != 0;
            boolean triggeredOnTrackingLock = launchMode == BlippLaunchMode.OnTrackingLock;

            BlippData blippData = entity.getBlippData();
            BlippTriggerSettings settings = new BlippTriggerSettings(AppSupportJNI.new_BlippTriggerSettings(), true);
            settings.setAddress(blippData.getAddress());
            settings.setMarkerId(blippData.getMarkerId());
            settings.setSource(blippData.getSource());
            settings.setFetchLatestVersion(false);
            settings.setWaitForTrackingLock(triggeredOnTrackingLock);
            settings.setSourceAssociatedData(blippData.getSourceAssociatedData());

            // triggerBlipp throws through requireCore if the SDK is not initialised; a null engine
            // context is logged and null is returned.
            BlippEngineContext engineContext = requireCore().triggerBlipp(settings, isSilentLaunch);
            if (engineContext == null) {
                BLog.all().tag(TAG).e("Failed to trigger blipp in core");
            } else {
                blippContext = BlippContextFactory.create(engineContext);
                // The launch notice is queued on the UI executor, so state listeners hear
                // onBlippLaunched after this method has returned the context.
                uiExecutor.execute(new BlippLaunchedNotifier(this, blippContext, entity));
            }
        }

        return blippContext;
    }

    @Nullable
    @Override
    public BlippContext launchBlipp(@NonNull BlippLaunchMode launchMode, @NonNull EntityDescriptor entity, @NonNull LaunchConfig launchConfig) {
        BlippContext blippContext = null;
        if (entity.getType() != EntityType.Blipp) {
            BLog.all().tag(TAG).e("Expected descriptor type of Blipp");
        } else {
            // The 0x2000 bit of the options sets the silent flag: options 0x2001 give true, while
            // 0x0001 give false.
            boolean isSilentLaunch = (launchConfig.getOptions() & 0x2000) != 0;
            boolean triggeredOnTrackingLock = launchMode == BlippLaunchMode.OnTrackingLock;

            BlippData blippData = entity.getBlippData();
            BlippTriggerSettings settings = new BlippTriggerSettings(AppSupportJNI.new_BlippTriggerSettings(), true);
            settings.setAddress(blippData.getAddress());
            settings.setMarkerId(blippData.getMarkerId());
            settings.setSource(blippData.getSource());
            // Here the launch config's invalidateCache value decides whether the latest version is
            // fetched; the other fields match the two-argument overload.
            settings.setFetchLatestVersion(launchConfig.getInvalidateCache());
            settings.setWaitForTrackingLock(triggeredOnTrackingLock);
            settings.setSourceAssociatedData(blippData.getSourceAssociatedData());

            BlippEngineContext engineContext = requireCore().triggerBlipp(settings, isSilentLaunch);
            if (engineContext == null) {
                BLog.all().tag(TAG).e("Failed to trigger blipp in core");
            } else {
                blippContext = BlippContextFactory.create(engineContext);
                uiExecutor.execute(new BlippLaunchedNotifier(this, blippContext, entity));
            }
        }

        return blippContext;
    }

    public final void reportValidationFailure(@NonNull ValidationResult error, @NonNull ValidationRejectionReason reason) {
        // The state drops to 0 at once, so isInitialised and repeat initialise calls see the
        // failure before listeners are told.
        this.initialisationState = 0;

        InitialisationError initialisationError = InitialisationError.OtherError;
        // Errors are picked by the declaration order of the validation result and rejection reason
        switch (error.ordinal()) {
            case 1:
                initialisationError = InitialisationError.OtherError;
                break;
            case 2:
                switch (reason.ordinal()) {
                    case 1:
                        initialisationError = InitialisationError.InvalidLicense;
                        break;
                    case 2:
                        initialisationError = InitialisationError.DisabledLicense;
                        break;
                    case 3:
                        initialisationError = InitialisationError.ExpiredLicense;
                        break;
                    default:
                        initialisationError = InitialisationError.OtherError;
                        break;
                }
                break;
            case 3:
                initialisationError = InitialisationError.NoConnection;
                break;
        }

        // Listeners hear the error two seconds later on mainHandler's thread; the notifier then
        // releases native resources.
        mainHandler.postDelayed(new InitialiseErrorNotifier(this, initialisationError), 2000L);
    }

    public final void startAuthenticatedSdk(Context context) {
        // The authenticator is built before the package checks, so it exists even when this start
        // fails at once.
        authenticatorProvider = AuthenticatorProvider.create(appContext, "RenlanoSDK", nativeSdk.getSdkSalt());
        authenticator = new SDKAuthenticator(authenticatorProvider, uiExecutor);

        // An empty package or version name is reported as a plain Failure without contacting the
        // authenticator.
        if (packageName.isEmpty() ||  versionName.isEmpty()) {
            this.reportValidationFailure(ValidationResult.Failure, ValidationRejectionReason.None);
            return;
        }

        appContextRef = new WeakReference<>(context);
        // Core callbacks are wired here, before validation, for blipp events, alerts and custom
        // functions.
        AppUtils.getSdkClient().registerBlippEventListener(blippStateDispatcher);
        AppUtils.getSdkClient().setAlertHandler(alertHandlerImpl);
        AppUtils.getSdkClient().setFunctionHandler(functionHandlerImpl);

        // The network monitor is created here, but registered only once the native SDK starts.
        connectivityReceiver = new NetworkChangeMonitor(appContext);
        debugConsole = new DebugConsoleImpl(appContext);

        if (pendingStart) {
            pendingStart = false;
            this.authenticator.clearToken();
        }

        // State 1 is set just before validation, so a repeat initialise while validation is
        // pending is ignored.
        this.initialisationState = 1;
        authenticator.validate(Renlano.sKey, validationFunctor);
    }

    /**
     * Static and handed the instance, so code outside this instance's own methods can run the
     * final start step.
     */
    public static void startNativeSdk(RenlanoSDKImpl sdk) {
        // State 2 must be set first: requireCore, used further down to check the detection code,
        // throws unless isInitialised sees state 2.
        sdk.initialisationState = 2;

        sdk.preferencesManager = new PreferencesManager(sdk.appContext);
        sdk.preferencesManager.cacheUniqueID();
        DeviceProperties.cacheDeviceProperties(sdk.appContext);

        // Native SDK
        sdk.nativeSdk.start(Renlano.sKey,
            DeviceProperties.getScreenWidth(),
            DeviceProperties.getScreenHeight(),
            JNIDeviceHandler.instance.getBundledFilesPath(),
            sdk.appContext.getApplicationContext(),
            sdk.appContext.getResources().getAssets(),
            sdk.installer);

        // On camera failure, listeners are told synchronously, without the two-second delay used
        // for validation errors, and everything is released.
        boolean cameraStarted = sdk.nativeSdk.initialiseCamera(new DirectCamera());
        if (!cameraStarted) {
            sdk.initialisationState = 0;
            for (RenlanoSDKListener listener : sdk.sdkListeners) {
                listener.onInitialiseError(InitialisationError.UnableToStartCamera);
            }
            sdk.releaseNativeResources();
            return;
        }

        // camera
        sdk.camera.onInitialised(sdk.nativeSdk.getNativeCamera(), AppUtils.getSdkCore());

        // network
        sdk.connectivityReceiver.register();

        // setup assets
        StringList bundledFiles = new StringList(AppSupportJNI.SDKCore_getSystemFilenames(), true);
        boolean enableOverwrite = false;

        String previousSdkVersion = sdk.preferencesManager.getSDKVersion();
        // Matching the stored SDK version (ignoring case) keeps existing copies. Any other value,
        // for example "2.9.1" or empty on a first run, turns overwriting on and records "3.0.0".
        if (previousSdkVersion.equalsIgnoreCase("3.0.0")) {
            enableOverwrite = false;
        } else {
            BLog.all().tag(TAG).d("New version of SDK encountered: 3.0.0 old: " + previousSdkVersion + ", replacing copied assets");
            if (previousSdkVersion.isEmpty()) {
                String base = Renlano.sKey;
                // With no stored version, a key of at least 8 characters whose first 8 equal the
                // current code (ignoring case) causes that code to be cleared. A key shorter than
                // 8 skips the check.
                if (base.length() >= 8 && sdk.requireCore().getCode().equalsIgnoreCase(base.substring(0, 8))) {
                    sdk.requireCore().handleRegion(true, "");
                }
            }
            sdk.preferencesManager.setSDKVersion("3.0.0");
            enableOverwrite = true;
        }

        // Directories are created before the copy loop writes into them.
        FileUtils.createSDKDirectories(sdk.appContext);

        String bundledPath = JNIDeviceHandler.instance.getBundledFilesPath();
        // Each asset keeps its relative path under the bundled files folder, so "a/b.dat" goes to
        // bundledPath/a/b.dat; existing files are replaced only after a version change.
        for (int i = 0; i < bundledFiles.size(); ++i) {
            String assetPath = bundledFiles.get(i);
            String destinationPath = bundledPath;

            FileUtils.copyFromAssets(sdk.appContext, new File(assetPath), new File(destinationPath, assetPath), enableOverwrite);
        }

        // configure engine
        AppUtils.getSdkCore().setDeviceFPS(DisplayUtils.getRefreshRate(sdk.appContext));
        AppUtils.getSdkCore().updateDeviceLanguage(Utils.getDeviceLanguage(sdk.appContext));
        AppUtils.getSdkCore().setLocationUpdatesEnabled(sdk.locationServicesEnabled);
        // The state is now 2, so setDebugMode pushes the stored flag into the core.
        sdk.setDebugMode(sdk.internalAppMode);
        AppUtils.getSdkCore().setDebugTestBlippsMode(sdk.debugTestBlippsEnabled);

        // Basic debugging is switched on whenever the app is not in Renlano app mode.
        if (!PrivilegesManagerJNI.Privileges_isRenlanoAppMode()) {
            AppUtils.getSdkCore().getPrivileges().setBasicDebugging(true);
        }

        // plugin media handler
        JNIMediaHandler.setInstance(new MediaHandler(sdk.appContextRef, sdk.permissionsAuthorizer, sdk.activityResultMediator));

        // The initialisation analytics event is sent before listeners hear onInitialiseSuccess on
        // this thread.
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.sdkInitialised_get());
        // Listeners
        for (RenlanoSDKListener listener : sdk.sdkListeners) {
            listener.onInitialiseSuccess();
        }
    }

    /**
     * Releases all resources related to the native SDK so it can be recreated later or shut down.
     */
    public final void releaseNativeResources() {
        // Teardown runs from the outside in: media handler, network monitor, native SDK, then the
        // core and client objects, each guarded so a partial start can be released.
        JNIMediaHandler.destroy();

        // Null before the first startAuthenticatedSdk, hence the check.
        if (connectivityReceiver != null) {
            connectivityReceiver.unregister();
        }
        nativeSdk.shutdown();
        if (AppUtils.hasSdkCore()) {
            AppUtils.getSdkCore().delete();
            AppUtils.unsetSDKCore();
        }
        if (AppUtils.hasSdkClient()) {
            AppUtils.getSdkClient().delete();
            AppUtils.unsetSDKClient();
        }
        AppUtils.getSdkClient().clearUITaskExecutor();

        // Collaborators from initialise and startAuthenticatedSdk are dropped, so a later start
        // must go through initialise again.
        permissionsAuthorizer = null;
        activityResultMediator = null;

        this.authenticatorProvider = null;
        this.authenticator = null;
        this.installer = null;

        // Blipp state listeners and the listener maps are emptied, but sdkListeners is kept, so
        // SDK listeners stay registered across a restart.
        blippStateDispatcher.listeners.clear();
        camera.release();
        detectionListenerMap.clear();
        uiElementListenerMap.clear();

        htmlHandlerImpl.htmlHandler = null;
        videoHandlerImpl.videoHandler = null;
        functionHandlerImpl.blippFunctionHandler = null;
        shareHandler = null;
        telephonyHandler = null;
        locationHandler = null;

        debugConsole = null;

        appContextRef = null;
        // Matches the addSDKHandler call made in initialise.
        EngineJNI.LoggerWrapper_removeSDKHandler();

        // Open blipp contexts are dropped, and queued UI tasks such as launch notices are
        // cancelled, so none run after release.
        BlippContextFactory.sBlippContexts.clear();
        uiExecutor.cancelAll();
    }

    /**
     * Gate for every core-backed call: it returns the AppUtils core only when isInitialised holds,
     * otherwise it logs and throws RuntimeException.
     */
    public final SDKCore requireCore() {
        if (isInitialised()) {
            return AppUtils.getSdkCore();
        } else {
            String msg = "Attempting to use a RenlanoSDK function when it is not initialised!";
            BLog.all().tag(TAG).e(msg);
            throw new RuntimeException(msg);
        }
    }

    public void requireListener(Object listener) {
        if (listener == null) {
            throw new RuntimeException("NULL listener passed to RenlanoSDK");
        }
    }

    @Override
    public void addListener(Callback listener) {
        // Each call replaces the previous functor pair. The authenticator must exist, that is,
        // after startAuthenticatedSdk and before release.
        this.voidFunctorImpl = new PoolReleaseFunctor(this, listener);
        this.voidFunctor = new VoidFunctor(this.voidFunctorImpl);

        authenticator.refreshToken(voidFunctor);
    }

    public static SDKAuthenticator getAuthenticator(RenlanoSDKImpl sdk) {
        return sdk.authenticator;
    }

    public static Set getSdkListeners(RenlanoSDKImpl sdk) {
        return sdk.sdkListeners;
    }

    public static BlippEventDispatcher getBlippStateDispatcher(RenlanoSDKImpl sdk) {
        return sdk.blippStateDispatcher;
    }

    /**
     * Returns the token it stored, so a caller can store and use it in one expression.
     */
    public static String setAuthorizationToken(RenlanoSDKImpl sdk, String token) {
        sdk.pendingDetectionCode = token;
        return token;
    }

    public static void notifyValidationFailure(RenlanoSDKImpl sdk, ValidationResult error, ValidationRejectionReason reason) {
        sdk.reportValidationFailure(error, reason);
    }

    public static void startAuthentication(RenlanoSDKImpl sdk, Context context) {
        sdk.startAuthenticatedSdk(context);
    }

    public static void postInitialiseError(RenlanoSDKImpl sdk, InitialisationError error) {
        // Same two-second delayed notice as reportValidationFailure, but initialisationState is
        // left unchanged.
        sdk.mainHandler.postDelayed(new InitialiseErrorNotifier(sdk, error), 2000L);
    }

    /**
     * Captures the context and descriptor at launch time, so listeners get the same objects
     * launchBlipp returned and received.
     */
    private static final class BlippLaunchedNotifier implements Runnable {
        private final RenlanoSDKImpl renlanoSDK;
        private final BlippContext blipp;
        private final EntityDescriptor descriptor;

        private BlippLaunchedNotifier(RenlanoSDKImpl renlanoSDK, BlippContext blipp, EntityDescriptor descriptor) {
            this.renlanoSDK = renlanoSDK;
            this.blipp = blipp;
            this.descriptor = descriptor;
        }

        @Override
        public void run() {
            // Runs on the UI executor. The dispatcher's listeners are copy-on-write, so listeners
            // may add or remove themselves while it loops.
            for (BlippStateListener listener : renlanoSDK.blippStateDispatcher.listeners) {
                listener.onBlippLaunched(blipp, descriptor);
            }
        }
    }

    /**
     * Tells every SDK listener the error, then releases native resources; the order lets listeners
     * run while handlers and the authenticator are still set.
     */
    private static final class InitialiseErrorNotifier implements Runnable {
        private final RenlanoSDKImpl renlanoSDK;
        private final InitialisationError error;

        private InitialiseErrorNotifier(RenlanoSDKImpl renlanoSDK, InitialisationError error) {
            this.renlanoSDK = renlanoSDK;
            this.error = error;
        }

        @Override
        public void run() {
            for (RenlanoSDKListener listener : renlanoSDK.sdkListeners) {
                listener.onInitialiseError(this.error);
            }

            renlanoSDK.releaseNativeResources();
        }
    }
}
