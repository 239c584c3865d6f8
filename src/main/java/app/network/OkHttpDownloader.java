/*
 * Fetches URIs with an OkHttp client that has fixed timeouts and, when one can be created, a
 * size-bounded disk cache. Picasso network-policy flags become a CacheControl on each request. A
 * status of 300 or more closes the body and throws ResponseException. Successful bodies come back
 * as a stream, a from-cache flag and the declared length. shutdown closes the cache if one was
 * attached.
 */
package app.network;

import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A {@link Downloader} which uses OkHttp to download images.
 */
public class OkHttpDownloader implements Downloader {
    public final OkHttpClient client;

    public OkHttpDownloader(File cacheDir,long maxSize) {
        client = createClient();
        try {
            // Any failure creating or attaching the cache is swallowed and the client works
            // uncached; getCache then returns null, which shutdown checks.
            client.setCache(new Cache(cacheDir, maxSize));
        } catch (Exception e) {
            // Continue without a disk cache.
        }
    }

    public static OkHttpClient createClient() {
        OkHttpClient client = new OkHttpClient();
        // Connects time out after 15 seconds, reads and writes after 20.
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(20000, TimeUnit.MILLISECONDS);
        return client;
    }

	@Override
	public Response load(Uri uri, int networkPolicy) throws IOException {

        CacheControl cacheControl = null;

		// A policy of 0 leaves cacheControl null, so OkHttp's normal HTTP caching rules apply.
		if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only overrides the other flags; with FORCE_CACHE an uncached URI gets a
                // 504 from OkHttp, which the status check below turns into a ResponseException.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // noCache makes OkHttp revalidate with the server instead of using a stored copy,
                // and noStore below keeps the response out of the cache.
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        com.squareup.okhttp.Request request = builder.build();
        com.squareup.okhttp.Response okHttpResponse = this.client.newCall(request).execute();

        int responseCode = okHttpResponse.code();

        if (responseCode >= 300) {
            // The body is closed before throwing so the connection is released.
            okHttpResponse.body().close();
            throw new ResponseException(responseCode + " " + okHttpResponse.message(), networkPolicy, responseCode);
        }

        // The flag is true whenever the cache took part in producing the response.
        boolean fromCache = okHttpResponse.cacheResponse() != null;

        ResponseBody responseBody = okHttpResponse.body();
        // contentLength is -1 when the length is unknown, and closing the returned stream is left
        // to the caller.
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
	}

	@Override
	public void shutdown() {
		Cache cache = client.getCache();
		if (cache != null) {
			try {
				cache.close();
			} catch (IOException ignored) {
			}
		}
	}
}
