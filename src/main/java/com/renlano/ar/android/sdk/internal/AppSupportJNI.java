/*
 * Declares the Java side of a JNI bridge into a native AR engine, with every member a static
 * native method that has no Java body. A call jumps straight into the loaded native library and
 * fails with UnsatisfiedLinkError if the library or symbol is absent. Native objects live on the
 * Java side only as long addresses. Calls that act on an object usually take that address first,
 * then the Java proxy of the same type. Fields are reached through paired _get and _set calls.
 * Objects come from new_ calls that return an address and go back through delete_ calls that take
 * only the address.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Holds no state and has no instance members, so callers reach every entry point through the class
 * itself. Because each method is final static native, none can be overridden or stubbed by
 * subclassing.
 */
public class AppSupportJNI {

  /**
   * Constant getters like this one take no object and cross into native code on each call. A
   * caller reading the value inside a frame loop pays that transition every time. The primitive
   * result is a plain value with no tie back to native memory.
   */
  public final static native int MINIMUM_WAIT_TIME_SECS_get();

  public final static native int MAXIMUM_WAIT_TIME_SECS_get();

  /**
   * Returned as float, so Java arithmetic with int screen sizes is promoted to float, and the
   * result must be cast back explicitly when a whole pixel count is needed.
   */
  public final static native float SCREEN_DEADZONE_PERCENTAGE_get();

  public final static native float MAX_ALPHA_VALUE_get();

  public final static native int WATERMARK_DISPLAY_DURATION_SECS_get();

  /**
   * The Network_ calls take no address, so whatever they read or write is shared native state
   * rather than belonging to one object. The int argument is a bare number whose meaning is
   * defined only on the native side.
   */
  public final static native void Network_setType(int jarg1);

  public final static native int Network_type();

  public final static native boolean Network_hasConnection();

  /**
   * Returns the address of a new native settings object. The caller keeps it in a long, passes it
   * as the first argument of the BlippTriggerSettings_ calls below, and finally hands it to
   * delete_BlippTriggerSettings, after which it must not be passed here again.
   */
  public final static native long new_BlippTriggerSettings();

  /**
   * Pairing the address with its proxy keeps that Java object reachable until the native call
   * returns, which the bare long alone would not. The result is a bare address of a context
   * object, with no proxy, so the caller must wrap it before use.
   */
  public final static native long BlippTriggerSettings_context_get(long jarg1, BlippTriggerSettings jarg1_);

  /**
   * The context is given by both address and proxy, in that order. JNI binds arguments by
   * position, so swapping two long or two String arguments compiles but reaches the wrong native
   * field.
   */
  public final static native void BlippTriggerSettings_context_set(long jarg1, BlippTriggerSettings jarg1_,
      long jarg2, BlippEngineContext jarg2_);

  /**
   * String fields cross as Java Strings both ways. The returned String is immutable, so the native
   * field changes only through the matching _set.
   */
  public final static native String BlippTriggerSettings_source_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_source_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_sourceAddress_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_sourceAddress_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_sourceAssociatedData_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_sourceAssociatedData_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_sourceMarkerId_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_sourceMarkerId_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_address_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_address_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_markerId_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_markerId_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  public final static native String BlippTriggerSettings_passparams_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_passparams_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  /**
   * Boolean fields such as this one map directly to JNI jboolean, so the Java value is passed
   * through unchanged.
   */
  public final static native boolean BlippTriggerSettings_fetchLatestVersion_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_fetchLatestVersion_set(long jarg1, BlippTriggerSettings jarg1_,
      boolean jarg2);

  public final static native boolean BlippTriggerSettings_waitForTrackingLock_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_waitForTrackingLock_set(long jarg1, BlippTriggerSettings jarg1_,
      boolean jarg2);

  public final static native String BlippTriggerSettings_plistId_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_plistId_set(long jarg1, BlippTriggerSettings jarg1_,
      String jarg2);

