// Stand-in for the native engine's object table (the C++ engine is not part of this build): it
// hands out handles for the native objects the Java side wraps and remembers the Java objects that
// SWIG directors connect to them, so that the stand-in can call them back.
package standin.engine;

import java.util.HashMap;
import java.util.Map;

public final class NativeObjects {
    private static final Map<Long, Object> objects = new HashMap<>();
    private static long next = 1;

    private NativeObjects() {}

    /** A new handle for a native object, with nothing connected to it yet. */
    public static synchronized long create() {
        return next++;
    }

    /** A new handle for a native object that wraps the given Java object. */
    public static synchronized long create(Object object) {
        long handle = next++;
        objects.put(handle, object);
        return handle;
    }

    public static synchronized void connect(long handle, Object object) {
        objects.put(handle, object);
    }

    public static synchronized Object get(long handle) {
        return objects.get(handle);
    }

    public static synchronized void delete(long handle) {
        objects.remove(handle);
    }
}
