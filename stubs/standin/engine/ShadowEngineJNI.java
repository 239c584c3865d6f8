// Stand-in for the native engine's logger behind sdk.internal.EngineJNI: writes to android.util.Log.
// The results that modal screens return to the engine are its named string constants.
package standin.engine;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.EngineJNI")
public class ShadowEngineJNI {
    /** Levels are LogLevel values: 2 Verbose to 6 Error, the same numbers as android.util.Log's. */
    @Implementation
    public static void LoggerWrapper_log(int level, int mask, String tag, String message) {
        if (level >= Log.VERBOSE) Log.println(Math.min(level, Log.ERROR), tag, message);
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
