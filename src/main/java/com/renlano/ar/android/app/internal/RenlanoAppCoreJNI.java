/*
 * Declares the native entry points for the app's core object and its helpers. These cover AppCore
 * itself, server settings held on the native side, the factory that creates and clears the core,
 * and problem reporting with a result callback. They also cover lens persistence and string
 * constants for event and key names. AppCore calls take the core's address and its proxy.
 * AppFactory_createAppCore accepts a JNIAppCoreHandler, and AppFactory_getNativeAppCore returns a
 * raw address. A problem report's outcome returns through a ReportAProblemFunctor built from a
 * ReportAProblemFunctorImpl, whose call reaches Java through the SwigDirector bridge at the end.
 * Class initialisation runs swig_module_init, so the native library must already be loaded.
 */
package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.UITaskExecutor;

/**
 * Stateless: every member is static, and apart from the static block only
 * SwigDirector_ReportAProblemFunctorImpl_call has a Java body.
 */
public class RenlanoAppCoreJNI {
  /**
   * In the AppCore_ group, the first long is the core's address and the AppCore argument is its
   * Java proxy, kept reachable for the duration of the call.
   */
  public final static native String AppCore_getLocationListPath(long jarg1, AppCore jarg1_);
  public final static native boolean AppCore_isInACode(long jarg1, AppCore jarg1_);
  public final static native String AppCore_getDetectionRegion(long jarg1, AppCore jarg1_);
  public final static native void AppCore_setDetectionRegion(long jarg1, AppCore jarg1_, boolean jarg2, String jarg3);
  /**
   * Both detection-code calls report their outcome as a boolean rather than by throwing.
   */
  public final static native boolean AppCore_setDetectionCode(long jarg1, AppCore jarg1_, String jarg2);
  public final static native boolean AppCore_validateDetectionCode(long jarg1, AppCore jarg1_, String jarg2);
  public final static native void AppCore_clearAppCoreHandler(long jarg1, AppCore jarg1_);
  public final static native boolean AppCore_exploreModeEnabled(long jarg1, AppCore jarg1_);
  public final static native void AppCore_setExploreEnabled(long jarg1, AppCore jarg1_, boolean jarg2);
  public final static native void AppCore_refreshLensIndex(long jarg1, AppCore jarg1_);
  public final static native boolean AppCore_shoulLensCachedInvalidatationCheck(long jarg1, AppCore jarg1_);
  public final static native void AppCore_resetLensCacheInvalidationCheck(long jarg1, AppCore jarg1_);
  public final static native boolean AppCore_isInitialised(long jarg1, AppCore jarg1_);
  public final static native void AppCore_fetchRegionList(long jarg1, AppCore jarg1_);
  /**
   * The LensBlipp record is passed by address together with its proxy.
   */
  public final static native void AppCore_refreshLensBundle(long jarg1, AppCore jarg1_, long jarg2, LensBlipp jarg2_);
  public final static native void AppCore_onDeviceBackButtonPressed(long jarg1, AppCore jarg1_);
  public final static native boolean AppCore_soundEnabled(long jarg1, AppCore jarg1_);
  public final static native int AppCore_getDefaultTelnetPort(long jarg1, AppCore jarg1_);
  /**
   * processAppLink takes four strings and answers with a raw address, not a Java object.
   */
  public final static native long AppCore_processAppLink(long jarg1, AppCore jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * Returns a raw address rather than a Java collection.
   */
  public final static native long AppCore_getAppUIListeners(long jarg1, AppCore jarg1_);
  /**
   * Listener registration passes the JNILensListener's address along with its proxy; the
   * UI-listener pair below uses the same convention.
   */
  public final static native void AppCore_registerLensListener(long jarg1, AppCore jarg1_, long jarg2, JNILensListener jarg2_);
  public final static native void AppCore_unregisterLensListener(long jarg1, AppCore jarg1_, long jarg2, JNILensListener jarg2_);
  public final static native long AppCore_getLensListeners(long jarg1, AppCore jarg1_);
  /**
   * The UI task executor can be replaced: set passes one in by address, clear removes it, and get
   * returns the current one's address. The type UITaskExecutor is imported from the SDK package.
   */
  public final static native long AppCore_getUITaskExecutor(long jarg1, AppCore jarg1_);
  public final static native void AppCore_setUITaskExecutor(long jarg1, AppCore jarg1_, long jarg2, UITaskExecutor jarg2_);
  public final static native void AppCore_clearUITaskExecutor(long jarg1, AppCore jarg1_);
  public final static native long AppCore_getAppCoreHandler(long jarg1, AppCore jarg1_);
  /**
   * The handler is passed by address. Its Java methods are reached from native code through the
   * JNIAppCoreHandler director bridges in CallbacksJNI.
   */
  public final static native void AppCore_setAppCoreHandler(long jarg1, AppCore jarg1_, long jarg2, JNIAppCoreHandler jarg2_);
  public final static native long AppCore_getPrimaryLens(long jarg1, AppCore jarg1_);
  public final static native long AppCore_getLensIndex(long jarg1, AppCore jarg1_);
  /**
   * Returns nothing, so any outcome of the report reaches Java only through the
   * ReportAProblemFunctor passed as the last argument.
   */
  public final static native void AppCore_sendReportAProblem(long jarg1, AppCore jarg1_, String jarg2, String jarg3, long jarg4, ReportAProblemFunctor jarg4_);
  public final static native void AppCore_registerAppUIListener(long jarg1, AppCore jarg1_, long jarg2, JNIAppUIListener jarg2_);
  public final static native void AppCore_unregisterAppUIListener(long jarg1, AppCore jarg1_, long jarg2, JNIAppUIListener jarg2_);
  public final static native long AppCore_privileges(long jarg1, AppCore jarg1_);
  public final static native long AppCore_userProfile(long jarg1, AppCore jarg1_);
  public final static native long AppCore_getLatestLensBlipp(long jarg1, AppCore jarg1_, long jarg2, LensBlipp jarg2_);
  public final static native void AppCore_clearSession(long jarg1, AppCore jarg1_);
  public final static native void AppCore_onViewShown(long jarg1, AppCore jarg1_);
  public final static native void delete_AppCore(long jarg1);
  /**
   * Apart from new and delete, no ServerSettings method takes an object address, so these calls
   * read and write state held on the native side rather than per instance.
   */
  public final static native long new_ServerSettings();
  public final static native void delete_ServerSettings(long jarg1);
  public final static native String ServerSettings_serverEnvironmentLabel(long jarg1);
  /**
   * Each preset server getter comes in two overloads: __SWIG_0 takes no argument and __SWIG_1
   * takes an int.
   */
  public final static native String ServerSettings_presetAssetServer__SWIG_0();
  public final static native String ServerSettings_presetDynamicServer__SWIG_0();
  public final static native String ServerSettings_presetRecognitionServer__SWIG_0();
  public final static native String ServerSettings_presetLensIndexServer__SWIG_0();
  public final static native String ServerSettings_presetAssetServer__SWIG_1(int jarg1);
  public final static native String ServerSettings_presetDynamicServer__SWIG_1(int jarg1);
  public final static native String ServerSettings_presetRecognitionServer__SWIG_1(int jarg1);
  public final static native String ServerSettings_presetLensIndexServer__SWIG_1(int jarg1);
  public final static native int ServerSettings_presetMode();
  public final static native void ServerSettings_setServersForPreset(int jarg1);
  public final static native String ServerSettings_customAssetServer();
  public final static native String ServerSettings_customDynamicServer();
  public final static native String ServerSettings_customRecognitionServer();
  public final static native String ServerSettings_customLensIndexServer();
  public final static native void ServerSettings_setCustomServers(String jarg1, String jarg2, String jarg3, String jarg4);
  public final static native void ServerSettings_setPresetModeToCustom();
  public final static native boolean ServerSettings_canChangeServers();
  public final static native void ServerSettings_setServerDefaults();
  public final static native void ServerSettings_loadServerPreferences();
  /**
   * Each base and URL getter builds a fresh Java String from native data on every call; nothing is
   * cached in Java.
   */
  public final static native String ServerSettings_assetServerBase();
  public final static native String ServerSettings_dynamicServerBase();
  public final static native String ServerSettings_lensIndexServerBase();
  public final static native String ServerSettings_recoServerBase();
  public final static native String ServerSettings_lensIndexFetchUrl();
  public final static native String ServerSettings_getLocationsUrl();
  public final static native String ServerSettings_termsUrl();
  public final static native String ServerSettings_privacyUrl();
  public final static native String ServerSettings_cookiesNoticeUrl();
  public final static native String ServerSettings_communityGuidelinesUrl();
  public final static native String ServerSettings_faqURL();
  public final static native String ServerSettings_accountsServerBase();
  public final static native String ServerSettings_accountsClientId();
  public final static native String ServerSettings_accountsLogoutUrl();
  public final static native String ServerSettings_userPrivilegesUrl();
  public final static native String ServerSettings_accountAuthServerPath();
  public final static native String ServerSettings_accountAuthServer();
  public final static native String ServerSettings_tokenRevoke();
  public final static native String ServerSettings_aboutUrl();
  public final static native String ServerSettings_reachabilityUrl();
  public final static native String ServerSettings_iosAppUpdateUrl();
  public final static native String ServerSettings_androidAppUpdateUrl();
  /**
   * createAppCore, clearAppCore and getNativeAppCore take no factory address, so they act on
   * native state apart from any AppFactory instance. getNativeAppCore hands the core back as a raw
   * address.
   */
  public final static native long new_AppFactory();
  public final static native void delete_AppFactory(long jarg1);
  public final static native void AppFactory_createAppCore(long jarg1, JNIAppCoreHandler jarg1_);
  public final static native void AppFactory_clearAppCore();
  public final static native long AppFactory_getNativeAppCore();
  public final static native long new_ReportAProblem();
  public final static native void delete_ReportAProblem(long jarg1);
  /**
   * Same argument shape as AppCore_sendReportAProblem, but called on a ReportAProblem object's
   * address instead of the core.
   */
  public final static native void ReportAProblem_sendReportAProblem(long jarg1, ReportAProblem jarg1_, String jarg2, String jarg3, long jarg4, ReportAProblemFunctor jarg4_);
  public final static native void ReportAProblem_cancelWebserviceRequests(long jarg1, ReportAProblem jarg1_);
  /**
   * There are two functor constructors: __SWIG_0 builds one from another functor, and __SWIG_1
   * builds one from a ReportAProblemFunctorImpl. The second is how a Java implementation becomes
   * the callback for sendReportAProblem.
   */
  public final static native long new_ReportAProblemFunctor__SWIG_0(long jarg1, ReportAProblemFunctor jarg1_);
  public final static native long new_ReportAProblemFunctor__SWIG_1(long jarg1, ReportAProblemFunctorImpl jarg1_);
  public final static native void delete_ReportAProblemFunctor(long jarg1);
  /**
   * The result crosses as an int; the director bridge at the end turns it into an AppRequestResult
   * before it reaches Java.
   */
  public final static native void ReportAProblemFunctor_call(long jarg1, ReportAProblemFunctor jarg1_, int jarg2);
  public final static native long new_LensSerialiser();
  public final static native void delete_LensSerialiser(long jarg1);
  /**
   * save takes a LensBlipp address, and load returns one as a long.
   */
  public final static native void LensSerialiser_save(long jarg1, LensSerialiser jarg1_, long jarg2, LensBlipp jarg2_);
  public final static native long LensSerialiser_load(long jarg1, LensSerialiser jarg1_);
  public final static native void LensSerialiser_clear(long jarg1, LensSerialiser jarg1_);
  public final static native void ReportAProblemFunctorImpl_call(long jarg1, ReportAProblemFunctorImpl jarg1_, int jarg2);
  public final static native long new_ReportAProblemFunctorImpl();
  public final static native void delete_ReportAProblemFunctorImpl(long jarg1);
  /**
   * These ownership and director hooks bind a Java ReportAProblemFunctorImpl subclass so that
   * native calls to it reach its call override.
   */
  public final static native void ReportAProblemFunctorImpl_change_ownership(ReportAProblemFunctorImpl obj, long cptr, boolean take);
  public final static native void ReportAProblemFunctorImpl_director_connect(ReportAProblemFunctorImpl obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Each _get returns one named string constant from the native side; no copy is kept in Java, so
   * every read crosses JNI.
   */
  public final static native String BlippErrorEvent_get();
  public final static native String BlippErrorHandledEvent_get();
  public final static native String BlippExpiryEvent_get();
  public final static native String BlippLaunchedEvent_get();
  public final static native String BlippLoadingBlippCreated_get();
  public final static native String BlippLoadingScriptDownloading_get();
  public final static native String BlippLoadingScriptDownloaded_get();
  public final static native String BlippLoadingBackend_get();
  public final static native String BlippLoadingLibraryDownloading_get();
  public final static native String BlippLoadingLibraryDownloaded_get();
  public final static native String BlippLoadingLoadingScene_get();
  public final static native String BlippLoadingWaitingForTrackingLock_get();
  public final static native String BlippWaitingForTrackingLock_get();
  public final static native String BlippClosingEvent_get();
  public final static native String BlippClosedEvent_get();
  public final static native String BlippReturnFromExpiryEvent_get();
  public final static native String LensSelectorSelected_get();
  public final static native String LensSelectorClosed_get();
  public final static native String BlippTriggerEvent_get();
  public final static native String BlippLoaded_get();
  public final static native String DetectionNoResultsEvent_get();
  public final static native String BlippLoadingEvent_get();
  public final static native String BlippId_get();
  public final static native String BlippDisplayName_get();
  public final static native String BlippName_get();
  public final static native String BlippMarkerName_get();
  public final static native String BlippMarkerId_get();
  public final static native String BlippSource_get();
  public final static native String BlippAddress_get();
  public final static native String BlippHeight_get();
  public final static native String BlippWidth_get();
  public final static native String DetectionReason_get();
  public final static native String BlippLoadingProgress_get();
  public final static native String BlippLoadingSceneName_get();
  public final static native String BlippLoadingPhase_get();
  /**
   * These are the detection reason constants; DetectionReason_get above returns a separate string
   * of its own.
   */
  public final static native String DetectionReasonTooDark_get();
  public final static native String DetectionReasonTooBoring_get();
  public final static native String DetectionReasonMovingTooQuick_get();
  public final static native String DetectionReasonNothingFound_get();
  public final static native String DetectionReasonNoConnection_get();
  public final static native String DetectionReasonUnknown_get();
  /**
   * These are the button event name constants.
   */
  public final static native String UI_BUTTON_EVENT_get();
  public final static native String SCANNING_BUTTON_EVENT_get();
  public final static native String FAVOURITE_BUTTON_EVENT_get();
  public final static native String SETTINGS_BUTTON_EVENT_get();
  public final static native String HISTORY_BUTTON_EVENT_get();
  public final static native String LENS_BUTTON_EVENT_get();
  public final static native String FACE_PROFILE_BUTTON_EVENT_get();
  /**
   * Unlike the other AppCore_ natives, this one takes no core address.
   */
  public final static native void AppCore_addAppConsoleHandlers();

  public final static native void swig_module_init();

  static {
      // Runs once, at class initialisation. If the native library is missing, the link error
      // propagates, and later uses of the class fail with NoClassDefFoundError.
      swig_module_init();
  }

  /**
   * Native code delivers the request result as an int. AppRequestResult.fromValue converts it
   * before call runs, so Java implementations receive the enum and never the raw number.
   */
  public static void SwigDirector_ReportAProblemFunctorImpl_call(final ReportAProblemFunctorImpl caller, int jarg1) {
    caller.call(AppRequestResult.fromValue(jarg1));
  }

}
