package com.renlano.ar.android.sdk;

import android.support.annotation.Keep;

import app.bridge.HttpResponseHandler;

import com.renlano.ar.android.sdk.http.ConnectionData;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.jalvovia.HttpTransport;
import net.jalvovia.HttpUrlConnectionClient;

/**
 * Runs the engine's HTTP requests. Native code creates the pool, hands each request over with
 * startHTTPRequest and may cancel it by its native pointer. Each request runs on a worker thread
 * through an HttpUrlConnectionClient whose HttpResponseHandler reports back through the request's
 * ConnectionData. Authorised requests refused with 401 wait in pendingConnections until the token
 * has been refreshed.
 */
public class HTTPConnectionPool {
    public static final String TAG = HTTPConnectionPool.class.getSimpleName();

    /**
     * A cached pool starts a new thread whenever none is idle, so the number of requests running
     * at once has no limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SocketFactory socketFactory = SocketFactory.createDefault();
    private final Map<Long, HttpUrlConnectionClient> connections = new ConcurrentHashMap<>();
    private final Queue<ConnectionData> pendingConnections = new ConcurrentLinkedQueue<>();

    @Keep
    public HTTPConnectionPool() {
    }

    @Keep
    public void startHTTPRequest(String url, byte[] body, String[][] headers, int requestType, long nativePtr,
                                 long expectedSize, String method, boolean isRecordingVideo) {
        load(new ConnectionData(url, body, headers, requestType, nativePtr, expectedSize, method, isRecordingVideo));
    }

    /** Stops the request of this native connection, running or waiting for a token. */
    @Keep
    public void cancelHTTPRequest(long nativePtr) {
        // The queue's iterator tolerates removal during the loop, and every waiting request with
        // this pointer is dropped.
        for (ConnectionData data : pendingConnections) {
            if (data.getNativePtr() == nativePtr) {
                pendingConnections.remove(data);
            }
        }
        // Removing before cancel leaves nothing under this pointer for the worker's finally block
        // to clear.
        HttpUrlConnectionClient client = connections.remove(nativePtr);
        if (client != null) {
            client.cancel();
        }
    }

    private void load(final ConnectionData data) {
        final long nativePtr = data.getNativePtr();
        final HttpUrlConnectionClient client = new HttpUrlConnectionClient(data);
        client.socketFactory = socketFactory;
        client.listener = new HttpResponseHandler(this, client, data);
        // The client is registered before the task is queued, so a cancel arriving straight after
        // startHTTPRequest still finds it.
        connections.put(nativePtr, client);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.startRequest();
                } finally {
                    // The two-argument remove clears the entry only while it still maps to this
                    // client. A reload that registered a new client under the same pointer keeps
                    // its entry.
                    connections.remove(nativePtr, client);
                    client.close();
                }
            }
        });
    }

    /** Sends again, with the current token, every request that waited for a token refresh. */
    private void reloadPending() {
        ConnectionData data;
        // Each poll takes a request out atomically, so two concurrent reloads never send the same
        // request twice.
        while ((data = pendingConnections.poll()) != null) {
            reloadConnection(this, data);
        }
    }

    /** An authorised request went through, so the token is good again for those that waited. */
    public static void onAuthorizedRequestSucceeded(HTTPConnectionPool pool) {
        pool.reloadPending();
    }

    /**
     * This is the live queue, not a copy, so whatever a caller adds waits for the next
     * reloadPending.
     */
    public static Queue<ConnectionData> getPendingConnections(HTTPConnectionPool pool) {
        return pool.pendingConnections;
    }

    /** Sends the request again with the current authorization token. */
    public static void reloadConnection(HTTPConnectionPool pool, ConnectionData data) {
        BLog.d(TAG, "Reloading connection " + data.getUrl());
        // put replaces any earlier Authorization header, so the resent request carries only the
        // current token.
        data.getHeaders().put("Authorization", Renlano.getInternalSDK().getAuthorizationToken());
        pool.load(data);
    }

    /** Fills keys and values, sized to the map, with each header and its values joined by ", ". */
    public static void splitHeaders(HTTPConnectionPool pool, Map<String, List<String>> headers, String[] keys, String[] values) {
        // keys and values need at least headers.size() slots, and keys[i] pairs with values[i] in
        // the map's iteration order.
        int i = 0;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            keys[i] = header.getKey();
            // For example, the values ["gzip", "br"] become "gzip, br".
            values[i] = android.text.TextUtils.join(", ", header.getValue());
            i++;
        }
    }

    /** The token has been refreshed: the requests that waited in this connection's pool go again. */
    public static void release(HttpTransport connection) {
        ((HttpResponseHandler) ((HttpUrlConnectionClient) connection).listener).pool.reloadPending();
    }
}