  /**
   * Returns a bare address of the bundle data held by these settings, not a proxy. Wrap it as
   * BlippBundleData before calling the BlippBundleData_ accessors with it.
   */
  public final static native long BlippTriggerSettings_blippBundleDownloadData_get(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void BlippTriggerSettings_blippBundleDownloadData_set(long jarg1, BlippTriggerSettings jarg1_,
      long jarg2, BlippBundleData jarg2_);

  /**
   * The native check covers the settings object as a whole, so its answer reflects only the
   * setters already called. Calling it before the last _set can give a result that later setters
   * change.
   */
  public final static native boolean BlippTriggerSettings_isValid(long jarg1, BlippTriggerSettings jarg1_);

  public final static native void delete_BlippTriggerSettings(long jarg1);

  /**
   * ServerManager_ calls take no address, so they read and change one shared native configuration.
   * A URL read before setServersForPreset, setCustomServers or loadServerPreferences may differ
   * from one read after.
   */
  public final static native void ServerManager_setServerDefaults();

  public final static native String ServerManager_assetServerBase();

  public final static native String ServerManager_recoServerBase();

  public final static native String ServerManager_sdkApiVersion();

  public final static native String ServerManager_sdkAuthServerBase();

  public final static native String ServerManager_sdkAuthUrl();

  public final static native String ServerManager_sdkTokenPath();

  public final static native String ServerManager_accountsClientId();

  public final static native String ServerManager_getAssetsUrl();

  public final static native String ServerManager_getBlippLibraryUrl();

  public final static native String ServerManager_getBlippDefUrl();

  public final static native String ServerManager_blippInfoUrl();

  public final static native String ServerManager_getCurrentLocationUrl();

  public final static native String ServerManager_markerLookupUrlV4();

  public final static native String ServerManager_reportUrl();

  public final static native String ServerManager_analyticsUrl();

  /**
   * The preset is exchanged as a plain int in both directions. A value read from presetMode can be
   * handed back to setServersForPreset unchanged.
   */
  public final static native int ServerManager_presetMode();

  public final static native void ServerManager_setServersForPreset(int jarg1);

  /**
   * Four URLs are passed in a fixed positional order. Mixing them up still compiles, because all
   * four parameters are String.
   */
  public final static native void ServerManager_setCustomServers(String jarg1, String jarg2, String jarg3, String jarg4);

  /**
   * The int argument picks which custom URL is returned. Its valid range is set natively, not
   * checked here.
   */
  public final static native String ServerManager_getCustomServerUrl(int jarg1);

  public final static native boolean ServerManager_canChangeServers();

  public final static native void ServerManager_setPresetModeToCustom();

  public final static native void ServerManager_setChangeServersForTesting(boolean jarg1);

  public final static native void ServerManager_loadServerPreferences();

  /**
   * Yields a bare address of the environment array with no proxy. The caller wraps it as
   * ServerEnvironmentArray to use the calls that follow.
   */
  public final static native long ServerManager_serverEnvironments_get();

  /**
   * The no-argument form returns an address for a new array. The __SWIG_1 form takes another
   * array's address and proxy as its source.
   */
  public final static native long new_ServerEnvironmentArray__SWIG_0();

  public final static native long new_ServerEnvironmentArray__SWIG_1(long jarg1, ServerEnvironmentArray jarg1_);

  /**
   * Size comes back as long, while get and set take an int index. A loop up to size must narrow to
   * int, so indices past Integer.MAX_VALUE cannot be reached.
   */
  public final static native long ServerEnvironmentArray_size(long jarg1, ServerEnvironmentArray jarg1_);

  /**
   * Returns the element's address rather than a proxy. For example, get(addr, proxy, 0) gives the
   * first environment's address, which the caller then wraps as ServerEnvironment.
   */
  public final static native long ServerEnvironmentArray_get(long jarg1, ServerEnvironmentArray jarg1_, int jarg2);

  public final static native boolean ServerEnvironmentArray_isEmpty(long jarg1, ServerEnvironmentArray jarg1_);

  /**
   * Set stores one element at an int index. Fill takes a single element for the whole array.
   */
  public final static native void ServerEnvironmentArray_set(long jarg1, ServerEnvironmentArray jarg1_,
      int jarg2, long jarg3, ServerEnvironment jarg3_);

  public final static native void ServerEnvironmentArray_fill(long jarg1, ServerEnvironmentArray jarg1_,
      long jarg2, ServerEnvironment jarg2_);

  public final static native void delete_ServerEnvironmentArray(long jarg1);

  /**
   * Each ServerEnvironment field has a paired setter and getter taking the environment's address.
   * Preset is the only int field; the other seven are Strings.
   */
  public final static native void ServerEnvironment_label_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_label_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_preset_set(long jarg1, ServerEnvironment jarg1_, int jarg2);

  public final static native int ServerEnvironment_preset_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_sdkGateway_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_sdkGateway_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_accounts_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_accounts_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_assets_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_assets_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_analytics_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_analytics_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_dynamic_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_dynamic_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_reco_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_reco_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void ServerEnvironment_lensIndex_set(long jarg1, ServerEnvironment jarg1_, String jarg2);

  public final static native String ServerEnvironment_lensIndex_get(long jarg1, ServerEnvironment jarg1_);

  public final static native void delete_ServerEnvironment(long jarg1);

  /**
   * Looks up a service by int and returns the address of a ServerManager.ServiceConfiguration. The
   * accessors below then take that address.
   */
  public final static native long ServerManager_getService(int jarg1);

  /**
   * The nested proxy type ServerManager.ServiceConfiguration appears in these names with an
   * underscore between outer and inner class. Its fields are name, service and currentUrl.
   */
  public final static native void ServerManager_ServiceConfiguration_name_set(long jarg1,
      ServerManager.ServiceConfiguration jarg1_, String jarg2);

  public final static native String ServerManager_ServiceConfiguration_name_get(long jarg1,
      ServerManager.ServiceConfiguration jarg1_);

  public final static native void ServerManager_ServiceConfiguration_service_set(long jarg1,
      ServerManager.ServiceConfiguration jarg1_, int jarg2);

  public final static native int ServerManager_ServiceConfiguration_service_get(long jarg1,
      ServerManager.ServiceConfiguration jarg1_);

  public final static native void ServerManager_ServiceConfiguration_currentUrl_set(long jarg1,
      ServerManager.ServiceConfiguration jarg1_, String jarg2);

  public final static native String ServerManager_ServiceConfiguration_currentUrl_get(long jarg1,
      ServerManager.ServiceConfiguration jarg1_);

  public final static native void delete_ServerManager_ServiceConfiguration(long jarg1);

  public final static native void delete_ServerManager(long jarg1);

  public final static native String DEMO_TEXT_get();

  /**
   * RegionSettings exposes only string constants plus delete_RegionSettings. None of these getters
   * takes an address.
   */
  public final static native String RegionSettings_regionSettingAuto_get();

  public final static native String RegionSettings_regionSettingManual_get();

  public final static native String RegionSettings_regionSettings_get();

  public final static native String RegionSettings_region_get();

  public final static native String RegionSettings_session_get();

  public final static native String RegionSettings_lastRegionSettings_get();

  public final static native String RegionSettings_lastLocationRegion_get();

  public final static native String RegionSettings_inACode_get();

  public final static native String RegionSettings_debugCode_get();

  public final static native String DefaultGlobalDetectionRegion_get();

  public final static native void delete_RegionSettings(long jarg1);

  /**
   * Most UserPreferenceKeys getters return key strings. lensDevelopmentModeEnabled differs: it
   * returns a boolean computed natively rather than a key.
   */
  public final static native String UserPreferenceKeys_lensDevelopmentEnabled_get();

  public final static native String UserPreferenceKeys_exploreEnabled_get();

  public final static native String UserPreferenceKeys_fakeAppVersion_get();

  public final static native String UserPreferenceKeys_maxBlipps_get();

  public final static native String UserPreferenceKeys_showOnboarding_get();

  public final static native boolean UserPreferenceKeys_lensDevelopmentModeEnabled();

  /**
   * The on and off values are plain Strings, so a stored preference must be compared with equals
   * against these results, not with ==.
   */
  public final static native String UserPreferenceKeys_preferenceValueOn_get();

  public final static native String UserPreferenceKeys_preferenceValueOff_get();

  public final static native String UserPreferenceKeys_debugCode_get();

  public final static native void delete_UserPreferenceKeys(long jarg1);

  /**
   * Each TriggerParameters getter returns one String constant. None of them takes an object
   * address.
   */
  public final static native String TriggerParameters_codeQueryParam_get();

  public final static native String TriggerParameters_triggerBlippMarkerQueryParam_get();

  public final static native String TriggerParameters_triggerBlippAddressQueryParam_get();

  public final static native String TriggerParameters_exploreModeEnabledQueryParam_get();

  public final static native void delete_TriggerParameters(long jarg1);

  /**
   * These SystemUIElement names are Strings, the same type as the name argument of
   * SDKCore_getUIElement and the setUIElement calls.
   */
  public final static native String SystemUIElement_EmailShare_get();

  public final static native String SystemUIElement_GenericShare_get();

  public final static native String SystemUIElement_PeelCloseButton_get();

  public final static native String SystemUIElement_ProgressSpinner_get();

  public final static native String SystemUIElement_ProgressSpinnerError_get();

  public final static native String SystemUIElement_SaveToDevice_get();

  public final static native String SystemUIElement_ShareButton_get();

  /**
   * The camera argument is typed Object, so JNI accepts any Java object here. A wrong type
   * surfaces only inside native code, not at compile time.
   */
  public final static native boolean RenlanoSDKNative_initialiseCamera(long jarg1, RenlanoSDKNative jarg1_,
      Object jarg2);

  /**
   * Arguments run in a fixed order: String, two ints, String, two untyped Objects, then the
   * installer's address and proxy. Every position must match the native signature, because nothing
   * here checks the Objects' types.
   */
  public final static native void RenlanoSDKNative_start(long jarg1, RenlanoSDKNative jarg1_, String jarg2,
      int jarg3, int jarg4, String jarg5, Object jarg6, Object jarg7, long jarg8, ARCoreApkInstallerJNI jarg8_);

  /**
   * Per the constructor's note, the instance address is deleted only after this call has run.
   */
  public final static native void RenlanoSDKNative_shutdown(long jarg1, RenlanoSDKNative jarg1_);

  public final static native String RenlanoSDKNative_sdkSalt(long jarg1, RenlanoSDKNative jarg1_);

  /**
   * Returns a bare camera address without a proxy.
   */
  public final static native long RenlanoSDKNative_getNativeCamera(long jarg1, RenlanoSDKNative jarg1_);

  /**
   * The instance is created natively. Its address must be released with delete_RenlanoSDKNative
   * after shutdown.
   */
  public final static native long new_RenlanoSDKNative();

  public final static native void delete_RenlanoSDKNative(long jarg1);

  /**
   * From here to debugDBFilter_get, the getters are module-level native string constants. They
   * belong to no object, which is why their names carry no class prefix.
   */
  public final static native String sdkVersionPrefsKey_get();

  public final static native String uniqueIDHeader_get();

  public final static native String geoRegionHeader_get();

  public final static native String deviceLocalTimeHeader_get();

  public final static native String deviceTimezone_get();

  public final static native String deviceEpochMs_get();

  public final static native String uniqueRunHeader_get();

  public final static native String languageHeader_get();

  public final static native String contentLengthHeader_get();

  public final static native String osHeader_get();

  public final static native String osSdkIntHeader_get();

  public final static native String deviceTypeHeader_get();

  public final static native String deviceHeader_get();

  public final static native String contentTypeHeader_get();

  public final static native String contentDispositionHeader_get();

  public final static native String acceptLanguageHeader_get();

  public final static native String acceptVersionHeader_get();

  public final static native String appVersionHeader_get();

  public final static native String passparamsHeader_get();

  public final static native String plistIDHeader_get();

  public final static native String sdkVersionHeader_get();

  public final static native String wifiNetworkHeader_get();

  public final static native String cellularNetworkHeader_get();

  public final static native String unknownNetworkHeader_get();

  public final static native String noConnectionNetworkHeader_get();

  public final static native String deviceNetworkType_get();

  public final static native String lookupSequenceCount_get();

  public final static native String lookupTypes_get();

  public final static native String locationHeader_get();

  public final static native String regionHeader_get();

  public final static native String sdkAppIdHeader_get();

  public final static native String sdkAppVersionHeader_get();

  public final static native String sessionHeader_get();

  public final static native String sdkGroupsHeader_get();

  public final static native String deviceOrientationHeader_get();

  public final static native String deviceCameraFacingHeader_get();

  public final static native String cameraSensorOrientation_get();

  public final static native String applicationFormEncodedHeader_get();

  public final static native String multipartContentTypeHeader_get();

  public final static native String jsonContentType_get();

  public final static native String jpegContentType_get();

  public final static native String locationAccuracyHeader_get();

  public final static native String openglEsVersionHeader_get();

  public final static native String deviceABIHeader_get();

  public final static native String engineVersionHeader_get();

  public final static native String deviceGyro_get();

  public final static native String deviceAccelerometer_get();

  public final static native String codeRestrictHeader_get();

  public final static native String deviceCameraInfoHeader_get();

  public final static native String debugDBFilter_get();

  /**
   * AppSession identifiers are read by static calls with no address, so each call reads the
   * current native session.
   */
  public final static native String AppSession_getUniqueRunID();

  public final static native String AppSession_getSessionId();

  /**
   * BlippBundleData has three String fields with paired accessors, each taking the data object's
   * address and proxy.
   */
  public final static native String BlippBundleData_url_get(long jarg1, BlippBundleData jarg1_);

  public final static native void BlippBundleData_url_set(long jarg1, BlippBundleData jarg1_, String jarg2);

  public final static native String BlippBundleData_version_get(long jarg1, BlippBundleData jarg1_);

  public final static native void BlippBundleData_version_set(long jarg1, BlippBundleData jarg1_, String jarg2);

  public final static native String BlippBundleData_sha_get(long jarg1, BlippBundleData jarg1_);

  public final static native void BlippBundleData_sha_set(long jarg1, BlippBundleData jarg1_, String jarg2);

  /**
   * The callback is passed as the functor's address plus its proxy. The getter returns only a bare
   * address.
   */
  public final static native void BlippBundleData_callback_set(long jarg1, BlippBundleData jarg1_, long jarg2,
      BoolFunctor jarg2_);

  public final static native long BlippBundleData_callback_get(long jarg1, BlippBundleData jarg1_);

  /**
   * Answers for the bundle data as currently set, so it reflects only the field setters already
   * called.
   */
  public final static native boolean BlippBundleData_isValid(long jarg1, BlippBundleData jarg1_);

  public final static native void delete_BlippBundleData(long jarg1);

  /**
   * DetectionTypeList holds int elements. The constructor variants take nothing, a lone long with
   * no proxy (__SWIG_1), or another list's address and proxy (__SWIG_2).
   */
  public final static native long new_DetectionTypeList__SWIG_0();

  public final static native long new_DetectionTypeList__SWIG_1(long jarg1);

  /**
   * Size is an int while capacity and reserve use long, so mixing them in Java arithmetic promotes
   * to long.
   */
  public final static native int DetectionTypeList_size(long jarg1, DetectionTypeList jarg1_);

  public final static native long DetectionTypeList_capacity(long jarg1, DetectionTypeList jarg1_);

  public final static native void DetectionTypeList_reserve(long jarg1, DetectionTypeList jarg1_, long jarg2);

  public final static native boolean DetectionTypeList_isEmpty(long jarg1, DetectionTypeList jarg1_);

  public final static native void DetectionTypeList_clear(long jarg1, DetectionTypeList jarg1_);

  /**
   * Reads the int element at an int index. Range checking, if any, happens natively.
   */
  public final static native int DetectionTypeList_get_impl(long jarg1, DetectionTypeList jarg1_, int jarg2);

  /**
   * Writes the element at jarg2 with value jarg3 and returns an int. Both numeric arguments are
   * int, so swapping index and value still compiles.
   */
  public final static native int DetectionTypeList_set(long jarg1, DetectionTypeList jarg1_, int jarg2,
      int jarg3);

  public final static native void DetectionTypeList_push_back(long jarg1, DetectionTypeList jarg1_, int jarg2);

  /**
   * Takes two int bounds, in positional order, to remove a run of elements.
   */
  public final static native void DetectionTypeList_removeRange(long jarg1, DetectionTypeList jarg1_,
      int jarg2, int jarg3);

  public final static native long new_DetectionTypeList__SWIG_2(long jarg1, DetectionTypeList jarg1_);

  public final static native void delete_DetectionTypeList(long jarg1);

  /**
   * A static call with no SDKCore address, returning a bare address of native data.
   */
  public final static native long SDKCore_getSystemFilenames();

  public final static native String SDKCore_cameraFrameOverrideFile();

  /**
   * OverlayHtmlConfig fields mix types: String url and borderColour, float aspectRatio, and
   * several booleans. Each pair takes the config's address and proxy.
   */
  public final static native void OverlayHtmlConfig_url_set(long jarg1, OverlayHtmlConfig jarg1_, String jarg2);

  public final static native String OverlayHtmlConfig_url_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_isVisible_set(long jarg1, OverlayHtmlConfig jarg1_,
      boolean jarg2);

  public final static native boolean OverlayHtmlConfig_isVisible_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_aspectRatio_set(long jarg1, OverlayHtmlConfig jarg1_,
      float jarg2);

  public final static native float OverlayHtmlConfig_aspectRatio_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_isInteractive_set(long jarg1, OverlayHtmlConfig jarg1_,
      boolean jarg2);

  public final static native boolean OverlayHtmlConfig_isInteractive_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_isLocal_set(long jarg1, OverlayHtmlConfig jarg1_,
      boolean jarg2);

  public final static native boolean OverlayHtmlConfig_isLocal_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_borderColour_set(long jarg1, OverlayHtmlConfig jarg1_,
      String jarg2);

  public final static native String OverlayHtmlConfig_borderColour_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void OverlayHtmlConfig_showLoadingSpinner_set(long jarg1, OverlayHtmlConfig jarg1_,
      boolean jarg2);

  public final static native boolean OverlayHtmlConfig_showLoadingSpinner_get(long jarg1, OverlayHtmlConfig jarg1_);

  public final static native void delete_OverlayHtmlConfig(long jarg1);

  /**
   * The SDKCore calls from here to delete_SDKCore all act on one native core, passed as its
   * address and proxy.
   */
  public final static native void SDKCore_initialise(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_goToActive(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_goToInactive(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_updateDeviceLanguage(long jarg1, SDKCore jarg1_, String jarg2);

  /**
   * run reports a boolean, while draw returns nothing. Any draw failure is therefore not visible
   * through the return value.
   */
  public final static native boolean SDKCore_run(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_draw(long jarg1, SDKCore jarg1_);

  /**
   * Two separate native entry points. __SWIG_1 takes only the code String and drops the trailing
   * boolean of __SWIG_0.
   */
  public final static native boolean SDKCore_handleCode__SWIG_0(long jarg1, SDKCore jarg1_, String jarg2,
      boolean jarg3);

  public final static native boolean SDKCore_handleCode__SWIG_1(long jarg1, SDKCore jarg1_, String jarg2);

  public final static native long SDKCore_camera(long jarg1, SDKCore jarg1_);

  /**
   * Arguments come in five groups, each opening with a boolean: three followed by a vec3 address
   * and proxy, one by three doubles, and a last one by a vec3. A shift of one position breaks the
   * native binding, so keep this order.
   */
  public final static native void SDKCore_setMotion(long jarg1, SDKCore jarg1_, boolean jarg2, long jarg3,
      vec3 jarg3_, boolean jarg4, long jarg5, vec3 jarg5_, boolean jarg6, long jarg7, vec3 jarg7_,
      boolean jarg8, double jarg9, double jarg10, double jarg11, boolean jarg12, long jarg13, vec3 jarg13_);

  public final static native void SDKCore_handleRegion(long jarg1, SDKCore jarg1_, boolean jarg2, String jarg3);

  public final static native void SDKCore_onDeviceBackButtonPressed(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_onLowMemoryWarning(long jarg1, SDKCore jarg1_);

  /**
   * The __SWIG_1 form omits the boolean that __SWIG_0 takes. Both are distinct native symbols.
   */
  public final static native void SDKCore_onAppResume__SWIG_0(long jarg1, SDKCore jarg1_, boolean jarg2);

  public final static native void SDKCore_onAppResume__SWIG_1(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_onAppSuspend(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_drawScreenForVideoRecording(long jarg1, SDKCore jarg1_);

  /**
   * Location data arrives as a boolean, a float and a StringList passed by address and proxy.
   */
  public final static native void SDKCore_updateLocationInformation(long jarg1, SDKCore jarg1_, boolean jarg2,
      float jarg3, long jarg4, StringList jarg4_);

  public final static native void SDKCore_reverseGeoCodeCompleted(long jarg1, SDKCore jarg1_, boolean jarg2,
      long jarg3, StringList jarg3_, String jarg4);

  public final static native boolean SDKCore_validateCode(long jarg1, SDKCore jarg1_, String jarg2);

  /**
   * The two notifyCall forms differ only by a third String argument.
   */
  public final static native void SDKCore_notifyCall__SWIG_0(long jarg1, SDKCore jarg1_, String jarg2,
      String jarg3);

  public final static native void SDKCore_notifyCall__SWIG_1(long jarg1, SDKCore jarg1_, String jarg2,
      String jarg3, String jarg4);

  public final static native void SDKCore_returnFromModalUI(long jarg1, SDKCore jarg1_, String jarg2);

  /**
   * Takes the trigger settings by address and proxy plus a boolean, and returns a bare address.
   */
  public final static native long SDKCore_triggerBlipp(long jarg1, SDKCore jarg1_, long jarg2,
      BlippTriggerSettings jarg2_, boolean jarg3);

  public final static native void SDKCore_favourite(long jarg1, SDKCore jarg1_, long jarg2,
      BlippEngineContext jarg2_, boolean jarg3);

  public final static native boolean SDKCore_connectConsole(long jarg1, SDKCore jarg1_);

  public final static native boolean SDKCore_consoleEnabled(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_disconnectConsole(long jarg1, SDKCore jarg1_);

  /**
   * The console port is read and written as an int.
   */
  public final static native int SDKCore_consoleTelnetPortNo(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setConsoleTelnetPortNo(long jarg1, SDKCore jarg1_, int jarg2);

  /**
   * UI elements are addressed by String name. Register takes a name and an int and returns an
   * address; the enable, highlight and visibility setters each report a boolean, so callers should
   * check it.
   */
  public final static native long SDKCore_getUIElement(long jarg1, SDKCore jarg1_, String jarg2);

  public final static native long SDKCore_registerUIElement(long jarg1, SDKCore jarg1_, String jarg2,
      int jarg3);

  public final static native boolean SDKCore_unregisterUIElement(long jarg1, SDKCore jarg1_, String jarg2);

  public final static native boolean SDKCore_setUIElementEnabled(long jarg1, SDKCore jarg1_, String jarg2,
      boolean jarg3);

  public final static native boolean SDKCore_setUIElementHighlighted(long jarg1, SDKCore jarg1_, String jarg2,
      boolean jarg3);

  public final static native boolean SDKCore_setUIElementVisibility(long jarg1, SDKCore jarg1_, String jarg2,
      boolean jarg3);

  public final static native void SDKCore_updateUI(long jarg1, SDKCore jarg1_);

  public final static native boolean SDKCore_sdkIsScanning(long jarg1, SDKCore jarg1_);

  /**
   * Scanning starts with a DetectionTypeList passed by address and proxy, so the list must be
   * built with the DetectionTypeList calls beforehand.
   */
  public final static native void SDKCore_sdkStartScanningMode(long jarg1, SDKCore jarg1_, long jarg2,
      DetectionTypeList jarg2_);

  public final static native void SDKCore_sdkStopScanningMode(long jarg1, SDKCore jarg1_);

  public final static native boolean SDKCore_isDebugModeEnabled(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setDebugModeEnabled(long jarg1, SDKCore jarg1_, boolean jarg2);

  public final static native boolean SDKCore_isSoundEnabled(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setSoundEnabled(long jarg1, SDKCore jarg1_, boolean jarg2);

  public final static native void SDKCore_setLocationUpdatesEnabled(long jarg1, SDKCore jarg1_, boolean jarg2);

  public final static native boolean SDKCore_getDebugTestBlippsMode(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setDebugTestBlippsMode(long jarg1, SDKCore jarg1_, boolean jarg2);

  /**
   * The debug config travels by address and proxy, like the other object arguments.
   */
  public final static native void SDKCore_setDebugConfig(long jarg1, SDKCore jarg1_, long jarg2,
      DebugConfig jarg2_);

  public final static native boolean SDKCore_isRendering(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_checkForAvailableBlippBundle(long jarg1, SDKCore jarg1_, long jarg2,
      BlippTriggerSettings jarg2_);

  public final static native String SDKCore_getCode(long jarg1, SDKCore jarg1_);

  public final static native long SDKCore_privileges(long jarg1, SDKCore jarg1_);

  public final static native long SDKCore_sdkClient(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setExploreEnabled(long jarg1, SDKCore jarg1_, boolean jarg2);

  /**
   * Camera activation and deactivation each return a boolean, letting callers see whether the
   * switch took place.
   */
  public final static native boolean SDKCore_deactivateCamera(long jarg1, SDKCore jarg1_);

  public final static native boolean SDKCore_activateCamera(long jarg1, SDKCore jarg1_);

  /**
   * Orientation is exchanged as a bare int in both directions.
   */
  public final static native int SDKCore_getDeviceOrientation(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setDeviceOrientation(long jarg1, SDKCore jarg1_, int jarg2);

  public final static native boolean SDKCore_isInACode(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_setDeviceFPS(long jarg1, SDKCore jarg1_, int jarg2);

  public final static native void SDKCore_doHTMLCommand__SWIG_0(long jarg1, SDKCore jarg1_, String jarg2);

  /**
   * The long form adds a StringList and a StringMap, each passed as an address plus its proxy.
   */
  public final static native void SDKCore_doHTMLCommand__SWIG_1(long jarg1, SDKCore jarg1_, String jarg2,
      long jarg3, StringList jarg3_, long jarg4, StringMap jarg4_);

  public final static native String SDKCore_getRegion(long jarg1, SDKCore jarg1_);

  public final static native boolean SDKCore_hasDownloadedBlippVersion(long jarg1, SDKCore jarg1_, String jarg2,
      String jarg3);

  /**
   * Returns a bare address for the stats data.
   */
  public final static native long SDKCore_systemStats(long jarg1, SDKCore jarg1_);

  public final static native String SDKCore_blippLockAddress(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_unlockBlippLock(long jarg1, SDKCore jarg1_);

  /**
   * Takes three Strings in fixed order and returns a boolean. A reordering compiles but binds the
   * wrong values.
   */
  public final static native boolean SDKCore_associateJSONDataWithMarkerID(long jarg1, SDKCore jarg1_,
      String jarg2, String jarg3, String jarg4);

  public final static native void SDKCore_disassociateAllJSONData(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_clearBlippCache(long jarg1, SDKCore jarg1_);

  public final static native void SDKCore_clearSideloadCache(long jarg1, SDKCore jarg1_);

  public final static native void delete_SDKCore(long jarg1);

  public final static native void delete_AppSession(long jarg1);

  /**
   * A static call taking two Strings and no object address. The argument order is fixed by
   * position.
   */
  public final static native String CryptoUtils_generateStringSHA256HashWithSalt(String jarg1, String jarg2);

  public final static native void delete_CryptoUtils(long jarg1);

  public final static native void delete_Network(long jarg1);

  /**
   * Each authenticator call returns void and takes a BoolFunctor by address and proxy. Any outcome
   * therefore reaches Java only through that functor or native state.
   */
  public final static native void UserProfileAuthenticator_fetchAccessToken(long jarg1, UserProfileAuthenticator jarg1_,
      String jarg2, String jarg3, long jarg4, BoolFunctor jarg4_);

  public final static native void UserProfileAuthenticator_authenticateWithRefreshToken(long jarg1, UserProfileAuthenticator jarg1_,
      long jarg2, BoolFunctor jarg2_);

  public final static native void UserProfileAuthenticator_logout(long jarg1, UserProfileAuthenticator jarg1_,
      long jarg2, BoolFunctor jarg2_);

  /**
   * Takes only the authenticator's address, like every delete_ call in this class.
   */
  public final static native void delete_UserProfileAuthenticator(long jarg1);

}
