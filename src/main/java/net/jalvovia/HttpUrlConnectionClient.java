/*
 * Runs one HTTP request on the calling thread with HttpURLConnection and reports each stage to the
 * request's ConnectionData and to a listener that must be an HttpResponseHandler. startRequest
 * opens and configures the connection, writes any request body, reads the status and headers,
 * streams the body through notifyProgress, and ends with notifyFinished or notifyFailed. Errors go
 * through handleException and failRequest, while a request whose data has become uninitialised
 * ends through abort instead. The lock guards the connection field, which startRequest clears on
 * failure and which close, cancel and disconnectQuietly also touch.
 */
package net.jalvovia;


import app.bridge.HttpResponseHandler;
import app.support.bridge.NetworkResult;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.http.ConnectionData;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpUrlConnectionClient implements HttpTransport {
    public static final String TAG = "HttpUrlConnectionClient";

    public final Object lock = new Object();
    /**
     * Every notification path casts this to HttpResponseHandler, so it must hold one before
     * startRequest runs.
     */
    public ResponseListener listener = null;
    /**
     * Must be set before startRequest, and is applied only when the opened connection is HTTPS.
     */
    public SSLSocketFactory socketFactory;
    public HttpURLConnection connection;
    public ConnectionData connectionData = null;
    public ByteArrayOutputStream buffer;

    public HttpUrlConnectionClient(ConnectionData connectionData) {
        this.connectionData = connectionData;
    }

    /**
     * Both wrappers use a 32 KB buffer, and gzip bodies are decompressed here so notifyProgress
     * receives plain bytes.
     */
    public final InputStream wrapStream(InputStream inputStream, boolean isGzip) throws IOException {
        return isGzip
                ? new GZIPInputStream(inputStream, 32768)
                : new BufferedInputStream(inputStream, 32768);
    }

    /**
     * Clearing connection here is also what makes startRequest return right after a failed setup
     * block.
     */
    public final void disconnectQuietly() {
        synchronized (lock) {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    /**
     * Disconnects under the lock, then closes the buffer outside it; if that close fails, the
     * error is logged and the field stays set.
     */
    public void close() {
        synchronized (lock) {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
        if (buffer != null) {
            try {
                buffer.close();
                buffer = null;
            } catch (IOException e) {
                BLog.tag(TAG).e("HTTPConnectionNative::close()", e);
            }
        }
    }

    /**
     * Ends the request without a failure report: the listener gets onComplete and the connection
     * is dropped.
     */
    public final void abort() {
        ((HttpResponseHandler) listener).onComplete();
        disconnectQuietly();
    }

    /**
     * Reports the generic OtherError code first, then marks the listener's connection data as
     * failed, then disconnects.
     */
    public final void failRequest() {
        connectionData.notifyHttpResult(NetworkResult.OtherError.code);
        ((HttpResponseHandler) listener).connectionData.notifyFailed();
        disconnectQuietly();
    }

    public void startRequest() {
        // Turns off connection reuse for the whole process; together with the Connection: close
        // header, each request gets its own socket.
        System.setProperty("http.keepAlive", "false");
        // Any failure inside this block has already been reported by handleException, whose
        // disconnectQuietly leaves connection null, so the null check after the block returns.
        setup:
        {
            try {
                this.connection = (HttpURLConnection) this.connectionData.getUrl().openConnection();
            } catch (IOException | NullPointerException e) {
                handleException(e);
                break setup;
            }

            // This check runs after the connection is opened, and a missing factory throws rather
            // than being reported as a failed request.
            if (this.socketFactory == null) {
                throw new RuntimeException("Missing required socket factory");
            }

            if (this.connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) this.connection).setSSLSocketFactory(this.socketFactory);
            }

            try {
                this.connection.setRequestMethod(this.connectionData.getHttpMethod());
            } catch (ProtocolException e) {
                handleException(e);
                break setup;
            }

            this.connection.setRequestProperty("Connection", "close");
            // These two static calls change the default for every HttpURLConnection in the
            // process, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            HttpsURLConnection.setFollowRedirects(true);
            this.connection.setInstanceFollowRedirects(true);
            // Reads may stall for up to 60 s and connecting may take up to 15 s.
            this.connection.setReadTimeout(60000);
            this.connection.setConnectTimeout(15000);
        }

        if (this.connection == null)
            return;

        // This check is repeated after each blocking step (open, upload, connect, response code,
        // body), so a request whose connection data became uninitialised meanwhile ends through
        // abort instead of being reported.
        if (this.connectionData.isUninitialised()) {
            abort();
            return;
        }

        for (Map.Entry<String, String> requestHeader : connectionData.getHeaders().entrySet()) {
            this.connection.setRequestProperty(requestHeader.getKey(), requestHeader.getValue());
        }
        // Fixed-length streaming sends the body without HttpURLConnection buffering it whole; if
        // opening or writing the stream fails, ok becomes false and the request fails with
        // OtherError.
        if (connectionData.getData() != null && connectionData.getData().length > 0) {
            boolean ok = true;
            byte[] data = connectionData.getData();
            if (data != null && data.length != 0) {
                int dataLen = data.length;

                this.connection.setDoOutput(true);
                this.connection.setRequestProperty("Content-Length", Integer.toString(dataLen));
                this.connection.setFixedLengthStreamingMode(dataLen);

                OutputStream outputStream = null;
                try {
                    outputStream = this.connection.getOutputStream();
                } catch (Exception e) {
                    final String canonicalName = e.getClass().getSimpleName();
                    BLog.tag(TAG).e("startHTTPRequest(" + connectionData.getUrl() + "): Error: " + "(" + canonicalName + ") getOutputStream() failed, outputStream: null", e);
                    ok = false;
                }


                if (outputStream != null) {
                    DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
                    try {
                        dataOutputStream.write(data);
                        dataOutputStream.flush();
                        dataOutputStream.close();
                    } catch (IOException e) {
                        ok = false;
                    }
                }
            }
            if (!ok) {
                failRequest();
                return;
            }
        }

        if (this.connectionData.isUninitialised()) {
            abort();
            return;
        }

        try {
            this.connection.connect();
        } catch (IOException e) {
            handleException(e);
            return;
        }

        // The preset value only appears in the log line below, when getResponseCode throws.
        int statusCode = 415;
        try {
            statusCode = this.connection.getResponseCode();
        } catch (IOException e) {
            BLog.e(TAG, "Error: (" + e.getClass().getSimpleName() + ")" + "getResponseCode() failed, status: " + statusCode + " (pre-inited to " + 415 + ")..." + e.toString());
            handleException(e);
            return;
        }

        if (this.connectionData.isUninitialised()) {
            abort();
            return;
        }

        // If the handler returns false, the request stops here and no further notification is
        // sent.
        if (!((HttpResponseHandler) this.listener).handleStatusCode(statusCode))
            return;

        Map<String, List<String>> headers = this.connection.getHeaderFields();
        ((HttpResponseHandler) this.listener).setResponseHeaders(headers);

        // Content-Length is used only for unencoded bodies, because with gzip it counts compressed
        // bytes; without that header, or with gzip, expectedSize stays 0.
        int expectedSize = 0;
        boolean gZipEnabled = "gzip".equalsIgnoreCase(this.connection.getContentEncoding());
        String contentLength = this.connection.getHeaderField("Content-Length");

        if ((contentLength != null) && (!gZipEnabled)) {
            expectedSize = Integer.parseInt(contentLength);
        }

        ((HttpResponseHandler) this.listener).connectionData.notifyExpectedDataSize(expectedSize);
        try {
            readResponseBody(statusCode, expectedSize, gZipEnabled);
        } catch (IOException e) {
            handleException(e);
            return;
        }

        if (this.connectionData.isUninitialised()) {
            abort();
            return;
        } else {
            // Bodies with error statuses are still streamed through notifyProgress before
            // notifyFailed.
            if (statusCode < 400) {
                ((HttpResponseHandler) this.listener).connectionData.notifyFinished();
            } else {
                ((HttpResponseHandler) this.listener).connectionData.notifyFailed();
            }
        }
    }

    /**
     * Statuses of 400 and above read the error stream instead of the input stream. The chunk array
     * takes expectedSize when that lies between 1 and 32768, and 32768 otherwise: a Content-Length
     * of 1000 gives 1000 bytes, while 100000 or 0 gives 32768. The same array is refilled on each
     * pass, so only its first i bytes are new in a given notifyProgress call. The stream is closed
     * in finally, including on the early return.
     */
    public final void readResponseBody(int statusCode, int expectedSize, boolean gZipEnabled) throws IOException {
        InputStream inputStream = null;
        try {
            if (statusCode < 400) {
                inputStream = wrapStream(this.connection.getInputStream(), gZipEnabled);
            } else {
                inputStream = wrapStream(this.connection.getErrorStream(), gZipEnabled);
            }
            byte[] b = new byte[expectedSize > 0 && expectedSize <= 32768 ? expectedSize : 32768];
            int i = 0;
            while ((i = inputStream.read(b)) != -1) {
                if (this.connectionData.isUninitialised())
                    return;
                ((HttpResponseHandler) this.listener).connectionData.notifyProgress(b, i);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Clears the native pointer first; then, if a connection is open, it sets both timeouts to 0
     * and logs, but neither disconnects nor notifies the listener.
     */
    public void cancel() {
        connectionData.clearNativePtr();
        synchronized (lock) {
            if (connection != null) {
                connection.setConnectTimeout(0);
                connection.setReadTimeout(0);
                BLog.i(TAG, "Cancel connection with url " + connectionData.getUrl());
            }
        }
    }

    /**
     * Logs the exception, then fails the request the same way failRequest does.
     */
    public final void handleException(Exception e) {
        BLog.tag(TAG).e(e);
        failRequest();
    }
}
