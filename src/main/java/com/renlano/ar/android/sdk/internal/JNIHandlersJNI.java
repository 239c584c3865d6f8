/*
 * Bridges a set of handler classes to a native library in both directions, following SWIG's
 * conventions. Calls from Java go through the static native declarations. Each takes the native
 * object's address as a long, usually followed by the matching Java proxy object. Calls from
 * native code come back through the static SwigDirector_ methods. Each receives the Java handler
 * as jself and forwards to its overridable method. On the way it wraps incoming raw addresses in
 * proxy objects and turns returned proxies back into addresses. The static initializer registers
 * the module when the class is loaded.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Declares only static members, so nothing in it depends on an instance; every member is a native
 * entry point, the module initializer, or a director callback.
 */
public class JNIHandlersJNI {
	/**
	 * Allocates and releases a native ModalConfig struct; delete_ expects an address previously
	 * returned by new_ and passes it to the native side as a plain long.
	 */
	public final static native void delete_JNIHtmlHandler_ModalConfig(long jarg1);
	public final static native long new_JNIHtmlHandler_ModalConfig();
	/**
	 * Each ModalConfig field has a get and set pair taking the struct's address plus its Java
	 * proxy. Passing the proxy as an argument keeps it strongly reachable for the length of the
	 * native call, so the proxy cannot be collected and release the address mid-call.
	 */
	public final static native boolean JNIHtmlHandler_ModalConfig_isLocal_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_isLocal_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	public final static native boolean JNIHtmlHandler_ModalConfig_isPDF_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_isPDF_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	public final static native boolean JNIHtmlHandler_ModalConfig_showCopyOption_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_showCopyOption_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	public final static native boolean JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	public final static native boolean JNIHtmlHandler_ModalConfig_showShareOption_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_showShareOption_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	/**
	 * Colour fields are vec4 structs rather than primitives, so the getter returns an address, not
	 * a value. The setter takes the source vec4's address together with its proxy, for the same
	 * reachability reason as above.
	 */
	public final static native long JNIHtmlHandler_ModalConfig_textColour_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_textColour_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, long jarg2, vec4 jarg2_);
	public final static native long JNIHtmlHandler_ModalConfig_titleColour_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_titleColour_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, long jarg2, vec4 jarg2_);
	public final static native boolean JNIHtmlHandler_ModalConfig_useTextColour_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_useTextColour_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	public final static native boolean JNIHtmlHandler_ModalConfig_useTitleColour_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_useTitleColour_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, boolean jarg2);
	/**
	 * The URL crosses as a Java String, which JNI converts to and from the native string form on
	 * each get or set.
	 */
	public final static native String JNIHtmlHandler_ModalConfig_url_get(long jarg1, JNIHtmlHandler.ModalConfig jarg1_);
	public final static native void JNIHtmlHandler_ModalConfig_url_set(long jarg1, JNIHtmlHandler.ModalConfig jarg1_, String jarg2);
	/**
	 * Lifecycle entry points for the HTML handler, in the same new and delete pairing used for
	 * ModalConfig.
	 */
	public final static native void delete_JNIHtmlHandler(long jarg1);
	public final static native long new_JNIHtmlHandler();
	/**
	 * Both take the Java object first, then its native address, then flags. director_connect links
	 * the native handler to this Java object so that native virtual calls can reach the
	 * SwigDirector_ methods below. change_ownership adjusts how the native side holds on to the
	 * Java object.
	 */
	public final static native void JNIHtmlHandler_change_ownership(JNIHtmlHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIHtmlHandler_director_connect(JNIHtmlHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * Instance operations take the handler's address plus its proxy and run on the native object
	 * at that address.
	 */
	public final static native void JNIHtmlHandler_hideFullscreenView(long jarg1, JNIHtmlHandler jarg1_);
	public final static native void JNIHtmlHandler_openExternalBrowserOrApp(long jarg1, JNIHtmlHandler jarg1_, String jarg2);
	/**
	 * The ModalConfig is passed by address plus proxy, so the caller's config must remain alive
	 * until this native call returns.
	 */
	public final static native void JNIHtmlHandler_startFullscreenHTML(long jarg1, JNIHtmlHandler jarg1_, long jarg2, JNIHtmlHandler.ModalConfig jarg2_);
	/**
	 * These four static entry points take no object address. They query, fetch, destroy or replace
	 * a handler instance held on the native side. instanceNative returns that instance as an
	 * address, and setInstanceNative takes the address and proxy of the replacement.
	 */
	public final static native boolean JNIHtmlHandler_hasInstance();
	public final static native long JNIHtmlHandler_instanceNative();
	public final static native void JNIHtmlHandler_destroyNative();
	public final static native void JNIHtmlHandler_setInstanceNative(long jarg1, JNIHtmlHandler jarg1_);
	/**
	 * Each handler type from here on repeats the HTML handler's layout: new and delete,
	 * change_ownership, director_connect, its own operations, then the same four instance entry
	 * points.
	 */
	public final static native void delete_JNIAppHandler(long jarg1);
	public final static native long new_JNIAppHandler();
	public final static native void JNIAppHandler_change_ownership(JNIAppHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIAppHandler_director_connect(JNIAppHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * The camera mode crosses as a raw int. The matching director callback converts it back with
	 * CameraDirection.swigToEnum.
	 */
	public final static native void JNIAppHandler_onCameraModeChanged(long jarg1, JNIAppHandler jarg1_, int jarg2);
	public final static native void JNIAppHandler_onSDKCoreLoaded(long jarg1, JNIAppHandler jarg1_);
	public final static native boolean JNIAppHandler_hasInstance();
	public final static native long JNIAppHandler_instanceNative();
	public final static native void JNIAppHandler_destroyNative();
	public final static native void JNIAppHandler_setInstanceNative(long jarg1, JNIAppHandler jarg1_);
	public final static native void delete_JNISettingsHandler(long jarg1);
	public final static native long new_JNISettingsHandler();
	public final static native void JNISettingsHandler_change_ownership(JNISettingsHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNISettingsHandler_director_connect(JNISettingsHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * The two read overloads get distinct native names: _SWIG_0 takes only a key, and _SWIG_1 also
	 * takes a default value. The same suffixes identify their director callbacks.
	 */
	public final static native String JNISettingsHandler_read__SWIG_0(long jarg1, JNISettingsHandler jarg1_, String jarg2);
	public final static native String JNISettingsHandler_read__SWIG_1(long jarg1, JNISettingsHandler jarg1_, String jarg2, String jarg3);
	/**
	 * Key and value both cross as Java Strings, which JNI converts on each call.
	 */
	public final static native void JNISettingsHandler_write(long jarg1, JNISettingsHandler jarg1_, String jarg2, String jarg3);
	public final static native boolean JNISettingsHandler_hasInstance();
	public final static native long JNISettingsHandler_instanceNative();
	public final static native void JNISettingsHandler_destroyNative();
	public final static native void JNISettingsHandler_setInstanceNative(long jarg1, JNISettingsHandler jarg1_);
	public final static native void delete_JNIVideoHandler(long jarg1);
	public final static native long new_JNIVideoHandler();
	public final static native void JNIVideoHandler_change_ownership(JNIVideoHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIVideoHandler_director_connect(JNIVideoHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native void JNIVideoHandler_hideFullscreenView(long jarg1, JNIVideoHandler jarg1_);
	/**
	 * Takes the video URL and a boolean flag, passed through unchanged to the director callback of
	 * the same name.
	 */
	public final static native void JNIVideoHandler_startFullscreenVideo(long jarg1, JNIVideoHandler jarg1_, String jarg2, boolean jarg3);
	public final static native boolean JNIVideoHandler_hasInstance();
	public final static native long JNIVideoHandler_instanceNative();
	public final static native void JNIVideoHandler_destroyNative();
	public final static native void JNIVideoHandler_setInstanceNative(long jarg1, JNIVideoHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the media handler, in the shared layout.
	 */
	public final static native void delete_JNIMediaHandler(long jarg1);
	public final static native long new_JNIMediaHandler();
	public final static native void JNIMediaHandler_change_ownership(JNIMediaHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIMediaHandler_director_connect(JNIMediaHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * The photo chooser receives a name string that the director forwards untouched.
	 */
	public final static native void JNIMediaHandler_choosePhoto(long jarg1, JNIMediaHandler jarg1_, String jarg2);
	public final static native String JNIMediaHandler_getSystemMoviesPath(long jarg1, JNIMediaHandler jarg1_);
	/**
	 * Both loaders return a plain Object, so the native side receives whatever Java object the
	 * implementation produces, with no typed proxy in between.
	 */
	public final static native Object JNIMediaHandler_loadAsset(long jarg1, JNIMediaHandler jarg1_, String jarg2);
	/**
	 * The byte array is passed with separate offset and length ints rather than as a slice, so
	 * native code and the Java implementation see the full array plus its bounds.
	 */
	public final static native Object JNIMediaHandler_loadBitmapFromData(long jarg1, JNIMediaHandler jarg1_, byte[] jarg2, int jarg3, int jarg4);
	/**
	 * Bitmaps cross by address plus BitmapWrapper proxy. The two trailing ints of saveAsset are
	 * the quality values forwarded by the matching director.
	 */
	public final static native boolean JNIMediaHandler_saveAsset(long jarg1, JNIMediaHandler jarg1_, long jarg2, BitmapWrapper jarg2_, String jarg3, int jarg4, int jarg5);
	public final static native void JNIMediaHandler_saveImageToGallery(long jarg1, JNIMediaHandler jarg1_, String jarg2, String jarg3);
	public final static native void JNIMediaHandler_savePhotoToAlbum(long jarg1, JNIMediaHandler jarg1_, long jarg2, BitmapWrapper jarg2_, String jarg3, boolean jarg4);
	public final static native void JNIMediaHandler_saveVideoToGallery(long jarg1, JNIMediaHandler jarg1_, String jarg2, String jarg3);
	public final static native boolean JNIMediaHandler_hasInstance();
	public final static native long JNIMediaHandler_instanceNative();
	public final static native void JNIMediaHandler_destroyNative();
	public final static native void JNIMediaHandler_setInstanceNative(long jarg1, JNIMediaHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the recording handler, in the shared layout.
	 */
	public final static native void delete_JNIRecordingHandler(long jarg1);
	public final static native long new_JNIRecordingHandler();
	public final static native void JNIRecordingHandler_change_ownership(JNIRecordingHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIRecordingHandler_director_connect(JNIRecordingHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * Both record starts take a VideoRecordParameters struct by address plus proxy. The audio-only
	 * path shares the same parameter type as video.
	 */
	public final static native void JNIRecordingHandler_startAudioOnlyRecord(long jarg1, JNIRecordingHandler jarg1_, long jarg2, VideoRecordParameters jarg2_);
	public final static native void JNIRecordingHandler_startVideoRecord(long jarg1, JNIRecordingHandler jarg1_, long jarg2, VideoRecordParameters jarg2_);
	public final static native void JNIRecordingHandler_stopAudioOnlyRecord(long jarg1, JNIRecordingHandler jarg1_);
	public final static native void JNIRecordingHandler_stopVideoRecord(long jarg1, JNIRecordingHandler jarg1_);
	/**
	 * The video mode crosses as an int. Its director converts it with VideoRecordMode.fromValue
	 * rather than swigToEnum.
	 */
	public final static native boolean JNIRecordingHandler_isVideoRecordSupported(long jarg1, JNIRecordingHandler jarg1_, int jarg2);
	public final static native boolean JNIRecordingHandler_hasInstance();
	public final static native long JNIRecordingHandler_instanceNative();
	public final static native void JNIRecordingHandler_destroyNative();
	public final static native void JNIRecordingHandler_setInstanceNative(long jarg1, JNIRecordingHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the location manager, in the shared layout.
	 */
	public final static native void delete_JNILocationManager(long jarg1);
	public final static native long new_JNILocationManager();
	public final static native void JNILocationManager_change_ownership(JNILocationManager jarg1, long jarg1_, boolean jarg2);
	public final static native void JNILocationManager_director_connect(JNILocationManager jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * Code and region arrive as Strings and are forwarded as-is by their director callbacks.
	 */
	public final static native void JNILocationManager_handleCodeSet(long jarg1, JNILocationManager jarg1_, String jarg2);
	public final static native void JNILocationManager_handleRegionSet(long jarg1, JNILocationManager jarg1_, String jarg2);
	/**
	 * Latitude and longitude are plain double getters and setters on the native object. No
	 * director callback exists for them, so a Java override is not reached from native code.
	 */
	public final static native double JNILocationManager_latitude(long jarg1, JNILocationManager jarg1_);
	public final static native void JNILocationManager_setLatitude(long jarg1, JNILocationManager jarg1_, double jarg2);
	public final static native double JNILocationManager_longitude(long jarg1, JNILocationManager jarg1_);
	public final static native void JNILocationManager_setLongitude(long jarg1, JNILocationManager jarg1_, double jarg2);
	public final static native boolean JNILocationManager_hasInstance();
	public final static native long JNILocationManager_instanceNative();
	public final static native void JNILocationManager_destroyNative();
	public final static native void JNILocationManager_setInstanceNative(long jarg1, JNILocationManager jarg1_);
	/**
	 * Repeats the latitude and longitude accessor set for a second handler type, again without
	 * director callbacks for the coordinate accessors.
	 */
	public final static native void delete_JNILatLonLocationHandler(long jarg1);
	public final static native long new_JNILatLonLocationHandler();
	public final static native void JNILatLonLocationHandler_change_ownership(JNILatLonLocationHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNILatLonLocationHandler_director_connect(JNILatLonLocationHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native double JNILatLonLocationHandler_latitude(long jarg1, JNILatLonLocationHandler jarg1_);
	public final static native void JNILatLonLocationHandler_setLatitude(long jarg1, JNILatLonLocationHandler jarg1_, double jarg2);
	public final static native double JNILatLonLocationHandler_longitude(long jarg1, JNILatLonLocationHandler jarg1_);
	public final static native void JNILatLonLocationHandler_setLongitude(long jarg1, JNILatLonLocationHandler jarg1_, double jarg2);
	public final static native boolean JNILatLonLocationHandler_hasInstance();
	public final static native long JNILatLonLocationHandler_instanceNative();
	public final static native void JNILatLonLocationHandler_destroyNative();
	public final static native void JNILatLonLocationHandler_setInstanceNative(long jarg1, JNILatLonLocationHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the view handler, in the shared layout.
	 */
	public final static native void delete_JNIRenlanoViewHandler(long jarg1);
	public final static native long new_JNIRenlanoViewHandler();
	public final static native void JNIRenlanoViewHandler_change_ownership(JNIRenlanoViewHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIRenlanoViewHandler_director_connect(JNIRenlanoViewHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * The screenshot comes back as a plain Object, produced by the Java implementation through the
	 * director callback, and is selected by a single int argument.
	 */
	public final static native Object JNIRenlanoViewHandler_captureScreenshot(long jarg1, JNIRenlanoViewHandler jarg1_, int jarg2);
	public final static native boolean JNIRenlanoViewHandler_hasInstance();
	public final static native long JNIRenlanoViewHandler_instanceNative();
	public final static native void JNIRenlanoViewHandler_destroyNative();
	public final static native void JNIRenlanoViewHandler_setInstanceNative(long jarg1, JNIRenlanoViewHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the app navigation handler, in the shared layout.
	 */
	public final static native void delete_JNISDKAppNavigationHandler(long jarg1);
	public final static native long new_JNISDKAppNavigationHandler();
	public final static native void JNISDKAppNavigationHandler_change_ownership(JNISDKAppNavigationHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNISDKAppNavigationHandler_director_connect(JNISDKAppNavigationHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	/**
	 * Argument order after the handler pair is title, start time int, duration int, hours duration
	 * float, reminder minutes int, description, and the all-day flag. The director callback
	 * forwards them in exactly this order.
	 */
	public final static native void JNISDKAppNavigationHandler_addToCalendar(long jarg1, JNISDKAppNavigationHandler jarg1_, String jarg2, int jarg3, int jarg4, float jarg5, int jarg6, String jarg7, boolean jarg8);
	public final static native void JNISDKAppNavigationHandler_onBackButtonPressed(long jarg1, JNISDKAppNavigationHandler jarg1_);
	public final static native boolean JNISDKAppNavigationHandler_hasInstance();
	public final static native long JNISDKAppNavigationHandler_instanceNative();
	public final static native void JNISDKAppNavigationHandler_destroyNative();
	public final static native void JNISDKAppNavigationHandler_setInstanceNative(long jarg1, JNISDKAppNavigationHandler jarg1_);
	/**
	 * Lifecycle and connection entry points for the device handler, in the shared layout.
	 */
	public final static native void delete_JNIDeviceHandler(long jarg1);
	public final static native long new_JNIDeviceHandler();
	public final static native void JNIDeviceHandler_change_ownership(JNIDeviceHandler jarg1, long jarg1_, boolean jarg2);
	public final static native void JNIDeviceHandler_director_connect(JNIDeviceHandler jarg1, long jarg1_, boolean jarg2, boolean jarg3);
	public final static native String JNIDeviceHandler_createUUID(long jarg1, JNIDeviceHandler jarg1_);
	/**
	 * Match and split return the address of a native string list rather than a Java list, while
	 * replace returns a Java String directly.
	 */
	public final static native long JNIDeviceHandler_doRegularExpressionMatch(long jarg1, JNIDeviceHandler jarg1_, String jarg2, String jarg3);
	public final static native String JNIDeviceHandler_doRegularExpressionReplace(long jarg1, JNIDeviceHandler jarg1_, String jarg2, String jarg3, String jarg4);
	public final static native long JNIDeviceHandler_doRegularExpressionSplit(long jarg1, JNIDeviceHandler jarg1_, String jarg2, String jarg3);
	public final static native String JNIDeviceHandler_getBundledFilesPath(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getCachePath(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getDeviceModel(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getDeviceType(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getRootPath(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getAppPackageName(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getAppVersion(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getOSVersion(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getSDKVersion(long jarg1, JNIDeviceHandler jarg1_);
	public final static native boolean JNIDeviceHandler_isCameraDirectionAvailable(long jarg1, JNIDeviceHandler jarg1_, int jarg2);
	public final static native boolean JNIDeviceHandler_isProtocolSupported(long jarg1, JNIDeviceHandler jarg1_, String jarg2);
	public final static native boolean JNIDeviceHandler_isTablet(long jarg1, JNIDeviceHandler jarg1_);
	public final static native String JNIDeviceHandler_getResourceString(long jarg1, JNIDeviceHandler jarg1_, String jarg2);
	/**
	 * The port number is stored and read as a plain int through a setter and getter pair.
	 */
	public final static native void JNIDeviceHandler_setTelnetPortNo(long jarg1, JNIDeviceHandler jarg1_, int jarg2);
	public final static native int JNIDeviceHandler_telnetPortNo(long jarg1, JNIDeviceHandler jarg1_);
	/**
	 * The three motion-sensor operations take no arguments beyond the handler pair and return
	 * nothing.
	 */
	public final static native void JNIDeviceHandler_startMotionSensors(long jarg1, JNIDeviceHandler jarg1_);
	public final static native void JNIDeviceHandler_stopMotionSensors(long jarg1, JNIDeviceHandler jarg1_);
	public final static native void JNIDeviceHandler_updateMotionSensorsData(long jarg1, JNIDeviceHandler jarg1_);
	/**
	 * The vibration length crosses as an int; the director names it ms.
	 */
	public final static native void JNIDeviceHandler_vibrate(long jarg1, JNIDeviceHandler jarg1_, int jarg2);
	public final static native boolean JNIDeviceHandler_hasInstance();
	public final static native long JNIDeviceHandler_instanceNative();
	public final static native void JNIDeviceHandler_destroyNative();
	public final static native void JNIDeviceHandler_setInstanceNative(long jarg1, JNIDeviceHandler jarg1_);
	/**
	 * Registers the module on the native side. It is called from the static initializer rather
	 * than by users of the class.
	 */
	public static final native void swig_module_init();

	static {
		// Runs during class initialization, which happens before the first static member is used,
		// so registration precedes any native call or director callback made through this class.
		swig_module_init();
	}

	/**
	 * From here on are director callbacks, invoked by native code on a connected handler. Each
	 * forwards to the Java object passed as jself and returns its result unchanged, apart from the
	 * conversions noted below.
	 */
	public static void SwigDirector_JNIHtmlHandler_hideFullscreenView(com.renlano.ar.android.sdk.internal.JNIHtmlHandler jself) {
		jself.hideFullscreenView();
	}

	public static void SwigDirector_JNIHtmlHandler_openExternalBrowserOrApp(com.renlano.ar.android.sdk.internal.JNIHtmlHandler jself, String url) {
		jself.openExternalBrowserOrApp(url);
	}

	public static void SwigDirector_JNIHtmlHandler_startFullscreenHTML(com.renlano.ar.android.sdk.internal.JNIHtmlHandler jself, long modalConfig) {
		// Wraps the incoming address in a new ModalConfig proxy. Under SWIG's proxy convention,
		// the second constructor argument is an owns-memory flag, and true gives the new wrapper
		// responsibility for releasing the struct.
		jself.startFullscreenHTML(new JNIHtmlHandler.ModalConfig(modalConfig, true));
	}

	public static void SwigDirector_JNIAppHandler_onCameraModeChanged(com.renlano.ar.android.sdk.internal.JNIAppHandler jself, int mode) {
		// Turns the raw int back into a CameraDirection before the Java handler sees it.
		jself.onCameraModeChanged(CameraDirection.swigToEnum(mode));
	}

	public static void SwigDirector_JNIAppHandler_onSDKCoreLoaded(com.renlano.ar.android.sdk.internal.JNIAppHandler jself) {
		jself.onSDKCoreLoaded();
	}

	public static String SwigDirector_JNISettingsHandler_read__SWIG_0(com.renlano.ar.android.sdk.internal.JNISettingsHandler jself, String key) {
		// Key-only read; the Java result is returned to native code as a String.
		return jself.read(key);
	}

	public static String SwigDirector_JNISettingsHandler_read__SWIG_1(com.renlano.ar.android.sdk.internal.JNISettingsHandler jself, String key, String defaultVal) {
		// Read with a default; choosing when to return defaultVal is left to the Java
		// implementation.
		return jself.read(key, defaultVal);
	}

	public static void SwigDirector_JNISettingsHandler_write(com.renlano.ar.android.sdk.internal.JNISettingsHandler jself, String key, String value) {
		// Forwards key and value unchanged; nothing is returned to native code.
		jself.write(key, value);
	}

	public static void SwigDirector_JNIVideoHandler_hideFullscreenView(com.renlano.ar.android.sdk.internal.JNIVideoHandler jself) {
		jself.hideFullscreenView();
	}

	public static void SwigDirector_JNIVideoHandler_startFullscreenVideo(com.renlano.ar.android.sdk.internal.JNIVideoHandler jself, String url, boolean isLocal) {
		// Passes the URL and local flag through in the same order as the native entry point.
		jself.startFullscreenVideo(url, isLocal);
	}

	public static Object SwigDirector_JNIMediaHandler_loadAsset(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, String uri) {
		// Whatever Object the implementation returns is handed straight back to the native caller.
		return jself.loadAsset(uri);
	}

	public static Object SwigDirector_JNIMediaHandler_loadBitmapFromData(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, byte[] data, int offset, int length) {
		// Forwards the array, offset and length unchanged, with no range check in this method.
		return jself.loadBitmapFromData(data, offset, length);
	}

	public static boolean SwigDirector_JNIMediaHandler_saveAsset(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, long bitmap, String name, int quality, int qualityAlpha) {
		// Wraps the bitmap address in a new BitmapWrapper with the same true ownership flag as the
		// ModalConfig wrapper, then returns the Java handler's boolean result.
		return jself.saveAsset(new BitmapWrapper(bitmap, true), name, quality, qualityAlpha);
	}

	public static void SwigDirector_JNIMediaHandler_savePhotoToAlbum(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, long bitmap, String albumName, boolean showDialog) {
		// Uses the same bitmap wrapping as saveAsset; the album name and dialog flag pass through
		// untouched.
		jself.savePhotoToAlbum(new BitmapWrapper(bitmap, true), albumName, showDialog);
	}

	public static void SwigDirector_JNIMediaHandler_choosePhoto(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, String callbackFunctionName) {
		// The callback function name is forwarded as a plain String.
		jself.choosePhoto(callbackFunctionName);
	}

	public static String SwigDirector_JNIMediaHandler_getSystemMoviesPath(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself) {
		// Returns the Java handler's path String to the native caller without change.
		return jself.getSystemMoviesPath();
	}

	public static void SwigDirector_JNIMediaHandler_saveImageToGallery(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, String filename, String albumPathT) {
		// Both path arguments pass through in their original order.
		jself.saveImageToGallery(filename, albumPathT);
	}

	public static void SwigDirector_JNIMediaHandler_saveVideoToGallery(com.renlano.ar.android.sdk.internal.JNIMediaHandler jself, String videoFilePath, String virtualPath) {
		// Both path arguments pass through in their original order.
		jself.saveVideoToGallery(videoFilePath, virtualPath);
	}

	public static void SwigDirector_JNIRecordingHandler_startVideoRecord(com.renlano.ar.android.sdk.internal.JNIRecordingHandler jself, long recordParameters) {
		// Wraps the parameters address in a new VideoRecordParameters proxy, passing the same true
		// ownership flag.
		jself.startVideoRecord(new VideoRecordParameters(recordParameters, true));
	}

	public static void SwigDirector_JNIRecordingHandler_startAudioOnlyRecord(com.renlano.ar.android.sdk.internal.JNIRecordingHandler jself, long recordParameters) {
		// Uses the same wrapping as the video start, since both paths share the parameter type.
		jself.startAudioOnlyRecord(new VideoRecordParameters(recordParameters, true));
	}

	public static void SwigDirector_JNIRecordingHandler_stopVideoRecord(com.renlano.ar.android.sdk.internal.JNIRecordingHandler jself) {
		// No arguments and no result; the call goes straight to the Java handler.
		jself.stopVideoRecord();
	}

	public static void SwigDirector_JNIRecordingHandler_stopAudioOnlyRecord(com.renlano.ar.android.sdk.internal.JNIRecordingHandler jself) {
		// No arguments and no result; the call goes straight to the Java handler.
		jself.stopAudioOnlyRecord();
	}

	public static boolean SwigDirector_JNIRecordingHandler_isVideoRecordSupported(com.renlano.ar.android.sdk.internal.JNIRecordingHandler jself, int videoMode) {
		// Converts the int with VideoRecordMode.fromValue, which differs from the swigToEnum used
		// for camera directions.
		return jself.isVideoRecordSupported(VideoRecordMode.fromValue(videoMode));
	}

	public static void SwigDirector_JNILocationManager_handleCodeSet(com.renlano.ar.android.sdk.internal.JNILocationManager jself, String code) {
		// The code String is forwarded unchanged.
		jself.handleCodeSet(code);
	}

	public static void SwigDirector_JNILocationManager_handleRegionSet(com.renlano.ar.android.sdk.internal.JNILocationManager jself, String region) {
		// The region String is forwarded unchanged.
		jself.handleRegionSet(region);
	}

	public static Object SwigDirector_JNIRenlanoViewHandler_captureScreenshot(com.renlano.ar.android.sdk.internal.JNIRenlanoViewHandler jself, int errorDetails) {
		// The int argument is forwarded unchanged, and the returned Object goes back to native
		// code as-is.
		return jself.captureScreenshot(errorDetails);
	}

	public static void SwigDirector_JNISDKAppNavigationHandler_addToCalendar(com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler jself, String title, int unixStartDate, int duration, float hoursDuration, int reminderMinutes, String description, boolean isAllDay) {
		// Forwards all seven arguments in the order declared by the native entry point.
		jself.addToCalendar(title, unixStartDate, duration, hoursDuration, reminderMinutes, description, isAllDay);
	}

	public static void SwigDirector_JNISDKAppNavigationHandler_onBackButtonPressed(com.renlano.ar.android.sdk.internal.JNISDKAppNavigationHandler jself) {
		// No arguments and no result; the call goes straight to the Java handler.
		jself.onBackButtonPressed();
	}

	public static String SwigDirector_JNIDeviceHandler_createUUID(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		// Returns the implementation's String unchanged.
		return jself.createUUID();
	}

	public static long SwigDirector_JNIDeviceHandler_doRegularExpressionMatch(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, String haystack, String regEx) {
		// The Java implementation returns a StringList proxy. Only its native address is passed
		// back, so the native caller works with the underlying list rather than the Java object.
		return StringList.getCPtr(jself.doRegularExpressionMatch(haystack, regEx));
	}

	public static String SwigDirector_JNIDeviceHandler_doRegularExpressionReplace(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, String haystack, String regEx, String newContent) {
		// Replace returns a Java String directly, so no address conversion is needed here.
		return jself.doRegularExpressionReplace(haystack, regEx, newContent);
	}

	public static long SwigDirector_JNIDeviceHandler_doRegularExpressionSplit(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, String haystack, String regEx) {
		// Uses the same address unwrapping as the match callback, applied to the split result.
		return StringList.getCPtr(jself.doRegularExpressionSplit(haystack, regEx));
	}

	public static String SwigDirector_JNIDeviceHandler_getBundledFilesPath(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		// Each path and identity getter in this run returns the Java handler's String unchanged.
		return jself.getBundledFilesPath();
	}

	public static String SwigDirector_JNIDeviceHandler_getCachePath(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getCachePath();
	}

	public static String SwigDirector_JNIDeviceHandler_getDeviceModel(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getDeviceModel();
	}

	public static String SwigDirector_JNIDeviceHandler_getDeviceType(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getDeviceType();
	}

	public static String SwigDirector_JNIDeviceHandler_getRootPath(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getRootPath();
	}

	public static String SwigDirector_JNIDeviceHandler_getAppPackageName(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getAppPackageName();
	}

	public static String SwigDirector_JNIDeviceHandler_getAppVersion(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getAppVersion();
	}

	public static String SwigDirector_JNIDeviceHandler_getOSVersion(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getOSVersion();
	}

	public static String SwigDirector_JNIDeviceHandler_getSDKVersion(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.getSDKVersion();
	}

	public static boolean SwigDirector_JNIDeviceHandler_isCameraDirectionAvailable(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, int cameraType) {
		// Converts the camera type int with CameraDirection.swigToEnum, as the app handler's
		// camera-mode callback does.
		return jself.isCameraDirectionAvailable(CameraDirection.swigToEnum(cameraType));
	}

	public static boolean SwigDirector_JNIDeviceHandler_isProtocolSupported(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, String protocol) {
		// The protocol String is forwarded, and the boolean result is returned unchanged.
		return jself.isProtocolSupported(protocol);
	}

	public static boolean SwigDirector_JNIDeviceHandler_isTablet(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.isTablet();
	}

	public static String SwigDirector_JNIDeviceHandler_getResourceString(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, String resourceId) {
		// Looks up by the resource id String and returns the implementation's String unchanged.
		return jself.getResourceString(resourceId);
	}

	public static void SwigDirector_JNIDeviceHandler_setTelnetPortNo(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, int telnetPort) {
		// Setter and getter for the port pass a plain int in each direction.
		jself.setTelnetPortNo(telnetPort);
	}

	public static int SwigDirector_JNIDeviceHandler_telnetPortNo(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		return jself.telnetPortNo();
	}

	public static void SwigDirector_JNIDeviceHandler_startMotionSensors(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		// The three motion-sensor callbacks take no arguments and return nothing.
		jself.startMotionSensors();
	}

	public static void SwigDirector_JNIDeviceHandler_stopMotionSensors(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		jself.stopMotionSensors();
	}

	public static void SwigDirector_JNIDeviceHandler_updateMotionSensorsData(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself) {
		jself.updateMotionSensorsData();
	}

	public static void SwigDirector_JNIDeviceHandler_vibrate(com.renlano.ar.android.sdk.internal.JNIDeviceHandler jself, int ms) {
		// Forwards the duration int unchanged to the Java handler.
		jself.vibrate(ms);
	}

}
