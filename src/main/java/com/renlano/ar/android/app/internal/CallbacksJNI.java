/*
 * Declares the Java side of the native bridge for three callback types (app UI listener, app core
 * handler and lens listener), three native list types and the LensBlipp record. It also holds the
 * static methods that native code calls to reach Java overrides. Instance-style natives take the
 * native object's address as a long, followed by its Java proxy, which keeps that proxy reachable
 * for the length of the call. Objects come from new_* and are released with delete_*.
 * director_connect and change_ownership bind a Java subclass to its native counterpart, so native
 * calls land in the SwigDirector_* statics and then in the subclass's overrides. Class
 * initialisation runs swig_module_init, so the native library must be loaded before this class is
 * first touched.
 */
package com.renlano.ar.android.app.internal;

/**
 * Holds no state of its own; every member is static, and apart from the static block only the
 * SwigDirector_* methods have Java bodies.
 */
public class CallbacksJNI {
  /**
   * The AppUIListenerList group mirrors a growable native list: capacity and reserve use long
   * sizes, while size, get_impl, set and removeRange use int indexes, so Java cannot address
   * positions beyond the int range.
   */
  public final static native void AppUIListenerList_push_back(long jarg1, AppUIListenerList jarg1_, long jarg2, JNIAppUIListener jarg2_);
  public final static native long AppUIListenerList_capacity(long jarg1, AppUIListenerList jarg1_);
  public final static native void AppUIListenerList_reserve(long jarg1, AppUIListenerList jarg1_, long jarg2);
  /**
   * Three constructor overloads: no argument, a single long, or an existing AppUIListenerList.
   * Each returns the new native object's address, which stays in use until it is handed to
   * delete_AppUIListenerList.
   */
  public final static native long new_AppUIListenerList__SWIG_0();
  public final static native long new_AppUIListenerList__SWIG_1(long jarg1);
  public final static native long new_AppUIListenerList__SWIG_2(long jarg1, AppUIListenerList jarg1_);
  /**
   * get_impl and set answer with raw addresses rather than Java objects, and no index check
   * happens on the Java side before the native call.
   */
  public final static native long AppUIListenerList_get_impl(long jarg1, AppUIListenerList jarg1_, int jarg2);
  public final static native long AppUIListenerList_set(long jarg1, AppUIListenerList jarg1_, int jarg2, long jarg3, JNIAppUIListener jarg3_);
  public final static native int AppUIListenerList_size(long jarg1, AppUIListenerList jarg1_);
  public final static native boolean AppUIListenerList_isEmpty(long jarg1, AppUIListenerList jarg1_);
  public final static native void AppUIListenerList_clear(long jarg1, AppUIListenerList jarg1_);
  /**
   * Both bounds go straight to native code; Java does not validate their order or range here.
   */
  public final static native void AppUIListenerList_removeRange(long jarg1, AppUIListenerList jarg1_, int jarg2, int jarg3);
  public final static native void delete_AppUIListenerList(long jarg1);
  /**
   * These two calls take an AppUIListener proxy, not the JNIAppUIListener type used by the list
   * methods, so pass an address of the base type.
   */
  public final static native void JNIAppUIListener_showUpgradePopup(long jarg1, AppUIListener jarg1_);
  public final static native void JNIAppUIListener_onPrivilegesDetermined(long jarg1, AppUIListener jarg1_, boolean jarg2);
  public final static native long new_JNIAppUIListener();
  public final static native void delete_JNIAppUIListener(long jarg1);
  /**
   * change_ownership's take flag decides which side frees the native object. director_connect
   * links a Java JNIAppUIListener to its native director so that native calls on it reach
   * SwigDirector_JNIAppUIListener_*; mem_own and weak_global are passed through unchanged.
   */
  public final static native void JNIAppUIListener_change_ownership(JNIAppUIListener obj, long cptr, boolean take);
  public final static native void JNIAppUIListener_director_connect(JNIAppUIListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Converts a JNIAppUIListener address into the address of its AppUIListener base. In C++ these
   * two numbers can differ, so use this result wherever an AppUIListener address is expected.
   */
  public final static native long JNIAppUIListener_AppUIListener_GetInterfaceCPtr(long jarg1);
  /**
   * The vibrate, sound and debug-view flags each have a getter and a setter. setSDKScanningEnabled
   * has no matching getter here, and the two bar heights are read-only ints.
   */
  public final static native boolean JNIAppCoreHandler_isVibrateEnabled(long jarg1, AppCoreHandler jarg1_);
  public final static native void JNIAppCoreHandler_setVibrateEnabled(long jarg1, AppCoreHandler jarg1_, boolean jarg2);
  public final static native boolean JNIAppCoreHandler_isSoundEnabled(long jarg1, AppCoreHandler jarg1_);
  public final static native void JNIAppCoreHandler_setSoundEnabled(long jarg1, AppCoreHandler jarg1_, boolean jarg2);
  public final static native boolean JNIAppCoreHandler_isDebugViewEnabled(long jarg1, AppCoreHandler jarg1_);
  public final static native void JNIAppCoreHandler_setDebugViewEnabled(long jarg1, AppCoreHandler jarg1_, boolean jarg2);
  public final static native void JNIAppCoreHandler_setSDKScanningEnabled(long jarg1, AppCoreHandler jarg1_, boolean jarg2);
  public final static native int JNIAppCoreHandler_getBottomLensBarHeight(long jarg1, AppCoreHandler jarg1_);
  public final static native int JNIAppCoreHandler_getTopLensBarHeight(long jarg1, AppCoreHandler jarg1_);
  public final static native String JNIAppCoreHandler_getPermanentStoragePath(long jarg1, AppCoreHandler jarg1_);
  public final static native long new_JNIAppCoreHandler();
  /**
   * These are the same ownership and director hooks as for JNIAppUIListener, applied to the core
   * handler.
   */
  public final static native void JNIAppCoreHandler_change_ownership(JNIAppCoreHandler obj, long cptr, boolean take);
  public final static native void JNIAppCoreHandler_director_connect(JNIAppCoreHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long JNIAppCoreHandler_AppCoreHandler_GetInterfaceCPtr(long jarg1);
  public final static native void delete_JNIAppCoreHandler(long jarg1);
  /**
   * LensListenerList repeats the AppUIListenerList shape, with JNILensListener elements.
   */
  public final static native void LensListenerList_push_back(long jarg1, LensListenerList jarg1_, long jarg2, JNILensListener jarg2_);
  public final static native long LensListenerList_capacity(long jarg1, LensListenerList jarg1_);
  public final static native void LensListenerList_reserve(long jarg1, LensListenerList jarg1_, long jarg2);
  public final static native long new_LensListenerList__SWIG_0();
  public final static native long new_LensListenerList__SWIG_1(long jarg1);
  public final static native long new_LensListenerList__SWIG_2(long jarg1, LensListenerList jarg1_);
  public final static native long LensListenerList_get_impl(long jarg1, LensListenerList jarg1_, int jarg2);
  public final static native long LensListenerList_set(long jarg1, LensListenerList jarg1_, int jarg2, long jarg3, JNILensListener jarg3_);
  public final static native int LensListenerList_size(long jarg1, LensListenerList jarg1_);
  public final static native boolean LensListenerList_isEmpty(long jarg1, LensListenerList jarg1_);
  public final static native void LensListenerList_clear(long jarg1, LensListenerList jarg1_);
  public final static native void LensListenerList_removeRange(long jarg1, LensListenerList jarg1_, int jarg2, int jarg3);
  public final static native void delete_LensListenerList(long jarg1);
  /**
   * LensBlippList follows the same list shape, storing LensBlipp records by address.
   */
  public final static native void LensBlippList_push_back(long jarg1, LensBlippList jarg1_, long jarg2, LensBlipp jarg2_);
  public final static native long LensBlippList_capacity(long jarg1, LensBlippList jarg1_);
  public final static native void LensBlippList_reserve(long jarg1, LensBlippList jarg1_, long jarg2);
  public final static native long new_LensBlippList__SWIG_0();
  public final static native long new_LensBlippList__SWIG_1(long jarg1);
  public final static native long new_LensBlippList__SWIG_2(long jarg1, LensBlippList jarg1_);
  public final static native long LensBlippList_get_impl(long jarg1, LensBlippList jarg1_, int jarg2);
  public final static native long LensBlippList_set(long jarg1, LensBlippList jarg1_, int jarg2, long jarg3, LensBlipp jarg3_);
  public final static native int LensBlippList_size(long jarg1, LensBlippList jarg1_);
  public final static native boolean LensBlippList_isEmpty(long jarg1, LensBlippList jarg1_);
  public final static native void LensBlippList_clear(long jarg1, LensBlippList jarg1_);
  public final static native void LensBlippList_removeRange(long jarg1, LensBlippList jarg1_, int jarg2, int jarg3);
  public final static native void delete_LensBlippList(long jarg1);
  /**
   * Most LensBlipp string fields have a _get/_set pair; description has only a getter and is
   * read-only from Java.
   */
  public final static native String LensBlipp_versionType_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_versionType_set(long jarg1, LensBlipp jarg1_, String jarg2);
  public final static native String LensBlipp_version_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_version_set(long jarg1, LensBlipp jarg1_, String jarg2);
  public final static native String LensBlipp_name_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_name_set(long jarg1, LensBlipp jarg1_, String jarg2);
  public final static native String LensBlipp_blippAddress_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_blippAddress_set(long jarg1, LensBlipp jarg1_, String jarg2);
  public final static native String LensBlipp_description(long jarg1, LensBlipp jarg1_);
  public final static native String LensBlipp_downloadSHA_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_downloadSHA_set(long jarg1, LensBlipp jarg1_, String jarg2);
  public final static native String LensBlipp_downloadUrl_get(long jarg1, LensBlipp jarg1_);
  public final static native void LensBlipp_downloadUrl_set(long jarg1, LensBlipp jarg1_, String jarg2);
  /**
   * clear and isValid act on the whole record; whether a cleared record still counts as valid is
   * decided on the native side.
   */
  public final static native void LensBlipp_clear(long jarg1, LensBlipp jarg1_);
  public final static native boolean LensBlipp_isValid(long jarg1, LensBlipp jarg1_);
  public final static native long new_LensBlipp__SWIG_0();
  /**
   * The second constructor fills the record from two strings, while the first takes none.
   */
  public final static native long new_LensBlipp__SWIG_1(String jarg1, String jarg2);
  public final static native void delete_LensBlipp(long jarg1);

  public final static native void swig_module_init();

  static {
      // Runs once, when the class is first initialised. If the native library is not loaded by
      // then, the UnsatisfiedLinkError propagates unwrapped, and every later use of the class
      // fails with NoClassDefFoundError.
      swig_module_init();
  }

  /**
   * Native-to-Java bridge: it calls the method on the given JNIAppCoreHandler, so a subclass
   * override answers, and returns its value unchanged to the native caller.
   */
  public static boolean SwigDirector_JNIAppCoreHandler_isVibrateEnabled(final JNIAppCoreHandler caller) {
    return caller.isVibrateEnabled();
  }

  public static void SwigDirector_JNIAppCoreHandler_setVibrateEnabled(final JNIAppCoreHandler caller, boolean jarg1) {
    caller.setVibrateEnabled(jarg1);
  }

  public static boolean SwigDirector_JNIAppCoreHandler_isSoundEnabled(final JNIAppCoreHandler caller) {
    return caller.isSoundEnabled();
  }

  public static void SwigDirector_JNIAppCoreHandler_setSoundEnabled(final JNIAppCoreHandler caller, boolean jarg1) {
    caller.setSoundEnabled(jarg1);
  }

  public static boolean SwigDirector_JNIAppCoreHandler_isDebugViewEnabled(final JNIAppCoreHandler caller) {
    return caller.isDebugViewEnabled();
  }

  public static void SwigDirector_JNIAppCoreHandler_setDebugViewEnabled(final JNIAppCoreHandler caller, boolean jarg1) {
    caller.setDebugViewEnabled(jarg1);
  }

  public static void SwigDirector_JNIAppCoreHandler_setSDKScanningEnabled(final JNIAppCoreHandler caller, boolean jarg1) {
    caller.setSDKScanningEnabled(jarg1);
  }

  /**
   * The height crosses the bridge as a plain Java int; no unit conversion happens here.
   */
  public static int SwigDirector_JNIAppCoreHandler_getBottomLensBarHeight(final JNIAppCoreHandler caller) {
    return caller.getBottomLensBarHeight();
  }

  public static int SwigDirector_JNIAppCoreHandler_getTopLensBarHeight(final JNIAppCoreHandler caller) {
    return caller.getTopLensBarHeight();
  }

  /**
   * Whatever String the override returns, including null, is handed to native code as is.
   */
  public static String SwigDirector_JNIAppCoreHandler_getPermanentStoragePath(final JNIAppCoreHandler caller) {
    return caller.getPermanentStoragePath();
  }

  /**
   * Bridges for JNIAppUIListener. An exception thrown by the Java method leaves this static and
   * remains pending for the native caller when control returns.
   */
  public static void SwigDirector_JNIAppUIListener_onPrivilegesDetermined(final JNIAppUIListener caller, boolean jarg1) {
    caller.onPrivilegesDetermined(jarg1);
  }

  public static void SwigDirector_JNIAppUIListener_showUpgradePopup(final JNIAppUIListener caller) {
    caller.showUpgradePopup();
  }

  /**
   * The lens listener natives follow the app UI listener pattern: two notification calls taking a
   * LensListener proxy, life-cycle calls, and a conversion to the base-interface address.
   */
  public final static native void JNILensListener_onLensIndexChanged(long jarg1, LensListener jarg1_);
  public final static native void JNILensListener_onLensIndexLoadFailed(long jarg1, LensListener jarg1_);
  public final static native long new_JNILensListener();
  public final static native void delete_JNILensListener(long jarg1);
  public final static native void JNILensListener_change_ownership(JNILensListener obj, long cptr, boolean take);
  public final static native void JNILensListener_director_connect(JNILensListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long JNILensListener_LensListener_GetInterfaceCPtr(long jarg1);

  /**
   * Lens-index notifications carry no arguments; the bridge only forwards the call to the Java
   * override.
   */
  public static void SwigDirector_JNILensListener_onLensIndexChanged(final JNILensListener caller) {
    caller.onLensIndexChanged();
  }

  public static void SwigDirector_JNILensListener_onLensIndexLoadFailed(final JNILensListener caller) {
    caller.onLensIndexLoadFailed();
  }

}
