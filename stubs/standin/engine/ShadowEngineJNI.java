// Stand-in for the native engine behind sdk.internal.EngineJNI: the logger writes to
// android.util.Log; the fields of a recording's parameters keep what the engine set in them; a
// blipp engine context answers with the address of the blipp it was launched for.
package standin.engine;

import android.util.Log;

import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.EngineJNI")
public class ShadowEngineJNI {
    /** Levels are LogLevel values: 2 Verbose to 6 Error, the same numbers as android.util.Log's. */
    @Implementation
    public static void LoggerWrapper_log(int level, int mask, String tag, String message) {
        if (level >= Log.VERBOSE) Log.println(Math.min(level, Log.ERROR), tag, message);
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
    public static String BlippEngineContext_getAddress(long context, BlippEngineContext context_) {
        Object address = NativeObjects.get(context);
        return address instanceof String ? (String) address : "";
    }
}
