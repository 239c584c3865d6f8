// Stand-in for the native engine's logger behind sdk.internal.EngineJNI: writes to android.util.Log.
// A blipp engine context answers with the address of the blipp it was launched for.
package standin.engine;

import android.util.Log;

import com.renlano.ar.android.sdk.internal.BlippEngineContext;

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
    public static String BlippEngineContext_getAddress(long context, BlippEngineContext context_) {
        Object address = NativeObjects.get(context);
        return address instanceof String ? (String) address : "";
    }
}
