/*
 * Declares the native entry points that let Java code drive a native AR engine, and the static
 * methods the engine calls back into Java. Native objects are identified by a long pointer. Most
 * instance operations take that pointer together with the Java wrapper object that holds it. Types
 * come in families of `new_`, `delete_`, field get/set, and, for handler types, `director_connect`
 * and `change_ownership`. The `SwigDirector_` methods run in the opposite direction: native code
 * calls them with the Java handler as `jself`, and they wrap raw pointers and convert integer
 * codes to enums before invoking that handler.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Has no state of its own. Every native method is static and bound to a native library by name.
 * The Java method names must therefore stay exactly as written, or calls fail at link time with an
 * `UnsatisfiedLinkError`.
 */
public class CallbacksJNI {
  /**
   * WordDataCore accessors: `delete_` frees the native object behind the pointer, and each field
   * has a set/get pair taking the pointer plus its wrapper. After delete, the same pointer must
   * not be passed to any accessor.
   */
  public final static native void delete_WordDataCore(long jarg1);
  public final static native void WordDataCore_name_set(long jarg1, WordDataCore jarg1_, String jarg2);
  public final static native String WordDataCore_name_get(long jarg1, WordDataCore jarg1_);
  public final static native void WordDataCore_tag_set(long jarg1, WordDataCore jarg1_, String jarg2);
  public final static native String WordDataCore_tag_get(long jarg1, WordDataCore jarg1_);
  public final static native void WordDataCore_score_set(long jarg1, WordDataCore jarg1_, float jarg2);
  public final static native float WordDataCore_score_get(long jarg1, WordDataCore jarg1_);
  /**
   * BarcodeDataCore exposes two string fields, `format` and `value`, through the same
   * pointer-plus-wrapper get/set pattern. Unlike the entity descriptor further down, it has no
   * native constructor here.
   */
  public final static native void delete_BarcodeDataCore(long jarg1);
  public final static native void BarcodeDataCore_format_set(long jarg1, BarcodeDataCore jarg1_, String jarg2);
  public final static native String BarcodeDataCore_format_get(long jarg1, BarcodeDataCore jarg1_);
  public final static native void BarcodeDataCore_value_set(long jarg1, BarcodeDataCore jarg1_, String jarg2);
  public final static native String BarcodeDataCore_value_get(long jarg1, BarcodeDataCore jarg1_);
  /**
   * BlippDataCore carries most of its fields as strings. Each setter writes through the native
   * pointer, so a later getter on the same pointer returns the value written.
   */
  public final static native void delete_BlippDataCore(long jarg1);
  public final static native void BlippDataCore_id_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_id_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_markerId_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_markerId_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_name_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_name_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_markerName_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_markerName_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_displayName_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_displayName_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_source_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_source_get(long jarg1, BlippDataCore jarg1_);
  /**
   * `width` and `height` are the only int fields of BlippDataCore. Java ints are 32-bit signed, so
   * any native value is seen within that range.
   */
  public final static native void BlippDataCore_width_set(long jarg1, BlippDataCore jarg1_, int jarg2);
  public final static native int BlippDataCore_width_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_height_set(long jarg1, BlippDataCore jarg1_, int jarg2);
  public final static native int BlippDataCore_height_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_sourceAssociatedData_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_sourceAssociatedData_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_address_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_address_get(long jarg1, BlippDataCore jarg1_);
  public final static native void BlippDataCore_trackingFileUrl_set(long jarg1, BlippDataCore jarg1_, String jarg2);
  public final static native String BlippDataCore_trackingFileUrl_get(long jarg1, BlippDataCore jarg1_);
  /**
   * VisualSearchDataCore mirrors the other data types: string fields plus a float `score`, all
   * reached through the native pointer and its wrapper.
   */
  public final static native void delete_VisualSearchDataCore(long jarg1);
  public final static native void VisualSearchDataCore_id_set(long jarg1, VisualSearchDataCore jarg1_, String jarg2);
  public final static native String VisualSearchDataCore_id_get(long jarg1, VisualSearchDataCore jarg1_);
  public final static native void VisualSearchDataCore_name_set(long jarg1, VisualSearchDataCore jarg1_, String jarg2);
  public final static native String VisualSearchDataCore_name_get(long jarg1, VisualSearchDataCore jarg1_);
  public final static native void VisualSearchDataCore_displayName_set(long jarg1, VisualSearchDataCore jarg1_, String jarg2);
  public final static native String VisualSearchDataCore_displayName_get(long jarg1, VisualSearchDataCore jarg1_);
  public final static native void VisualSearchDataCore_category_set(long jarg1, VisualSearchDataCore jarg1_, String jarg2);
  public final static native String VisualSearchDataCore_category_get(long jarg1, VisualSearchDataCore jarg1_);
  public final static native void VisualSearchDataCore_thumbnailUrl_set(long jarg1, VisualSearchDataCore jarg1_, String jarg2);
  public final static native String VisualSearchDataCore_thumbnailUrl_get(long jarg1, VisualSearchDataCore jarg1_);
  public final static native void VisualSearchDataCore_score_set(long jarg1, VisualSearchDataCore jarg1_, float jarg2);
  public final static native float VisualSearchDataCore_score_get(long jarg1, VisualSearchDataCore jarg1_);
  /**
   * The three numbered overloads create an EntityDescriptorCore and return its new native pointer.
   * They are: no arguments, a String with an int, and a copy from an existing descriptor's pointer
   * and wrapper.
   */
  public final static native long new_EntityDescriptorCore__SWIG_0();
  public final static native long new_EntityDescriptorCore__SWIG_1(String jarg1, int jarg2);
  public final static native long new_EntityDescriptorCore__SWIG_2(long jarg1, EntityDescriptorCore jarg1_);
  /**
   * Both factories are static on the native side and take only strings, so no existing descriptor
   * is needed. Each returns a pointer to a newly produced descriptor.
   */
  public final static native long EntityDescriptorCore_createFromAddress(String jarg1);
  public final static native long EntityDescriptorCore_createFromParameters(String jarg1, String jarg2);
  /**
   * `type` returns an int code for the descriptor's kind. Nothing here checks that code before one
   * of the four data getters below is called.
   */
  public final static native int EntityDescriptorCore_type(long jarg1, EntityDescriptorCore jarg1_);
  /**
   * Each getter returns a long pointer to the descriptor's word, barcode, blipp or visual-search
   * data. The Java side must wrap that pointer in the matching data type to read its fields.
   */
  public final static native long EntityDescriptorCore_getWordData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getBarcodeData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getBlippData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getVisualSearchData(long jarg1, EntityDescriptorCore jarg1_);
  /**
   * Frees a descriptor created by one of the constructors or factories above. Pass only a pointer
   * that has not already been deleted.
   */
  public final static native void delete_EntityDescriptorCore(long jarg1);

