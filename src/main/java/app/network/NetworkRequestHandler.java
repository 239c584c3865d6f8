/*
 * Loads http and https image requests through a Downloader and wraps the outcome in a Result
 * tagged as coming from disk or network. A bitmap in the response is returned as it is. Otherwise
 * the body stream is returned, after empty disk-cache bodies are rejected and positive network
 * sizes are reported to the dispatcher's handler. Failed requests may be retried twice while
 * connectivity is unknown or connected.
 */
package app.network;

import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Handler;

import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.io.InputStream;

public class NetworkRequestHandler extends RequestHandler {

    /**
     * Thrown when a disk cache response reports a content length of {@code 0}.
     */
    static class ContentLengthException extends IOException {
        public ContentLengthException(String message) {
            super(message);
        }
    }

    public final Downloader downloader;
    public final Dispatcher dispatcher;

    public NetworkRequestHandler(Downloader downloader, Dispatcher dispatcher) {
        this.downloader = downloader;
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean canHandleRequest(Request2 data) {
        // The scheme match is case-sensitive, and a URI without a scheme gives null here, so both
        // "HTTP" and relative URIs are refused.
        String scheme = data.uri.getScheme();
        return ("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public Result load(Request2 request, int networkPolicy) throws IOException {
        Downloader.Response response = downloader.load(request.uri, request.networkPolicy);
        // A null response ends the load with a null Result rather than an exception.
        if (response == null) {
            return null;
        }

        Picasso.LoadedFrom loadedFrom = response.c ? Picasso.LoadedFrom.DISK : Picasso.LoadedFrom.NETWORK;

        Bitmap bitmap = response.b;
        // When a bitmap is present it wins, and the stream field is never read or closed on this
        // path.
        if (bitmap != null) {
            return new Result(bitmap, loadedFrom);
        }

        InputStream is = response.a;
        if (is == null) {
            return null;
        }

        // An empty response from the disk cache is rejected.
        if (loadedFrom == Picasso.LoadedFrom.DISK && response.d == 0) {
            // The stream is closed before throwing so the rejected response does not leak it.
            Utils2.closeQuietly(is);
            throw new ContentLengthException("Received response with 0 content-length header.");
        }

        // Report the downloaded size (message 4) to the dispatcher's handler.
        if (loadedFrom == Picasso.LoadedFrom.NETWORK && response.d > 0) {
            // Zero or negative lengths are not reported, so a body of unknown length sends no
            // message.
            Handler handler = dispatcher.handler;
            handler.sendMessage(handler.obtainMessage(4, Long.valueOf(response.d)));
        }

        return new Result(is, loadedFrom);
    }

    @Override
    public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        // Missing network info counts as worth retrying, while a known but disconnected network
        // stops retries.
        return info == null || info.isConnected();
    }

    @Override
    public int getRetryCount() {
        return 2;
    }

    @Override
    public boolean supportsReplay() {
        return true;
    }
}
