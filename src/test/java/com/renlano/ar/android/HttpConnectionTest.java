/*
 * Runs the engine's HTTP requests through HTTPConnectionPool against a JDK HttpServer bound to
 * loopback. Each handler logs the path and Authorization header into requests, so tests can check
 * what was sent and in what order. request waits for the per-connection response record in
 * ShadowConnectionData, sleeping and idling the main looper until it is finished or failed. The
 * handlers run on the server's threads while the tests read on their own thread, so the shared log
 * and captured headers are thread-aware.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renlano.ar.android.sdk.HTTPConnectionPool;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.support.bridge.AppSupportValues;
import standin.engine.NativeObjects;
import standin.engine.ShadowConnectionData;

/** The engine's HTTP requests through the connection pool, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectionTest {
    /** Requests the request type marks as authorised carry the SDK's token. */
    private static final int AUTHORISED = 0x2000000;

    private HttpServer server;
    /**
     * Synchronized because server threads append while the test thread reads.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Counts calls to /secure: the first gets 401, and later ones get 200.
     */
    private int secureCalls;
    /**
     * Volatile so that headers captured on a server thread are visible to the test thread.
     */
    private volatile Headers received;

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/old", exchange -> {
            // Answers with a 302 redirect to /new and an empty body.
            exchange.getResponseHeaders().add("Location", base() + "/new");
            reply(exchange, 302, "");
        });
        server.createContext("/new", exchange -> reply(exchange, 200, "moved here"));
        server.createContext("/secure", exchange -> reply(exchange, ++secureCalls == 1 ? 401 : 200, "granted"));
        // /form answers 303 pointing at /result. /result logs the method and body length before
        // its reply adds its own path entry.
        server.createContext("/form", exchange -> {
            exchange.getResponseHeaders().add("Location", base() + "/result");
            reply(exchange, 303, "");
        });
        server.createContext("/result", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestBody().readAllBytes().length);
            reply(exchange, 200, "done");
        });
        server.createContext("/headers", exchange -> {
            received = exchange.getRequestHeaders();
            reply(exchange, 200, "");
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String base() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /**
     * Logs the path and Authorization header first, so a request without the header is logged as,
     * for example, /form null. An empty body is sent with length -1, which HttpServer treats as no
     * body; 0 would mean a chunked body.
     */
    private void reply(HttpExchange exchange, int status, String body) throws IOException {
        requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** As the engine does: one native connection per request, its answer reported back to it. */
    private static ShadowConnectionData.Response request(HTTPConnectionPool pool, String url, int type) throws InterruptedException {
        return request(pool, url, type, "GET", null);
    }

    private static ShadowConnectionData.Response request(HTTPConnectionPool pool, String url, int type, String method, byte[] body)
            throws InterruptedException {
        // A fresh native connection object collects this request's answer.
        long connection = NativeObjects.create();
        pool.startHTTPRequest(url, body, new String[][] {{"X-Request", "test"}}, type, connection, 0, method, false);
        ShadowConnectionData.Response response = ShadowConnectionData.response(connection);
        // Polls at most 2000 times at 10 ms, about 20 seconds. Idling the main looper lets
        // callbacks posted there update the response.
        for (int i = 0; i < 2000 && !response.finished && !response.failed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return response;
    }

    @Test
    public void redirectIsFollowedToTheNewAddress() throws InterruptedException {
        ArSession.start();
        ShadowConnectionData.Response response = request(new HTTPConnectionPool(), base() + "/old", 0);

        assertTrue(response.finished);
        assertEquals(200, response.status);
        assertEquals("moved here", response.body.toString());
        // The last logged request is the redirected one, to /new.
        assertTrue(requests.get(requests.size() - 1).startsWith("/new"));
    }

    @Test
    public void refusedAuthorisedRequestWaitsForTheTokenRefreshThenGoesAgain() throws InterruptedException {
        ArSession.startBehindLicenceCheck();
        // The first attempt is refused with 401; the authorised request then goes again, and the
        // second attempt is answered 200.
        ShadowConnectionData.Response response = request(new HTTPConnectionPool(), base() + "/secure", AUTHORISED);

        assertTrue(response.finished);
        assertEquals(200, response.status);
        assertEquals("granted", response.body.toString());
        // sent twice, both times with the SDK's token
        assertEquals(Arrays.asList("/secure ", "/secure "), requests);
    }

    @Test
    public void refusedRequestWithoutAuthorisationFails() throws InterruptedException {
        ArSession.start();
        ShadowConnectionData.Response response = request(new HTTPConnectionPool(), base() + "/secure", 0);

        // Without the authorised bit the 401 is final, and the response is marked failed with that
        // status.
        assertTrue(response.failed);
        assertEquals(401, response.status);
        assertEquals(-3, response.result);
    }

    @Test
    public void requestWithHeaderBitsGoesOutWithTheEngineHeaderNames() throws InterruptedException {
        ArSession.startBehindLicenceCheck();
        // device type, unique id and device orientation
        ShadowConnectionData.Response response = request(new HTTPConnectionPool(), base() + "/headers", 0x1220);

        assertTrue(response.finished);
        // Each header-bit value appears under the header name that AppSupportValues supplies.
        assertEquals("android", received.getFirst(AppSupportValues.getDeviceTypeHeader()));
        assertEquals("0", received.getFirst(AppSupportValues.getDeviceOrientationHeader()));
        assertTrue(received.containsKey(AppSupportValues.getUniqueIDHeader()));
    }

    @Test
    public void postRedirectedBy303GoesAgainAsGetWithoutBody() throws InterruptedException {
        ArSession.start();
        byte[] form = "name=Ada".getBytes(StandardCharsets.UTF_8);
        ShadowConnectionData.Response response = request(new HTTPConnectionPool(), base() + "/form", 0, "POST", form);

        assertTrue(response.finished);
        assertEquals("done", response.body.toString());
        // The POST reaches /form without Authorization. The 303 makes the next request a GET with
        // an empty body, which /result logs as GET 0 before its own path entry.
        assertEquals(Arrays.asList("/form null", "GET 0", "/result null"), requests);
    }
}
