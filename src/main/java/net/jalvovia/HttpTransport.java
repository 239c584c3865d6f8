package net.jalvovia;

/**
 * Marker for HTTP transports; ResponseListener declares no methods, and callers cast it to a
 * concrete handler.
 */
public interface HttpTransport {
    interface ResponseListener {
    }
}
