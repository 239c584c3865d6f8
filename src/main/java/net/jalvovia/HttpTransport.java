package net.jalvovia;

/**
 * Marker for HTTP transports; ResponseListener is told the response headers and the end of a
 * request, and callers cast it to a concrete handler for the rest.
 */
public interface HttpTransport {
    interface ResponseListener {
        void onComplete();

        void setResponseHeaders(java.util.Map<String, java.util.List<String>> headers);
    }
}
