// Stand-in for the native engine behind sdk.internal.EngineJNI: the logger writes to
// android.util.Log and keeps the lines meant for the screen until the debug view fetches them; the
// engine's string lists and maps, UI element states and blipp contexts are plain values kept under
// their handles; every field of a recording's parameters keeps what the engine set in it; a blipp
// engine context answers with the address of the blipp it was launched for; the results that
// modal screens return to the engine are its named string constants. Nothing is rendered.
package standin.engine;

import android.util.Log;

import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.DetectionTypeList;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.UIElementList;
import com.renlano.ar.android.sdk.internal.UIElementState;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.internal.vec3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(className = "com.renlano.ar.android.sdk.internal.EngineJNI")
public class ShadowEngineJNI {
    /** LogTarget.Screen: lines for the on-screen debug log and the telnet console. */
    static final int SCREEN = 2;
    static final List<String> screenLogs = new ArrayList<>();

    /** A UI element the SDK registered with the core. */
    static final class UIElement {
        String name;
        int id;
        boolean visible;
        boolean enabled = true;
        boolean highlighted;
    }

    /** A blipp the core was asked to trigger, and what the app set on it. */
    static final class Blipp {
        String identifier;
        String address;
        String markerId;
        boolean favourite;
    }

    @Resetter
    public static synchronized void reset() {
        screenLogs.clear();
    }

    /** Levels are LogLevel values: 2 Verbose to 6 Error, the same numbers as android.util.Log's. */
    @Implementation
    public static void LoggerWrapper_log(int level, int mask, String tag, String message) {
        if (level >= Log.VERBOSE) Log.println(Math.min(level, Log.ERROR), tag, message);
        if ((mask & SCREEN) != 0) {
            synchronized (ShadowEngineJNI.class) {
                screenLogs.add(message);
            }
        }
    }

    @Implementation
    public static synchronized long BlippEngineDebug_getScreenLogs() {
        long handle = NativeObjects.create(new ArrayList<>(screenLogs));
        screenLogs.clear();
        return handle;
    }

    // Vectors

    @Implementation
    public static long new_vec3__SWIG_0() {
        return NativeObjects.create(new float[3]);
    }

    @Implementation
    public static void vec3_x_set(long vector, vec3 vector_, float value) {
        ((float[]) NativeObjects.get(vector))[0] = value;
    }

    @Implementation
    public static void vec3_y_set(long vector, vec3 vector_, float value) {
        ((float[]) NativeObjects.get(vector))[1] = value;
    }

    @Implementation
    public static void vec3_z_set(long vector, vec3 vector_, float value) {
        ((float[]) NativeObjects.get(vector))[2] = value;
    }

    @Implementation
    public static void delete_vec3(long vector) {
        NativeObjects.delete(vector);
    }

    // String lists

    @SuppressWarnings("unchecked")
    static List<String> list(long handle) {
        return (List<String>) NativeObjects.get(handle);
    }

    @Implementation
    public static long new_StringList__SWIG_0() {
        return NativeObjects.create(new ArrayList<String>());
    }

