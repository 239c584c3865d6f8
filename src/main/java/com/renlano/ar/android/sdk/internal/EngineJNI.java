/*
 * Declares the native entry points that wrapper classes such as EngineStatistics call, and holds
 * no Java logic of its own. A call on an instance passes the object's native handle as a long,
 * followed by its Java wrapper, as EngineStatistics passes swigCPtr and this. Functions named new_
 * return a new handle and delete_ functions release one. Fields are reached through paired _get
 * and _set calls, and the list types repeat one size, capacity, reserve, get_impl, set and
 * removeRange pattern.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Each method here is a static native with no Java body; if the native code is not loaded and
 * linked when one is first called, the JVM throws UnsatisfiedLinkError.
 */
public class EngineJNI {
  /**
   * vec3 fields are read and written one float per call; the long is the vector's handle and the
   * vec3 argument is the wrapper that goes with it.
   */
  public final static native float vec3_x_get(long jarg1, vec3 jarg1_);
  public final static native void vec3_x_set(long jarg1, vec3 jarg1_, float jarg2);
  public final static native float vec3_y_get(long jarg1, vec3 jarg1_);
  public final static native void vec3_y_set(long jarg1, vec3 jarg1_, float jarg2);
  public final static native float vec3_z_get(long jarg1, vec3 jarg1_);
  public final static native void vec3_z_set(long jarg1, vec3 jarg1_, float jarg2);
  /**
   * data_get and data_set move the components as one float array instead of one call per
   * component.
   */
  public final static native float[] vec3_data_get(long jarg1, vec3 jarg1_);
  public final static native void vec3_data_set(long jarg1, vec3 jarg1_, float[] jarg2);
  /**
   * Two-operand calls such as dot take each vector as its own handle-and-wrapper pair, so dot has
   * four arguments for two vectors.
   */
  public final static native float vec3_length(long jarg1, vec3 jarg1_);
  public final static native float vec3_lengthSqr(long jarg1, vec3 jarg1_);
  public final static native float vec3_dot(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_);
  /**
   * The new_vec3 overloads differ by suffix: _SWIG_0 takes nothing, _SWIG_1 one float, _SWIG_2 a
   * float array, _SWIG_3 a double array, _SWIG_4 two floats and _SWIG_5 three, and each returns a
   * long handle.
   */
  public final static native long new_vec3__SWIG_0();
  /**
   * Like each delete_ function in this class, it takes the bare handle with no wrapper; a
   * wrapper's delete calls its delete_ only while it owns the handle and then sets swigCPtr to
   * zero, as EngineStatistics.delete does.
   */
  public final static native void delete_vec3(long jarg1);
  public final static native long new_vec3__SWIG_1(float jarg1);
  public final static native long new_vec3__SWIG_2(float[] jarg1);
  public final static native long new_vec3__SWIG_3(double[] jarg1);
  public final static native long new_vec3__SWIG_4(float jarg1, float jarg2);
  public final static native long new_vec3__SWIG_5(float jarg1, float jarg2, float jarg3);
  /**
   * Results that are vectors come back as a raw long handle, not as a vec3, so the caller has to
   * wrap the handle itself; determinant instead returns a plain float.
   */
  public final static native long vec3_cross(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_);
  public final static native long vec3_normalize(long jarg1, vec3 jarg1_);
  public final static native float vec3_determinant(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_);
  public final static native long vec3_translate(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_);
  /**
   * The float comes last, after both handle-and-wrapper pairs.
   */
  public final static native long vec3_scaleAbout(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_, float jarg3);
  public final static native long vec3_rotateAbout(long jarg1, vec3 jarg1_, long jarg2, vec3 jarg2_, float jarg3);
  /**
   * vec4 has three accessor families, x/y/z/w, r/g/b/a and left/top/width/height, each declared as
   * a separate native get and set pair taking the vector's handle and wrapper.
   */
  public final static native float vec4_x_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_x_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_y_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_y_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_z_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_z_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_w_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_w_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_r_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_r_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_g_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_g_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_b_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_b_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_a_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_a_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_left_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_left_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_top_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_top_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_width_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_width_set(long jarg1, vec4 jarg1_, float jarg2);
  public final static native float vec4_height_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_height_set(long jarg1, vec4 jarg1_, float jarg2);
  /**
   * As with vec3, data_get and data_set carry the components as one float array, and length,
   * lengthSqr and dot return floats.
   */
  public final static native float[] vec4_data_get(long jarg1, vec4 jarg1_);
  public final static native void vec4_data_set(long jarg1, vec4 jarg1_, float[] jarg2);
  public final static native float vec4_length(long jarg1, vec4 jarg1_);
  public final static native float vec4_lengthSqr(long jarg1, vec4 jarg1_);
  public final static native float vec4_dot(long jarg1, vec4 jarg1_, long jarg2, vec4 jarg2_);
  public final static native void delete_vec4(long jarg1);
  /**
   * Engine context calls start with the context's handle and wrapper; close, activate and
   * stopScanning take nothing more and return nothing, while setActive and isActive set and query
   * one boolean.
   */
  public final static native void BlippEngineContext_close(long jarg1, BlippEngineContext jarg1_);
  public final static native void BlippEngineContext_activate(long jarg1, BlippEngineContext jarg1_);
  public final static native void BlippEngineContext_setActive(long jarg1, BlippEngineContext jarg1_, boolean jarg2);
  public final static native boolean BlippEngineContext_isActive(long jarg1, BlippEngineContext jarg1_);
  public final static native void BlippEngineContext_setRequiredScanningMode(long jarg1, BlippEngineContext jarg1_, boolean jarg2, String jarg3);
  /**
   * The detection list crosses as a handle plus the DetectionTypeList itself;
   * DetectionTypeList.getCPtr supplies the handle and gives 0 for a null list, and the list's
   * elements are held natively as RecognitionMode index values.
   */
  public final static native void BlippEngineContext_startDetection(long jarg1, BlippEngineContext jarg1_, long jarg2, DetectionTypeList jarg2_);
  public final static native void BlippEngineContext_stopScanning(long jarg1, BlippEngineContext jarg1_);
  public final static native void BlippEngineContext_outputBlippData(long jarg1, BlippEngineContext jarg1_);
  public final static native void BlippEngineContext_setFavouriteState(long jarg1, BlippEngineContext jarg1_, boolean jarg2);
  public final static native void BlippEngineContext_updateIsFavouritable(long jarg1, BlippEngineContext jarg1_, boolean jarg2);
  public final static native void BlippEngineContext_updateCloseButtonVisibility(long jarg1, BlippEngineContext jarg1_, boolean jarg2);
  /**
   * socialShareEvent passes a plain int rather than an enum or a wrapper object.
   */
  public final static native void BlippEngineContext_socialShareEvent(long jarg1, BlippEngineContext jarg1_, int jarg2);
  /**
   * notifyCall has two forms: _SWIG_0 sends three strings and returns nothing, while _SWIG_1 sends
   * one string plus two StringList handle-and-wrapper pairs and returns a boolean.
   */
  public final static native void BlippEngineContext_notifyCall__SWIG_0(long jarg1, BlippEngineContext jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native boolean BlippEngineContext_notifyCall__SWIG_1(long jarg1, BlippEngineContext jarg1_, String jarg2, long jarg3, StringList jarg3_, long jarg4, StringList jarg4_);
  /**
   * These queries each return one boolean from the native context on every call; this class keeps
   * no state, so nothing is cached on the Java side.
   */
  public final static native boolean BlippEngineContext_hasAssociatedBlippData(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isLens(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isRunning(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isLoading(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isPeeled(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isExpiring(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isFavouritable(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_isFavourite(long jarg1, BlippEngineContext jarg1_);
  public final static native boolean BlippEngineContext_getCloseButtonVisibilityHint(long jarg1, BlippEngineContext jarg1_);
  /**
   * These return String values produced by native code on each call; no copy is kept here.
   */
  public final static native String BlippEngineContext_engineContextIdentifier(long jarg1, BlippEngineContext jarg1_);
  public final static native String BlippEngineContext_overlayHtmlIdentifier(long jarg1, BlippEngineContext jarg1_);
  public final static native String BlippEngineContext_activeTrackingMarkerID(long jarg1, BlippEngineContext jarg1_);
  public final static native String BlippEngineContext_getBlippId(long jarg1, BlippEngineContext jarg1_);
  public final static native String BlippEngineContext_getMarkerId(long jarg1, BlippEngineContext jarg1_);
  public final static native String BlippEngineContext_getAddress(long jarg1, BlippEngineContext jarg1_);
  /**
   * The UI element setters name the element by a String and pass one boolean, returning a boolean
   * result from native code.
   */
  public final static native boolean BlippEngineContext_setUIElementVisibility(long jarg1, BlippEngineContext jarg1_, String jarg2, boolean jarg3);
  public final static native boolean BlippEngineContext_setUIElementEnabled(long jarg1, BlippEngineContext jarg1_, String jarg2, boolean jarg3);
  public final static native boolean BlippEngineContext_setUIElementHighlighted(long jarg1, BlippEngineContext jarg1_, String jarg2, boolean jarg3);
  /**
   * getUIElement returns a long handle rather than a wrapper object, so the caller has to wrap it.
   */
  public final static native long BlippEngineContext_getUIElement(long jarg1, BlippEngineContext jarg1_, String jarg2);
  public final static native void delete_BlippEngineContext(long jarg1);
  /**
   * IntList constructors: _SWIG_0 takes no argument, _SWIG_1 a long, and _SWIG_2 another IntList
   * as handle and wrapper; each returns the new list's handle.
   */
  public final static native long new_IntList__SWIG_0();
  public final static native long new_IntList__SWIG_1(long jarg1);
  public final static native long new_IntList__SWIG_2(long jarg1, IntList jarg1_);
  /**
   * size returns int, the type java.util.List.size uses, as DetectionTypeList.size shows for its
   * own native list, while capacity and reserve use long.
   */
  public final static native int IntList_size(long jarg1, IntList jarg1_);
  public final static native long IntList_capacity(long jarg1, IntList jarg1_);
  public final static native void IntList_reserve(long jarg1, IntList jarg1_, long jarg2);
  public final static native boolean IntList_isEmpty(long jarg1, IntList jarg1_);
  public final static native void IntList_clear(long jarg1, IntList jarg1_);
  /**
   * get_impl, set and removeRange take int indices as List does; set returns an int element that a
   * List wrapper hands back, the way DetectionTypeList.set converts its native set result.
   */
  public final static native void IntList_push_back(long jarg1, IntList jarg1_, int jarg2);
  public final static native int IntList_get_impl(long jarg1, IntList jarg1_, int jarg2);
  public final static native int IntList_set(long jarg1, IntList jarg1_, int jarg2, int jarg3);
  public final static native void IntList_removeRange(long jarg1, IntList jarg1_, int jarg2, int jarg3);
  public final static native void delete_IntList(long jarg1);
  /**
   * StringList repeats the IntList pattern with String elements, so push_back, get_impl and set
   * pass and return Java strings.
   */
  public final static native long new_StringList__SWIG_0();
  public final static native long new_StringList__SWIG_1(long jarg1);
  public final static native long new_StringList__SWIG_2(long jarg1, StringList jarg1_);
  public final static native int StringList_size(long jarg1, StringList jarg1_);
  public final static native long StringList_capacity(long jarg1, StringList jarg1_);
  public final static native void StringList_reserve(long jarg1, StringList jarg1_, long jarg2);
  public final static native boolean StringList_isEmpty(long jarg1, StringList jarg1_);
  public final static native void StringList_clear(long jarg1, StringList jarg1_);
  public final static native void StringList_push_back(long jarg1, StringList jarg1_, String jarg2);
  public final static native String StringList_get_impl(long jarg1, StringList jarg1_, int jarg2);
  public final static native String StringList_set(long jarg1, StringList jarg1_, int jarg2, String jarg3);
  public final static native void StringList_removeRange(long jarg1, StringList jarg1_, int jarg2, int jarg3);
  public final static native void delete_StringList(long jarg1);
  /**
   * UIElementList repeats the same pattern, but its elements are UIElementState objects, passed in
   * as handle and wrapper and returned by get_impl and set as bare long handles.
   */
  public final static native long new_UIElementList__SWIG_0();
  public final static native long new_UIElementList__SWIG_1(long jarg1);
  public final static native long new_UIElementList__SWIG_2(long jarg1, UIElementList jarg1_);
  public final static native int UIElementList_size(long jarg1, UIElementList jarg1_);
  public final static native long UIElementList_capacity(long jarg1, UIElementList jarg1_);
  public final static native void UIElementList_reserve(long jarg1, UIElementList jarg1_, long jarg2);
  public final static native boolean UIElementList_isEmpty(long jarg1, UIElementList jarg1_);
  public final static native void UIElementList_clear(long jarg1, UIElementList jarg1_);
  public final static native void UIElementList_push_back(long jarg1, UIElementList jarg1_, long jarg2, UIElementState jarg2_);
  public final static native long UIElementList_get_impl(long jarg1, UIElementList jarg1_, int jarg2);
  public final static native long UIElementList_set(long jarg1, UIElementList jarg1_, int jarg2, long jarg3, UIElementState jarg3_);
  public final static native void UIElementList_removeRange(long jarg1, UIElementList jarg1_, int jarg2, int jarg3);
  public final static native void delete_UIElementList(long jarg1);
  /**
   * UIElementState declares only readers: its name, an int user element id and three boolean
   * flags, each read from the native state on every call.
   */
  public final static native String UIElementState_elementName(long jarg1, UIElementState jarg1_);
  public final static native int UIElementState_userElementId(long jarg1, UIElementState jarg1_);
  public final static native boolean UIElementState_visible(long jarg1, UIElementState jarg1_);
  public final static native boolean UIElementState_enabled(long jarg1, UIElementState jarg1_);
  public final static native boolean UIElementState_highlighted(long jarg1, UIElementState jarg1_);
  /**
   * _SWIG_1 takes another UIElementState as handle and wrapper and returns a new handle.
   */
  public final static native long new_UIElementState__SWIG_0();
  public final static native long new_UIElementState__SWIG_1(long jarg1, UIElementState jarg1_);
  public final static native void delete_UIElementState(long jarg1);
  /**
   * registerUIElement takes a name and an int and returns a long handle; unregisterUIElement and
   * markAsChanged name the element by String and return a boolean.
   */
  public final static native long UIElementContext_registerUIElement(long jarg1, UIElementContext jarg1_, String jarg2, int jarg3);
  public final static native boolean UIElementContext_unregisterUIElement(long jarg1, UIElementContext jarg1_, String jarg2);
  public final static native long UIElementContext_getUIElement(long jarg1, UIElementContext jarg1_, String jarg2);
  public final static native boolean UIElementContext_markAsChanged(long jarg1, UIElementContext jarg1_, String jarg2);
  /**
   * getChangedElements returns a single long handle, not a Java collection.
   */
  public final static native long UIElementContext_getChangedElements(long jarg1, UIElementContext jarg1_);
  /**
   * setElementBooleanAttribute takes an int, then a String and a boolean, in that order.
   */
  public final static native boolean UIElementContext_setElementBooleanAttribute(long jarg1, UIElementContext jarg1_, int jarg2, String jarg3, boolean jarg4);
  public final static native void UIElementContext_setActive(long jarg1, UIElementContext jarg1_);
  public final static native long new_UIElementContext__SWIG_0();
  public final static native long new_UIElementContext__SWIG_1(long jarg1, UIElementContext jarg1_);
  public final static native void delete_UIElementContext(long jarg1);
  /**
   * StringMap operations take a String key, and set also takes a String value.
   */
  public final static native void StringMap_clear(long jarg1, StringMap jarg1_);
  /**
   * Unlike the list types, StringMap.size returns long, and emptiness is queried through empty
   * rather than isEmpty.
   */
  public final static native long StringMap_size(long jarg1, StringMap jarg1_);
  public final static native boolean StringMap_has_key(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_empty(long jarg1, StringMap jarg1_);
  public final static native void StringMap_set(long jarg1, StringMap jarg1_, String jarg2, String jarg3);
  public final static native String StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native void StringMap_del(long jarg1, StringMap jarg1_, String jarg2);
  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);
  public final static native void delete_StringMap(long jarg1);
  /**
   * SystemParameter holds two String fields, parameterName and parameterValue, each with its own
   * get and set call.
   */
  public final static native String SystemParameter_parameterName_get(long jarg1, SystemParameter jarg1_);
  public final static native void SystemParameter_parameterName_set(long jarg1, SystemParameter jarg1_, String jarg2);
  public final static native String SystemParameter_parameterValue_get(long jarg1, SystemParameter jarg1_);
  public final static native void SystemParameter_parameterValue_set(long jarg1, SystemParameter jarg1_, String jarg2);
  public final static native void delete_SystemParameter(long jarg1);
  /**
   * SystemParameters follows the same list pattern, with SystemParameter elements passed in as
   * handle and wrapper and returned from get_impl and set as long handles.
   */
  public final static native long new_SystemParameters__SWIG_0();
  public final static native long new_SystemParameters__SWIG_1(long jarg1);
  public final static native long new_SystemParameters__SWIG_2(long jarg1, SystemParameters jarg1_);
  public final static native int SystemParameters_size(long jarg1, SystemParameters jarg1_);
  public final static native long SystemParameters_capacity(long jarg1, SystemParameters jarg1_);
  public final static native void SystemParameters_reserve(long jarg1, SystemParameters jarg1_, long jarg2);
  public final static native boolean SystemParameters_isEmpty(long jarg1, SystemParameters jarg1_);
  public final static native void SystemParameters_clear(long jarg1, SystemParameters jarg1_);
  public final static native void SystemParameters_push_back(long jarg1, SystemParameters jarg1_, long jarg2, SystemParameter jarg2_);
  public final static native long SystemParameters_get_impl(long jarg1, SystemParameters jarg1_, int jarg2);
  public final static native long SystemParameters_set(long jarg1, SystemParameters jarg1_, int jarg2, long jarg3, SystemParameter jarg3_);
  public final static native void SystemParameters_removeRange(long jarg1, SystemParameters jarg1_, int jarg2, int jarg3);
  public final static native void delete_SystemParameters(long jarg1);
  /**
   * getScreenLogs takes no handle, so it is called without any debug object and returns its result
   * as a long handle.
   */
  public final static native long BlippEngineDebug_getScreenLogs();
  public final static native void delete_BlippEngineDebug(long jarg1);
  /**
   * Each constant getter takes no arguments and returns a String from native code, so the values
   * exist only at run time and the Java side holds no literal copy.
   */
  public final static native String BE_MODAL_RESULT_NONE_get();
  public final static native String BE_MODAL_RESULT_PROGRESS_get();
  public final static native String BE_MODAL_RESULT_OK_get();
  public final static native String BE_MODAL_RESULT_CANCELLED_get();
  public final static native String BE_MODAL_RESULT_FAILED_get();
  public final static native String BE_MODAL_RESULT_NOT_CONNECTED_get();
  public final static native String BE_MODAL_RESULT_UNKNOWN_get();
  /**
   * The trigger constants follow the same form: one argument-free native getter per String.
   */
  public final static native String BE_TRIGGER_FROM_LENS_MENU_get();
  public final static native String BE_TRIGGER_FROM_LENS_get();
  public final static native String BE_TRIGGER_FROM_BLIPP_get();
  public final static native String BE_TRIGGER_FROM_URL_get();
  public final static native String BE_TRIGGER_FROM_TRENDING_get();
  public final static native String BE_TRIGGER_FROM_EXPLORE_GLOBAL_LIST_get();
  public final static native String BE_TRIGGER_FROM_EXPLORE_LOCAL_LIST_get();
  public final static native String BE_TRIGGER_FROM_BROADMATCH_get();
  public final static native String BE_TRIGGER_FROM_FAVOURITES_LIST_get();
  public final static native String BE_TRIGGER_FROM_HISTORY_LIST_get();
  public final static native String BE_TRIGGER_FROM_SDK_get();
  public final static native String BE_TRIGGER_FROM_MARKER_get();
  /**
   * Each EngineStatistics field has a native get and set; these counters are int.
   */
  public final static native int EngineStatistics_numParticles_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numParticles_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  public final static native int EngineStatistics_numResources_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numResources_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  public final static native int EngineStatistics_boundTextures_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_boundTextures_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  public final static native int EngineStatistics_unboundTextures_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_unboundTextures_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  public final static native int EngineStatistics_totalTextureHandles_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_totalTextureHandles_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  /**
   * modelsTotal, modelsVisible and numAnimations use long, unlike the int counters around them, so
   * their getters in the wrapper also return long.
   */
  public final static native long EngineStatistics_modelsTotal_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_modelsTotal_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_modelsVisible_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_modelsVisible_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native int EngineStatistics_verticesVisible_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_verticesVisible_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  public final static native int EngineStatistics_totalMemory_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_totalMemory_set(long jarg1, EngineStatistics jarg1_, int jarg2);
  /**
   * fps is the only float field; timeSinceLastConnectionReceive is a long and enabled a boolean.
   */
  public final static native float EngineStatistics_fps_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_fps_set(long jarg1, EngineStatistics jarg1_, float jarg2);
  public final static native long EngineStatistics_timeSinceLastConnectionReceive_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_timeSinceLastConnectionReceive_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native boolean EngineStatistics_enabled_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_enabled_set(long jarg1, EngineStatistics jarg1_, boolean jarg2);
  public final static native long EngineStatistics_numAnimations_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numAnimations_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native void delete_EngineStatistics(long jarg1);
  /**
   * The HTTP method names are fetched from native code as Strings, like the other constants.
   */
  public final static native String HTTP_METHOD_GET_get();
  public final static native String HTTP_METHOD_POST_get();
  public final static native String HTTP_METHOD_PUT_get();
  /**
   * VideoRecordParameters fields are reached through get and set pairs: fullpathNoExt and
   * notification are Strings, and the record flags and landscape are booleans.
   */
  public final static native String VideoRecordParameters_fullpathNoExt_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_fullpathNoExt_set(long jarg1, VideoRecordParameters jarg1_, String jarg2);
  public final static native boolean VideoRecordParameters_recordAudio_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_recordAudio_set(long jarg1, VideoRecordParameters jarg1_, boolean jarg2);
  public final static native boolean VideoRecordParameters_recordVideoScreen_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_recordVideoScreen_set(long jarg1, VideoRecordParameters jarg1_, boolean jarg2);
  public final static native boolean VideoRecordParameters_recordVideoCamera_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_recordVideoCamera_set(long jarg1, VideoRecordParameters jarg1_, boolean jarg2);
  /**
   * duration, videoMode, videoRecordAudioSource and frameRate pass plain ints, with no Java enum
   * or range check on the way in.
   */
  public final static native int VideoRecordParameters_duration_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_duration_set(long jarg1, VideoRecordParameters jarg1_, int jarg2);
  public final static native int VideoRecordParameters_videoMode_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_videoMode_set(long jarg1, VideoRecordParameters jarg1_, int jarg2);
  public final static native boolean VideoRecordParameters_landscape_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_landscape_set(long jarg1, VideoRecordParameters jarg1_, boolean jarg2);
  public final static native int VideoRecordParameters_videoRecordAudioSource_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_videoRecordAudioSource_set(long jarg1, VideoRecordParameters jarg1_, int jarg2);
  public final static native int VideoRecordParameters_frameRate_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_frameRate_set(long jarg1, VideoRecordParameters jarg1_, int jarg2);
  public final static native String VideoRecordParameters_notification_get(long jarg1, VideoRecordParameters jarg1_);
  public final static native void VideoRecordParameters_notification_set(long jarg1, VideoRecordParameters jarg1_, String jarg2);
  public final static native void delete_VideoRecordParameters(long jarg1);
  /**
   * getVersion is a static call with no handle or wrapper, returning an int.
   */
  public final static native int getVersion();
  /**
   * LoggerWrapper calls take no handle, so they act without a logger object; setLogLevel and
   * addSDKHandler each pass one int and removeSDKHandler takes nothing.
   */
  public final static native void LoggerWrapper_setLogLevel(int jarg1);
  public final static native void LoggerWrapper_addSDKHandler(int jarg1);
  public final static native void LoggerWrapper_removeSDKHandler();
  public final static native void LoggerWrapper_log(int jarg1, int jarg2, String jarg3, String jarg4);
  public final static native void LoggerWrapper_outputLogLevelTests();
  public final static native void delete_LoggerWrapper(long jarg1);
}
