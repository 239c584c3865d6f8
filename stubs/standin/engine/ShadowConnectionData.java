// Stand-in for the engine's native HTTP connections behind http.ConnectionData: what the Java
// request reports back (status, result, headers, body, finished or failed) is kept for each native
// connection, as the engine's connection object would receive it.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

@Implements(className = "com.renlano.ar.android.sdk.http.ConnectionData")
public class ShadowConnectionData {
    /** What one native connection has been told. */
    public static final class Response {
        public int status;
        public int result;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final ByteArrayOutputStream body = new ByteArrayOutputStream();
        public volatile boolean finished;
        public volatile boolean failed;
    }

    static final Map<Long, Response> responses = new LinkedHashMap<>();

    @Resetter
    public static synchronized void reset() {
        responses.clear();
    }

    /** The engine's side of a connection, for the request started with this native handle. */
    public static synchronized Response response(long connection) {
        Response response = responses.get(connection);
        if (response == null) {
            response = new Response();
            responses.put(connection, response);
        }
        return response;
    }

    @Implementation
    protected void connectionHttpStatusCodeNative(long connection, int statusCode) {
        synchronized (ShadowConnectionData.class) {
            response(connection).status = statusCode;
        }
    }

    @Implementation
    protected void connectionHttpResultNative(long connection, int result) {
        synchronized (ShadowConnectionData.class) {
            response(connection).result = result;
        }
    }

    @Implementation
    protected void connectionHeadersNative(long connection, String[] keys, String[] values) {
        synchronized (ShadowConnectionData.class) {
            for (int i = 0; i < keys.length; i++) response(connection).headers.put(keys[i], values[i]);
        }
    }

    @Implementation
    protected void connectionProgressNative(long connection, byte[] data, int length, long expectedSize) {
        synchronized (ShadowConnectionData.class) {
            response(connection).body.write(data, 0, length);
        }
    }

    @Implementation
    protected void connectionFinishedNative(long connection, long expectedSize) {
        synchronized (ShadowConnectionData.class) {
            response(connection).finished = true;
        }
    }

    @Implementation
    protected void connectionFailedNative(long connection, long expectedSize) {
        synchronized (ShadowConnectionData.class) {
            response(connection).failed = true;
        }
    }
}
