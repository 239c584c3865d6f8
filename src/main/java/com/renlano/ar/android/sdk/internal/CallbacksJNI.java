package com.renlano.ar.android.sdk.internal;

/**
 * Native entry points for the blipp, barcode, word and visual-search data wrappers and for the
 * event listener. Each instance method takes the raw native pointer as a long plus its Java
 * wrapper. The names must stay in step with the native library, because JNI binds them by exact
 * name and signature.
 */
public class CallbacksJNI {
  /**
   * Frees the native object at this address. Call it at most once per pointer, and only for a
   * wrapper that owns its memory.
   */
  public final static native void delete_WordDataCore(long jarg1);
  /**
   * Passing the wrapper next to its pointer keeps it reachable for the whole call. Otherwise the
   * collector could run its cleanup and free the native object while native code is still using
   * it.
   */
  public final static native void WordDataCore_name_set(long jarg1, WordDataCore jarg1_, String jarg2);
  public final static native String WordDataCore_name_get(long jarg1, WordDataCore jarg1_);
  public final static native void WordDataCore_tag_set(long jarg1, WordDataCore jarg1_, String jarg2);
  public final static native String WordDataCore_tag_get(long jarg1, WordDataCore jarg1_);
  public final static native void WordDataCore_score_set(long jarg1, WordDataCore jarg1_, float jarg2);
  public final static native float WordDataCore_score_get(long jarg1, WordDataCore jarg1_);
  public final static native void delete_BarcodeDataCore(long jarg1);
  public final static native void BarcodeDataCore_format_set(long jarg1, BarcodeDataCore jarg1_, String jarg2);
  public final static native String BarcodeDataCore_format_get(long jarg1, BarcodeDataCore jarg1_);
  public final static native void BarcodeDataCore_value_set(long jarg1, BarcodeDataCore jarg1_, String jarg2);
  public final static native String BarcodeDataCore_value_get(long jarg1, BarcodeDataCore jarg1_);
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
   * The SWIG_0, SWIG_1 and SWIG_2 suffixes pick between overloaded native constructors. The
   * numbering has to match the native side.
   */
  public final static native long new_EntityDescriptorCore__SWIG_0();
  public final static native long new_EntityDescriptorCore__SWIG_1(String jarg1, int jarg2);
  /**
   * Builds a new native descriptor from an existing one, given by pointer and wrapper.
   */
  public final static native long new_EntityDescriptorCore__SWIG_2(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_createFromAddress(String jarg1);
  public final static native long EntityDescriptorCore_createFromParameters(String jarg1, String jarg2);
  /**
   * Returns the descriptor's kind as an int. The caller turns it into an enum, so the values must
   * match the native enumeration.
   */
  public final static native int EntityDescriptorCore_type(long jarg1, EntityDescriptorCore jarg1_);
  /**
   * Each getter returns a native pointer into the descriptor's data. The result is only meaningful
   * when type() reports the matching kind.
   */
  public final static native long EntityDescriptorCore_getWordData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getBarcodeData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getBlippData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native long EntityDescriptorCore_getVisualSearchData(long jarg1, EntityDescriptorCore jarg1_);
  public final static native void delete_EntityDescriptorCore(long jarg1);

  // Director callbacks invoked from native code; they wrap raw pointers and forward to the Java handler.
  public static boolean SwigDirector_JNIBlippEventListener_onBlippEvent(JNIBlippEventListener jself, long jcontext, String jeventName, String jeventData) {
    return jself.onBlippEvent(new BlippEngineContext(jcontext, true), jeventName, jeventData);
  }

  /**
   * Both wrappers are built with true as the second argument, which in SWIG's wrapper classes
   * marks the Java object as owner of the native pointer.
   */
  public static void SwigDirector_JNIBlippEventListener_onBlippLoading(JNIBlippEventListener jself, long jcontext, long jstate) {
    jself.onBlippLoading(new BlippEngineContext(jcontext, true), new BlippLoadingState(jstate, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippLoaded(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippLoaded(new BlippEngineContext(jcontext, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippRunning(JNIBlippEventListener jself, long jcontext, int jrunningState) {
    // The running state arrives as a plain int and is mapped to the Java enum. Both sides must
    // agree on the numeric values.
    jself.onBlippRunning(new BlippEngineContext(jcontext, true), BlippRunningState.swigToEnum(jrunningState));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippClosing(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippClosing(new BlippEngineContext(jcontext, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippClosed(JNIBlippEventListener jself, long jcontext) {
    jself.onBlippClosed(new BlippEngineContext(jcontext, true));
  }

  public static void SwigDirector_JNIBlippEventListener_onBlippError(JNIBlippEventListener jself, long jcontext, int jtype) {
    // The error type is mapped the same way. A native value with no Java counterpart cannot be
    // converted.
    jself.onBlippError(new BlippEngineContext(jcontext, true), RenlanoSDKBlippErrorType.swigToEnum(jtype));
  }

  public final static native void BlippLoadingState_state_set(long jarg1, BlippLoadingState jarg1_, int jarg2);
  public final static native int BlippLoadingState_state_get(long jarg1, BlippLoadingState jarg1_);
  /**
   * Progress is carried as a plain int. Its range is set by the native side.
   */
  public final static native void BlippLoadingState_progress_set(long jarg1, BlippLoadingState jarg1_, int jarg2);
  public final static native int BlippLoadingState_progress_get(long jarg1, BlippLoadingState jarg1_);
  public final static native void BlippLoadingState_sceneName_set(long jarg1, BlippLoadingState jarg1_, String jarg2);
  public final static native String BlippLoadingState_sceneName_get(long jarg1, BlippLoadingState jarg1_);
  public final static native long new_BlippLoadingState();
  public final static native void delete_BlippLoadingState(long jarg1);
  /**
   * Creates the native listener object. It is not yet linked to its Java handler until
   * director_connect is called.
   */
  public final static native long new_JNIBlippEventListener();
  public final static native void delete_JNIBlippEventListener(long jarg1);
  public final static native void JNIBlippEventListener_onBlippEvent_placeholder_unused();
  /**
   * Converts a listener pointer into a pointer to its BlippEventListener interface part. Code that
   * expects the interface type should use the result, not the raw listener address.
   */
  public final static native long JNIBlippEventListener_BlippEventListener_GetInterfaceCPtr(long jarg1);
  /**
   * Passing true or false for take_or_release moves ownership of the native listener between Java
   * and native code. The pointer must be freed only by whichever side owns it at that moment.
   */
  public final static native void JNIBlippEventListener_change_ownership(JNIBlippEventListener obj, long cptr, boolean take_or_release);
  /**
   * Links the native director to this Java object so native callbacks reach the static
   * SwigDirector methods above. weak_global makes native code hold the Java handler through a weak
   * global reference. mem_own says whether Java owns the native memory.
   */
  public final static native void JNIBlippEventListener_director_connect(JNIBlippEventListener obj, long cptr, boolean mem_own, boolean weak_global);
}