    @Implementation
    public static long new_StringList__SWIG_1(long size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) list.add("");
        return NativeObjects.create(list);
    }

    @Implementation
    public static long new_StringList__SWIG_2(long other, StringList other_) {
        return NativeObjects.create(new ArrayList<>(list(other)));
    }

    @Implementation
    public static int StringList_size(long list, StringList list_) {
        return list(list).size();
    }

    @Implementation
    public static boolean StringList_isEmpty(long list, StringList list_) {
        return list(list).isEmpty();
    }

    @Implementation
    public static void StringList_clear(long list, StringList list_) {
        list(list).clear();
    }

    @Implementation
    public static void StringList_push_back(long list, StringList list_, String value) {
        list(list).add(value);
    }

    @Implementation
    public static String StringList_get_impl(long list, StringList list_, int index) {
        return list(list).get(index);
    }

    @Implementation
    public static String StringList_set(long list, StringList list_, int index, String value) {
        return list(list).set(index, value);
    }

    @Implementation
    public static void delete_StringList(long list) {
        NativeObjects.delete(list);
    }

    // String maps

    @SuppressWarnings("unchecked")
    static Map<String, String> map(long handle) {
        return (Map<String, String>) NativeObjects.get(handle);
    }

    @Implementation
    public static long new_StringMap__SWIG_0() {
        return NativeObjects.create(new LinkedHashMap<String, String>());
    }

    @Implementation
    public static void StringMap_set(long map, StringMap map_, String key, String value) {
        map(map).put(key, value);
    }

    @Implementation
    public static String StringMap_get(long map, StringMap map_, String key) {
        return map(map).get(key);
    }

    @Implementation
    public static boolean StringMap_has_key(long map, StringMap map_, String key) {
        return map(map).containsKey(key);
    }

    @Implementation
    public static long StringMap_size(long map, StringMap map_) {
        return map(map).size();
    }

    @Implementation
    public static void delete_StringMap(long map) {
        NativeObjects.delete(map);
    }

    // UI element states and the lists the core hands to UI element listeners

    static UIElement element(long handle) {
        return (UIElement) NativeObjects.get(handle);
    }

    @SuppressWarnings("unchecked")
    static List<Long> elements(long handle) {
        return (List<Long>) NativeObjects.get(handle);
    }

    @Implementation
    public static long new_UIElementList__SWIG_0() {
        return NativeObjects.create(new ArrayList<Long>());
    }

    @Implementation
    public static int UIElementList_size(long list, UIElementList list_) {
        return elements(list).size();
    }

    @Implementation
    public static boolean UIElementList_isEmpty(long list, UIElementList list_) {
        return elements(list).isEmpty();
    }

    @Implementation
    public static void UIElementList_push_back(long list, UIElementList list_, long element, UIElementState element_) {
        elements(list).add(element);
    }

    @Implementation
    public static long UIElementList_get_impl(long list, UIElementList list_, int index) {
        return elements(list).get(index);
    }

    @Implementation
    public static String UIElementState_elementName(long element, UIElementState element_) {
        return element(element).name;
    }

    @Implementation
    public static int UIElementState_userElementId(long element, UIElementState element_) {
        return element(element).id;
    }

    @Implementation
    public static boolean UIElementState_visible(long element, UIElementState element_) {
        return element(element).visible;
    }

    @Implementation
    public static boolean UIElementState_enabled(long element, UIElementState element_) {
        return element(element).enabled;
    }

    @Implementation
    public static boolean UIElementState_highlighted(long element, UIElementState element_) {
        return element(element).highlighted;
    }

    // Blipp contexts: a blipp's UI elements are the core's registered elements

    static Blipp blipp(long handle) {
        return (Blipp) NativeObjects.get(handle);
    }

    @Implementation
    public static String BlippEngineContext_engineContextIdentifier(long context, BlippEngineContext context_) {
        return blipp(context).identifier;
    }

    @Implementation
    public static String BlippEngineContext_getBlippId(long context, BlippEngineContext context_) {
        return blipp(context).identifier;
    }

    @Implementation
    public static String BlippEngineContext_getAddress(long context, BlippEngineContext context_) {
        return blipp(context).address;
    }

    @Implementation
    public static String BlippEngineContext_getMarkerId(long context, BlippEngineContext context_) {
        return blipp(context).markerId;
    }

    @Implementation
    public static boolean BlippEngineContext_isFavourite(long context, BlippEngineContext context_) {
        return blipp(context).favourite;
    }

    @Implementation
    public static void BlippEngineContext_setFavouriteState(long context, BlippEngineContext context_, boolean favourite) {
        blipp(context).favourite = favourite;
    }

    @Implementation
    public static boolean BlippEngineContext_notifyCall__SWIG_1(long context, BlippEngineContext context_, String method,
            long types, StringList types_, long values, StringList values_) {
        synchronized (ShadowAppSupportJNI.class) {
            ShadowAppSupportJNI.commands.add(blipp(context).identifier + " " + method);
        }
        return true;
    }

    @Implementation
    public static synchronized void BlippEngineContext_socialShareEvent(long context, BlippEngineContext context_, int shareType) {
        synchronized (ShadowAppSupportJNI.class) {
            ShadowAppSupportJNI.commands.add(blipp(context).identifier + " share " + shareType);
        }
    }

    /** Closing a blipp: the core tells the blipp listeners it is closing, then closed. */
    @Implementation
    public static void BlippEngineContext_close(long context, BlippEngineContext context_) {
        ShadowSdkCallbacksJNI.closeBlipp(context);
    }

    @Implementation
    public static void BlippEngineContext_startDetection(long context, BlippEngineContext context_, long types, DetectionTypeList types_) {
        ShadowAppSupportJNI.scanning = true;
    }

    @Implementation
    public static boolean BlippEngineContext_setUIElementVisibility(long context, BlippEngineContext context_, String name, boolean visible) {
        return ShadowAppSupportJNI.SDKCore_setUIElementVisibility(ShadowSDKFactoryNativeJNI.core, null, name, visible);
    }

    @Implementation
    public static boolean BlippEngineContext_setUIElementEnabled(long context, BlippEngineContext context_, String name, boolean enabled) {
        return ShadowAppSupportJNI.SDKCore_setUIElementEnabled(ShadowSDKFactoryNativeJNI.core, null, name, enabled);
    }

    @Implementation
    public static long BlippEngineContext_getUIElement(long context, BlippEngineContext context_, String name) {
        return ShadowAppSupportJNI.SDKCore_getUIElement(ShadowSDKFactoryNativeJNI.core, null, name);
    }

    /** The fields of the native recording parameters behind a handle. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> fields(long parameters) {
        Object fields = NativeObjects.get(parameters);
        if (fields == null) NativeObjects.connect(parameters, fields = new HashMap<String, Object>());
        return (Map<String, Object>) fields;
    }

    @Implementation
    public static int VideoRecordParameters_videoMode_get(long parameters, VideoRecordParameters parameters_) {
        return (Integer) fields(parameters).getOrDefault("videoMode", 0);
    }

    @Implementation
    public static void VideoRecordParameters_videoMode_set(long parameters, VideoRecordParameters parameters_, int value) {
        fields(parameters).put("videoMode", value);
    }

    @Implementation
    public static int VideoRecordParameters_frameRate_get(long parameters, VideoRecordParameters parameters_) {
        return (Integer) fields(parameters).getOrDefault("frameRate", 0);
    }

    @Implementation
    public static void VideoRecordParameters_frameRate_set(long parameters, VideoRecordParameters parameters_, int value) {
        fields(parameters).put("frameRate", value);
    }

    @Implementation
    public static String VideoRecordParameters_fullpathNoExt_get(long parameters, VideoRecordParameters parameters_) {
        return (String) fields(parameters).get("fullpathNoExt");
    }

    @Implementation
    public static void VideoRecordParameters_fullpathNoExt_set(long parameters, VideoRecordParameters parameters_, String value) {
        fields(parameters).put("fullpathNoExt", value);
    }

    @Implementation
    public static int VideoRecordParameters_duration_get(long parameters, VideoRecordParameters parameters_) {
        return (Integer) fields(parameters).getOrDefault("duration", 0);
    }

    @Implementation
    public static void VideoRecordParameters_duration_set(long parameters, VideoRecordParameters parameters_, int value) {
        fields(parameters).put("duration", value);
    }

    @Implementation
    public static boolean VideoRecordParameters_recordAudio_get(long parameters, VideoRecordParameters parameters_) {
        return (Boolean) fields(parameters).getOrDefault("recordAudio", false);
    }

    @Implementation
    public static void VideoRecordParameters_recordAudio_set(long parameters, VideoRecordParameters parameters_, boolean value) {
        fields(parameters).put("recordAudio", value);
    }

    @Implementation
    public static boolean VideoRecordParameters_recordVideoScreen_get(long parameters, VideoRecordParameters parameters_) {
        return (Boolean) fields(parameters).getOrDefault("recordVideoScreen", false);
    }

    @Implementation
    public static void VideoRecordParameters_recordVideoScreen_set(long parameters, VideoRecordParameters parameters_, boolean value) {
        fields(parameters).put("recordVideoScreen", value);
    }

    @Implementation
    public static boolean VideoRecordParameters_recordVideoCamera_get(long parameters, VideoRecordParameters parameters_) {
        return (Boolean) fields(parameters).getOrDefault("recordVideoCamera", false);
    }

    @Implementation
    public static void VideoRecordParameters_recordVideoCamera_set(long parameters, VideoRecordParameters parameters_, boolean value) {
        fields(parameters).put("recordVideoCamera", value);
    }

    @Implementation
    public static boolean VideoRecordParameters_landscape_get(long parameters, VideoRecordParameters parameters_) {
        return (Boolean) fields(parameters).getOrDefault("landscape", false);
    }

    @Implementation
    public static void VideoRecordParameters_landscape_set(long parameters, VideoRecordParameters parameters_, boolean value) {
        fields(parameters).put("landscape", value);
    }

    @Implementation
    public static int VideoRecordParameters_videoRecordAudioSource_get(long parameters, VideoRecordParameters parameters_) {
        return (Integer) fields(parameters).getOrDefault("videoRecordAudioSource", 0);
    }

    @Implementation
    public static void VideoRecordParameters_videoRecordAudioSource_set(long parameters, VideoRecordParameters parameters_, int value) {
        fields(parameters).put("videoRecordAudioSource", value);
    }

    @Implementation
    public static String VideoRecordParameters_notification_get(long parameters, VideoRecordParameters parameters_) {
        return (String) fields(parameters).get("notification");
    }

    @Implementation
    public static void VideoRecordParameters_notification_set(long parameters, VideoRecordParameters parameters_, String value) {
        fields(parameters).put("notification", value);
    }

    @Implementation
    public static String BE_MODAL_RESULT_OK_get() {
        return "ok";
    }

    @Implementation
    public static String BE_MODAL_RESULT_CANCELLED_get() {
        return "cancelled";
    }

    @Implementation
    public static String BE_MODAL_RESULT_FAILED_get() {
        return "failed";
    }

    @Implementation
    public static String BE_MODAL_RESULT_UNKNOWN_get() {
        return "unknown";
    }
}