  // Director callbacks invoked from native code; they wrap raw pointers and forward to the Java handler.
  public static boolean SwigDirector_JNIBlippEventListener_onBlippEvent(JNIBlippEventListener jself, long jcontext, String jeventName, String jeventData) {
    // The boolean from the Java handler is returned straight to the native caller. A fresh
    // BlippEngineContext wrapper is built on every callback, so two callbacks for the same context
    // give different Java objects; compare by pointer, not by `==`.
    return jself.onBlippEvent(new BlippEngineContext(jcontext, true), jeventName, jeventData);
  }

  /**
   * Both raw pointers are wrapped, the context and the loading state, and each wrapper is built
   * with the flag `true`. Field reads on the state go through the `BlippLoadingState_*_get`
   * natives declared below.
   */
  public static void SwigDirector_JNIBlippEventListener_onBlippLoading(JNIBlippEventListener jself, long jcontext, long jstate) {
    jself.onBlippLoading(new BlippEngineContext(jcontext, true), new BlippLoadingState(jstate, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippLoaded(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippLoaded(new BlippEngineContext(jcontext, true));
  }

  /**
   * The running state arrives as an int. `BlippRunningState.swigToEnum` maps it to an enum
   * constant before the handler sees it.
   */
  public static void SwigDirector_JNIBlippEventListener_onBlippRunning(JNIBlippEventListener jself, long jcontext, int jrunningState) {
    jself.onBlippRunning(new BlippEngineContext(jcontext, true), BlippRunningState.swigToEnum(jrunningState));
  }

  /**
   * Closing and closed callbacks carry only the context pointer. Like the other listener
   * callbacks, they wrap it with the flag `true`, the opposite of the share callbacks below.
   */
  public static void SwigDirector_JNIBlippEventListener_onBlippClosing(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippClosing(new BlippEngineContext(jcontext, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippClosed(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippClosed(new BlippEngineContext(jcontext, true));
  }

  /**
   * The error kind arrives as an int and is mapped through `RenlanoSDKBlippErrorType.swigToEnum`.
   * The handler receives the enum, never the raw code.
   */
  public static void SwigDirector_JNIBlippEventListener_onBlippError(JNIBlippEventListener jself, long jcontext, int jtype) {
    jself.onBlippError(new BlippEngineContext(jcontext, true), RenlanoSDKBlippErrorType.swigToEnum(jtype));
  }

  /**
   * BlippLoadingState has two int fields, `state` and `progress`, and a string `sceneName`. Each
   * is read and written through the native pointer.
   */
  public final static native void BlippLoadingState_state_set(long jarg1, BlippLoadingState jarg1_, int jarg2);
  public final static native int BlippLoadingState_state_get(long jarg1, BlippLoadingState jarg1_);
  public final static native void BlippLoadingState_progress_set(long jarg1, BlippLoadingState jarg1_, int jarg2);
  public final static native int BlippLoadingState_progress_get(long jarg1, BlippLoadingState jarg1_);
  public final static native void BlippLoadingState_sceneName_set(long jarg1, BlippLoadingState jarg1_, String jarg2);
  public final static native String BlippLoadingState_sceneName_get(long jarg1, BlippLoadingState jarg1_);
  /**
   * Creates a native BlippLoadingState and returns its pointer. Every pointer returned here should
   * later reach `delete_BlippLoadingState` exactly once.
   */
  public final static native long new_BlippLoadingState();
  public final static native void delete_BlippLoadingState(long jarg1);
  /**
   * Creates and frees the native listener object that a Java JNIBlippEventListener subclass is
   * tied to via `director_connect`.
   */
  public final static native long new_JNIBlippEventListener();
  public final static native void delete_JNIBlippEventListener(long jarg1);
  public final static native void JNIBlippEventListener_onBlippEvent_placeholder_unused();
  /**
   * Maps the listener's pointer to a pointer for its interface base. The returned value, not the
   * original pointer, is what code expecting the interface should receive.
   */
  public final static native long JNIBlippEventListener_BlippEventListener_GetInterfaceCPtr(long jarg1);
  /**
   * Switches which side owns the native listener, according to the boolean argument. Calling it
   * with the wrong value can lead to a double free or a leak.
   */
  public final static native void JNIBlippEventListener_change_ownership(JNIBlippEventListener obj, long cptr, boolean take_or_release);
  /**
   * Links the Java object to its native counterpart so that native virtual calls reach the
   * `SwigDirector_` methods in this class. The two booleans select memory ownership and whether a
   * weak global reference is held.
   */
  public final static native void JNIBlippEventListener_director_connect(JNIBlippEventListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Overlay HTML handler: each operation after construction names its overlay by a String as the
   * first argument after the handler pointer and wrapper.
   */
  public final static native void delete_JNIOverlayHtmlHandler(long jarg1);
  public final static native void JNIOverlayHtmlHandler_change_ownership(JNIOverlayHtmlHandler obj, long cptr, boolean take_or_release);
  public final static native long new_JNIOverlayHtmlHandler();
  public final static native void JNIOverlayHtmlHandler_director_connect(JNIOverlayHtmlHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void JNIOverlayHtmlHandler_closeAndRemoveOverlayHtml(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2);
  public final static native void JNIOverlayHtmlHandler_executeJavascriptOverlayHtml(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native void JNIOverlayHtmlHandler_hideOverlayHtml(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2);
  /**
   * Loading also needs an OverlayHtmlConfig, passed as pointer plus wrapper like the handler
   * itself.
   */
  public final static native void JNIOverlayHtmlHandler_loadOverlayHtml(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2, long jarg3, OverlayHtmlConfig jarg3_);
  /**
   * The only overlay operation with a result: it returns whether the named overlay is visible.
   */
  public final static native boolean JNIOverlayHtmlHandler_overlayHtmlVisibility(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2);
  public final static native void JNIOverlayHtmlHandler_showOverlayHtml(long jarg1, JNIOverlayHtmlHandler jarg1_, String jarg2);
  /**
   * View handler: besides the lifecycle natives, it exposes only `setRenderFPS`, which takes an
   * int frame rate.
   */
  public final static native void delete_JNIViewHandler(long jarg1);
  public final static native void JNIViewHandler_setRenderFPS(long jarg1, JNIViewHandler jarg1_, int jarg2);
  public final static native long new_JNIViewHandler();
  public final static native void JNIViewHandler_director_connect(JNIViewHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void JNIViewHandler_change_ownership(JNIViewHandler obj, long cptr, boolean take_or_release);
  /**
   * Keyboard handler: opening takes three strings, and setting text and copying to the clipboard
   * take one each. Closing needs only the handler.
   */
  public final static native void JNIKeyboardHandler_change_ownership(JNIKeyboardHandler obj, long cptr, boolean take_or_release);
  public final static native void delete_JNIKeyboardHandler(long jarg1);
  public final static native void JNIKeyboardHandler_openKeyboard(long jarg1, JNIKeyboardHandler jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native void JNIKeyboardHandler_closeKeyboard(long jarg1, JNIKeyboardHandler jarg1_);
  public final static native void JNIKeyboardHandler_setKeyboardText(long jarg1, JNIKeyboardHandler jarg1_, String jarg2);
  public final static native void JNIKeyboardHandler_copyToClipboard(long jarg1, JNIKeyboardHandler jarg1_, String jarg2);
  public final static native long new_JNIKeyboardHandler();
  public final static native void JNIKeyboardHandler_director_connect(JNIKeyboardHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * ShareAssetParameters has getters but no setters here. `asset_get` returns a pointer rather
   * than a value, so the asset must be wrapped before use.
   */
  public final static native void delete_ShareAssetParameters(long jarg1);
  public final static native long ShareAssetParameters_asset_get(long jarg1, ShareAssetParameters jarg1_);
  public final static native String ShareAssetParameters_emailAddress_get(long jarg1, ShareAssetParameters jarg1_);
  public final static native String ShareAssetParameters_emailSubject_get(long jarg1, ShareAssetParameters jarg1_);
  public final static native int ShareAssetParameters_orientation_get(long jarg1, ShareAssetParameters jarg1_);
  public final static native String ShareAssetParameters_prefill_get(long jarg1, ShareAssetParameters jarg1_);
  public final static native long new_ShareAssetParameters();
  /**
   * ShareParameters, unlike ShareAssetParameters, has a setter for each of its five string fields,
   * so Java code can fill one in after `new_ShareParameters`.
   */
  public final static native void delete_ShareParameters(long jarg1);
  public final static native String ShareParameters_emailAddress_get(long jarg1, ShareParameters jarg1_);
  public final static native String ShareParameters_emailSubject_get(long jarg1, ShareParameters jarg1_);
  public final static native String ShareParameters_markerImageUrl_get(long jarg1, ShareParameters jarg1_);
  public final static native String ShareParameters_markerShareUrl_get(long jarg1, ShareParameters jarg1_);
  public final static native String ShareParameters_prefill_get(long jarg1, ShareParameters jarg1_);
  public final static native void ShareParameters_emailAddress_set(long jarg1, ShareParameters jarg1_, String jarg2);
  public final static native void ShareParameters_emailSubject_set(long jarg1, ShareParameters jarg1_, String jarg2);
  public final static native void ShareParameters_markerImageUrl_set(long jarg1, ShareParameters jarg1_, String jarg2);
  public final static native void ShareParameters_markerShareUrl_set(long jarg1, ShareParameters jarg1_, String jarg2);
  public final static native void ShareParameters_prefill_set(long jarg1, ShareParameters jarg1_, String jarg2);
  public final static native long new_ShareParameters();
  /**
   * These natives call the listener from Java into native code, the opposite direction to the
   * `SwigDirector_` callbacks above. Each takes the context as pointer plus wrapper, and the
   * running state and error type as raw ints.
   */
  public final static native void JNIBlippEventListener_onBlippClosed(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_);
  public final static native void JNIBlippEventListener_onBlippClosing(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_);
  public final static native void JNIBlippEventListener_onBlippError(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_, int jarg3);
  public final static native boolean JNIBlippEventListener_onBlippEvent(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_, String jarg3, String jarg4);
  public final static native void JNIBlippEventListener_onBlippLoaded(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_);
  public final static native void JNIBlippEventListener_onBlippLoading(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_, long jarg3, BlippLoadingState jarg3_);
  public final static native void JNIBlippEventListener_onBlippRunning(long jarg1, JNIBlippEventListener jarg1_, long jarg2, BlippEngineContext jarg2_, int jarg3);
  /**
   * Function handler: each request returns a boolean to the caller and receives the engine context
   * as pointer plus wrapper.
   */
  public final static native void JNIFunctionHandler_change_ownership(JNIFunctionHandler obj, long cptr, boolean take_or_release);
  public final static native void delete_JNIFunctionHandler(long jarg1);
  public final static native boolean JNIFunctionHandler_requestToStartDetection(long jarg1, JNIFunctionHandler jarg1_, long jarg2, BlippEngineContext jarg2_);
  /**
   * Loading a blipp also takes BlippTriggerSettings, and favouriting takes a boolean, beside the
   * context.
   */
  public final static native boolean JNIFunctionHandler_requestToLoadBlipp(long jarg1, JNIFunctionHandler jarg1_, long jarg2, BlippEngineContext jarg2_, long jarg3, BlippTriggerSettings jarg3_);
  public final static native boolean JNIFunctionHandler_requestToFavouriteBlipp(long jarg1, JNIFunctionHandler jarg1_, long jarg2, BlippEngineContext jarg2_, boolean jarg3);
  public final static native long new_JNIFunctionHandler();
  public final static native void JNIFunctionHandler_director_connect(JNIFunctionHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Detection listener: a no-results call carries a single int, while a results call carries a
   * DetectionEntityList pointer and wrapper.
   */
  public final static native void delete_JNIDetectionListener(long jarg1);
  public final static native void JNIDetectionListener_onDetectionNoResults(long jarg1, JNIDetectionListener jarg1_, int jarg2);
  public final static native void JNIDetectionListener_onDetectionResults(long jarg1, JNIDetectionListener jarg1_, long jarg2, DetectionEntityList jarg2_);
  public final static native void JNIDetectionListener_change_ownership(JNIDetectionListener obj, long cptr, boolean take_or_release);
  public final static native long new_JNIDetectionListener();
  public final static native void JNIDetectionListener_director_connect(JNIDetectionListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * DetectionEntityList is a native list of EntityDescriptorCore. `new_`, `set`, `get_impl`,
   * `size`, `clear` and `removeRange` give the Java side list-style access.
   */
  public final static native void delete_DetectionEntityList(long jarg1);
  public final static native long new_DetectionEntityList__SWIG_0();
  /**
   * Replaces the element at the int index with the given descriptor and returns a long pointer.
   * Indices are ints, so a list can be addressed only up to `Integer.MAX_VALUE`.
   */
  public final static native long DetectionEntityList_set(long jarg1, DetectionEntityList jarg1_, int jarg2, long jarg3, EntityDescriptorCore jarg3_);
  public final static native int DetectionEntityList_size(long jarg1, DetectionEntityList jarg1_);
  public final static native boolean DetectionEntityList_isEmpty(long jarg1, DetectionEntityList jarg1_);
  public final static native void DetectionEntityList_clear(long jarg1, DetectionEntityList jarg1_);
  /**
   * Removes the elements between the two int indices. For example, on a list of size 5,
   * `removeRange(p, 1, 3)` leaves `size` returning a smaller count than 5; the exact bound rule is
   * set natively.
   */
  public final static native void DetectionEntityList_removeRange(long jarg1, DetectionEntityList jarg1_, int jarg2, int jarg3);
  /**
   * Returns a pointer to the element at the index rather than a Java object. The caller wraps it
   * as an EntityDescriptorCore.
   */
  public final static native long DetectionEntityList_get_impl(long jarg1, DetectionEntityList jarg1_, int jarg2);
  /**
   * Telephony handler: phone calls and SMS each take two strings. The handler is hooked to native
   * code through `director_connect`.
   */
  public final static native void delete_JNITelephonyHandler(long jarg1);
  public final static native void JNITelephonyHandler_change_ownership(JNITelephonyHandler obj, long cptr, boolean take_or_release);
  public final static native long new_JNITelephonyHandler();
  public final static native void JNITelephonyHandler_director_connect(JNITelephonyHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void JNITelephonyHandler_makePhoneCall(long jarg1, JNITelephonyHandler jarg1_, String jarg2, String jarg3);
  public final static native void JNITelephonyHandler_sendSMS(long jarg1, JNITelephonyHandler jarg1_, String jarg2, String jarg3);

  /**
   * Only strings are passed, so no pointers need wrapping. The native arguments go to the Java
   * handler unchanged and the call returns nothing.
   */
  public static void SwigDirector_JNITelephonyHandler_makePhoneCall(JNITelephonyHandler jself, String jname, String jnumber) {
    jself.makePhoneCall(jname, jnumber);
  }

  /**
   * Forwards number and text in the same order they arrive from native code.
   */
  public static void SwigDirector_JNITelephonyHandler_sendSMS(JNITelephonyHandler jself, String jnumber, String jsmstext) {
    jself.sendSMS(jnumber, jsmstext);
  }

  /**
   * UI element listener: its one event takes a UIElementList as pointer plus wrapper.
   */
  public final static native void delete_JNIUIElementListener(long jarg1);
  public final static native void JNIUIElementListener_change_ownership(JNIUIElementListener obj, long cptr, boolean take_or_release);
  public final static native long new_JNIUIElementListener();
  public final static native void JNIUIElementListener_director_connect(JNIUIElementListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void JNIUIElementListener_onUIElementsChanged(long jarg1, JNIUIElementListener jarg1_, long jarg2, UIElementList jarg2_);
  /**
   * UITaskExecutor runs a VoidFunctor given as pointer plus wrapper. An executor has to exist
   * before it can be passed to `new_SDKAuthenticator` or `SDKClient_setUITaskExecutor`.
   */
  public final static native long new_UITaskExecutor();
  public final static native void UITaskExecutor_director_connect(UITaskExecutor obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void UITaskExecutor_execute(long jarg1, UITaskExecutor jarg1_, long jarg2, VoidFunctor jarg2_);
  public final static native void UITaskExecutor_change_ownership(UITaskExecutor obj, long cptr, boolean take_or_release);
  public final static native void delete_UITaskExecutor(long jarg1);
  /**
   * ValidationFunctorImpl is a director type. A Java subclass connected here is what
   * `new_ValidationFunctor__SWIG_1` wraps.
   */
  public final static native void ValidationFunctorImpl_change_ownership(ValidationFunctorImpl obj, long cptr, boolean take_or_release);
  public final static native void delete_ValidationFunctorImpl(long jarg1);
  public final static native long new_ValidationFunctorImpl();
  public final static native void ValidationFunctorImpl_director_connect(ValidationFunctorImpl obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Builds a ValidationFunctor from an implementation pointer. `ValidationFunctor_call` then
   * passes its two ints into that functor.
   */
  public final static native long new_ValidationFunctor__SWIG_1(long jarg1, ValidationFunctorImpl jarg1_);
  public final static native void ValidationFunctor_call(long jarg1, ValidationFunctor jarg1_, int jarg2, int jarg3);
  public final static native void delete_ValidationFunctor(long jarg1);
  /**
   * Share handler: both share methods take an int share type and a parameters pointer, and return
   * a boolean.
   */
  public final static native void delete_JNIShareHandler(long jarg1);
  public final static native void JNIShareHandler_change_ownership(JNIShareHandler obj, long cptr, boolean take_or_release);
  public final static native long new_JNIShareHandler();
  public final static native void JNIShareHandler_director_connect(JNIShareHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native boolean JNIShareHandler_shareAsset(long jarg1, JNIShareHandler jarg1_, int jarg2, long jarg3, ShareAssetParameters jarg3_);
  public final static native boolean JNIShareHandler_shareTextAndUrl(long jarg1, JNIShareHandler jarg1_, int jarg2, long jarg3, ShareParameters jarg3_);

  // The engine keeps the parameters it passes, so the wrappers do not own them.
  public static boolean SwigDirector_JNIShareHandler_shareAsset(JNIShareHandler jself, int jshareType, long jparams) {
    // The int share type becomes a ShareType enum before dispatch, and the handler's boolean is
    // returned to native code. The parameters wrapper is built with the flag `false`.
    return jself.shareAsset(ShareType.swigToEnum(jshareType), new ShareAssetParameters(jparams, false));
  }

  /**
   * Same pattern as the asset share, but the pointer is wrapped as ShareParameters, whose setters
   * make it writable from Java.
   */
  public static boolean SwigDirector_JNIShareHandler_shareTextAndUrl(JNIShareHandler jself, int jshareType, long jparams) {
    return jself.shareTextAndUrl(ShareType.swigToEnum(jshareType), new ShareParameters(jparams, false));
  }

  /**
   * Location handler: search is started with an int and can be suspended and resumed. Reverse
   * geocoding takes two floats and a string.
   */
  public final static native void JNILocationHandler_change_ownership(JNILocationHandler obj, long cptr, boolean take_or_release);
  public final static native void delete_JNILocationHandler(long jarg1);
  public final static native void JNILocationHandler_startLocationSearch(long jarg1, JNILocationHandler jarg1_, int jarg2);
  public final static native void JNILocationHandler_suspendLocationSearch(long jarg1, JNILocationHandler jarg1_);
  public final static native void JNILocationHandler_resumeLocationSearch(long jarg1, JNILocationHandler jarg1_);
  public final static native void JNILocationHandler_startReverseGeocode(long jarg1, JNILocationHandler jarg1_, float jarg2, float jarg3, String jarg4);
  public final static native long new_JNILocationHandler();
  public final static native void JNILocationHandler_director_connect(JNILocationHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * OAuth2Provider is built from a single String and can be a director. Each authorise method
   * returns void and takes a BoolFunctor, so its outcome reaches the caller through that functor
   * rather than a return value.
   */
  public final static native void delete_OAuth2Provider(long jarg1);
  public final static native long new_OAuth2Provider(String jarg1);
  public final static native void OAuth2Provider_director_connect(OAuth2Provider obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long OAuth2Provider_getCredential(long jarg1, OAuth2Provider jarg1_);
  public final static native void OAuth2Provider_authoriseWithPassword(long jarg1, OAuth2Provider jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, BoolFunctor jarg5_);
  public final static native void OAuth2Provider_authoriseWithRefreshToken(long jarg1, OAuth2Provider jarg1_, String jarg2, String jarg3, long jarg4, BoolFunctor jarg4_);
  public final static native void OAuth2Provider_authoriseWithClientSecret(long jarg1, OAuth2Provider jarg1_, String jarg2, long jarg3, BoolFunctor jarg3_);
  public final static native void OAuth2Provider_removeStoredCredentials(long jarg1, OAuth2Provider jarg1_);
  public final static native void OAuth2Provider_cancelLogin(long jarg1, OAuth2Provider jarg1_);
  /**
   * Client details are passed as pointer plus wrapper. `getCredential` returns a pointer to an
   * OAuth2Credential.
   */
  public final static native void OAuth2Provider_setClientDetails(long jarg1, OAuth2Provider jarg1_, long jarg2, OAuth2ClientDetails jarg2_);
  public final static native void OAuth2Provider_change_ownership(OAuth2Provider obj, long cptr, boolean take_or_release);
  /**
   * SDKAuthenticator is constructed from an OAuth2Provider and a UITaskExecutor pointer, so both
   * must exist first. `isRefreshingToken` reports whether a refresh is under way.
   */
  public final static native void delete_SDKAuthenticator(long jarg1);
  public final static native long SDKAuthenticator_getCredential(long jarg1, SDKAuthenticator jarg1_);
  public final static native boolean SDKAuthenticator_isRefreshingToken(long jarg1, SDKAuthenticator jarg1_);
  public final static native long new_SDKAuthenticator(long jarg1, OAuth2Provider jarg1_, long jarg2, UITaskExecutor jarg2_);
  /**
   * Validation takes a string and a ValidationFunctor. Refreshing takes a VoidFunctor, and
   * `clearToken` takes only the authenticator.
   */
  public final static native void SDKAuthenticator_validate(long jarg1, SDKAuthenticator jarg1_, String jarg2, long jarg3, ValidationFunctor jarg3_);
  public final static native void SDKAuthenticator_refreshToken(long jarg1, SDKAuthenticator jarg1_, long jarg2, VoidFunctor jarg2_);
  public final static native void SDKAuthenticator_clearToken(long jarg1, SDKAuthenticator jarg1_);
  /**
   * OAuth2Credential: only `accessToken` can be read here. The refresh token, expiry flag and
   * token type can only be written.
   */
  public final static native void delete_OAuth2Credential(long jarg1);
  public final static native String OAuth2Credential_accessToken_get(long jarg1, OAuth2Credential jarg1_);
  public final static native void OAuth2Credential_accessToken_set(long jarg1, OAuth2Credential jarg1_, String jarg2);
  public final static native void OAuth2Credential_refreshToken_set(long jarg1, OAuth2Credential jarg1_, String jarg2);
  public final static native void OAuth2Credential_isExpired_set(long jarg1, OAuth2Credential jarg1_, boolean jarg2);
  public final static native void OAuth2Credential_tokenType_set(long jarg1, OAuth2Credential jarg1_, String jarg2);
  public final static native long new_OAuth2Credential__SWIG_0();
  /**
   * OAuth2ClientDetails exposes getters only, for id, secret and base URL. Its values are
   * therefore set on the native side.
   */
  public final static native void delete_OAuth2ClientDetails(long jarg1);
  public final static native String OAuth2ClientDetails_clientId_get(long jarg1, OAuth2ClientDetails jarg1_);
  public final static native String OAuth2ClientDetails_clientSecret_get(long jarg1, OAuth2ClientDetails jarg1_);
  public final static native String OAuth2ClientDetails_baseUrl_get(long jarg1, OAuth2ClientDetails jarg1_);
  public final static native long new_OAuth2ClientDetails__SWIG_1();
  /**
   * SDKClient: most handlers have a set native taking a handler pointer plus wrapper and a
   * matching `clear` native taking only the client. Swapping a handler is therefore a set,
   * optionally preceded by a clear.
   */
  public final static native void SDKClient_setTelephonyHandler(long jarg1, SDKClient jarg1_, long jarg2, JNITelephonyHandler jarg2_);
  public final static native void SDKClient_clearLocationHandler(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_clearOverlayHtmlHandler(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_clearShareHandler(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_clearTelephonyHandler(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_clearUITaskExecutor(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_clearViewHandler(long jarg1, SDKClient jarg1_);
  public final static native void delete_SDKClient(long jarg1);
  public final static native void SDKClient_setKeyboardHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIKeyboardHandler jarg2_);
  /**
   * Listeners are registered and unregistered rather than set. Unregistering takes the same
   * pointer and wrapper that were registered.
   */
  public final static native void SDKClient_unregisterDetectionListener(long jarg1, SDKClient jarg1_, long jarg2, JNIDetectionListener jarg2_);
  public final static native void SDKClient_clearKeyboardHandler(long jarg1, SDKClient jarg1_);
  public final static native void SDKClient_unregisterUIElementListener(long jarg1, SDKClient jarg1_, long jarg2, JNIUIElementListener jarg2_);
  public final static native void SDKClient_setFunctionHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIFunctionHandler jarg2_);
  public final static native void SDKClient_setAlertHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIAlertHandler jarg2_);
  public final static native void SDKClient_setShareHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIShareHandler jarg2_);
  public final static native void SDKClient_setUITaskExecutor(long jarg1, SDKClient jarg1_, long jarg2, UITaskExecutor jarg2_);
  public final static native void SDKClient_setViewHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIViewHandler jarg2_);
  public final static native void SDKClient_setLocationHandler(long jarg1, SDKClient jarg1_, long jarg2, JNILocationHandler jarg2_);
  public final static native void SDKClient_setOverlayHtmlHandler(long jarg1, SDKClient jarg1_, long jarg2, JNIOverlayHtmlHandler jarg2_);
  /**
   * Registration natives for the three listener types. The SDKClient pointer and wrapper come
   * first, as in every other SDKClient native.
   */
  public final static native void SDKClient_registerBlippEventListener(long jarg1, SDKClient jarg1_, long jarg2, JNIBlippEventListener jarg2_);
  public final static native void SDKClient_registerDetectionListener(long jarg1, SDKClient jarg1_, long jarg2, JNIDetectionListener jarg2_);
  public final static native void SDKClient_registerUIElementListener(long jarg1, SDKClient jarg1_, long jarg2, JNIUIElementListener jarg2_);
  /**
   * Alert handler: the normal and fatal alerts each take two strings. The handler is installed on
   * the client with `SDKClient_setAlertHandler`.
   */
  public final static native void delete_JNIAlertHandler(long jarg1);
  public final static native void JNIAlertHandler_showErrorAlert(long jarg1, JNIAlertHandler jarg1_, String jarg2, String jarg3);
  public final static native void JNIAlertHandler_showFatalErrorAlert(long jarg1, JNIAlertHandler jarg1_, String jarg2, String jarg3);
  public final static native void JNIAlertHandler_change_ownership(JNIAlertHandler obj, long cptr, boolean take_or_release);
  public final static native long new_JNIAlertHandler();
  public final static native void JNIAlertHandler_director_connect(JNIAlertHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * BlippEventListenerList stores JNIBlippEventListener pointers with the same index-based natives
   * as DetectionEntityList.
   */
  public final static native long new_BlippEventListenerList__SWIG_0();
  public final static native void delete_BlippEventListenerList(long jarg1);
  public final static native long BlippEventListenerList_set(long jarg1, BlippEventListenerList jarg1_, int jarg2, long jarg3, JNIBlippEventListener jarg3_);
  public final static native int BlippEventListenerList_size(long jarg1, BlippEventListenerList jarg1_);
  public final static native boolean BlippEventListenerList_isEmpty(long jarg1, BlippEventListenerList jarg1_);
  public final static native void BlippEventListenerList_removeRange(long jarg1, BlippEventListenerList jarg1_, int jarg2, int jarg3);
  public final static native void BlippEventListenerList_clear(long jarg1, BlippEventListenerList jarg1_);
  public final static native long BlippEventListenerList_get_impl(long jarg1, BlippEventListenerList jarg1_, int jarg2);
  /**
   * DetectionListenerList offers the same index-based natives for JNIDetectionListener elements.
   * It is freed through `delete_DetectionListenerList`.
   */
  public final static native long new_DetectionListenerList__SWIG_0();
  public final static native long DetectionListenerList_set(long jarg1, DetectionListenerList jarg1_, int jarg2, long jarg3, JNIDetectionListener jarg3_);
  public final static native int DetectionListenerList_size(long jarg1, DetectionListenerList jarg1_);
  public final static native boolean DetectionListenerList_isEmpty(long jarg1, DetectionListenerList jarg1_);
  public final static native void DetectionListenerList_clear(long jarg1, DetectionListenerList jarg1_);
  public final static native void DetectionListenerList_removeRange(long jarg1, DetectionListenerList jarg1_, int jarg2, int jarg3);
  public final static native long DetectionListenerList_get_impl(long jarg1, DetectionListenerList jarg1_, int jarg2);
  public final static native void delete_DetectionListenerList(long jarg1);
  /**
   * UIElementListenerList holds JNIUIElementListener elements. Like the other lists, `get_impl`
   * returns a pointer that has to be wrapped.
   */
  public final static native long new_UIElementListenerList__SWIG_0();
  public final static native void UIElementListenerList_clear(long jarg1, UIElementListenerList jarg1_);
  public final static native long UIElementListenerList_get_impl(long jarg1, UIElementListenerList jarg1_, int jarg2);
  public final static native long UIElementListenerList_set(long jarg1, UIElementListenerList jarg1_, int jarg2, long jarg3, JNIUIElementListener jarg3_);
  public final static native boolean UIElementListenerList_isEmpty(long jarg1, UIElementListenerList jarg1_);
  public final static native void UIElementListenerList_removeRange(long jarg1, UIElementListenerList jarg1_, int jarg2, int jarg3);
  public final static native int UIElementListenerList_size(long jarg1, UIElementListenerList jarg1_);
  /**
   * Frees the list. Any element pointers obtained from it through `get_impl` should not be used
   * afterwards.
   */
  public final static native void delete_UIElementListenerList(long jarg1);
}
