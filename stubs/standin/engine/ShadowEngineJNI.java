// Stand-in for the native engine's logger behind sdk.internal.EngineJNI: writes to android.util.Log.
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
}
