package com.renlano.ar.android.sdk.http;

import app.bridge.RequestHeaders;

import com.renlano.ar.android.sdk.BLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the http request data, and forwards the callbacks for each request to the
 * native connection.
 */
public class ConnectionData {
    /**
     * Log tag, taken from the class name so it follows a rename.
     */
    public static final String TAG = ConnectionData.class.getSimpleName();

    /**
     * A triplet of (Url, Body, Headers) make up a request.
     */
    public URL     mUrl;
    public byte[]  mHeaderData;
    public Map<String, String> mHeaders = new HashMap<>();
    public String  mHttpMethod = null;
    public long    mExpectedSize = 0;
    public boolean mFlagSet;

    public final Object lock = new Object();
    public long  mNativePtr = 0;   //!< Native pointer to the HTTPConnectionNative object

    public ConnectionData(String urlStr, byte[] data, String[][] headerKeyValues, int requestType,
                          long nativePtr, long expectedSize, String method, boolean isRecordingVideo)
    {
        setUrl2(urlStr);

        // Only this one bit of the request type sets the flag; all other bits are ignored here.
        this.mFlagSet = (requestType & 0x2000000) != 0;

        // A null or empty header array adds nothing; pairs that are not exactly two strings long
        // are skipped, not rejected.
        if (headerKeyValues != null && headerKeyValues.length > 0) {
            for (String[] hdr : headerKeyValues) {
                if (hdr.length == 2) {
                    // A later pair with the same key replaces an earlier one.
                    mHeaders.put(hdr[0], hdr[1]);
                }
            }
        }

        // add the headers for this request type
        mHeaders.putAll(RequestHeaders.buildHeaders(requestType));

        // The body array is stored as given; later changes to it by the caller are seen here.
        mHeaderData = data;

        mExpectedSize = expectedSize;
        mHttpMethod = method;
        this.mNativePtr = nativePtr;
        // A zero pointer is only logged: the object is still built, and every notify call below
        // then does nothing.
        if (mNativePtr == 0) {
            BLog.remote().telnet().tag(TAG).e("ERROR: Native connection is uninitialised!");
        }
    }

    /**
     * Header names are matched without regard to case, but only the first match is removed, so
     * other keys differing only in case stay.
     */
    public void removeHeader(String name)
    {
        for (Map.Entry<String, String> header : mHeaders.entrySet())
        {
            if (header.getKey().equalsIgnoreCase(name))
            {
                // Calling break right after the removal ends the loop before the iterator can see
                // the changed map.
                mHeaders.remove(header.getKey());
                break;
            }
        }
    }

    public void setHttpMethod(String method) {this.mHttpMethod = method;}

    public boolean isFlagSet() { return mFlagSet; }

    public URL getUrl() {return mUrl;}

    /**
     * Null, empty or malformed input leaves the URL null instead of throwing, so callers must
     * check getUrl() for null.
     */
    public void setUrl2(String url) {
        if (url != null && url.length() > 0) {
            try {
                mUrl = new URL(url);
            } catch (MalformedURLException e) {
                BLog.tag(TAG).e("HTTPConnectionNative::setUrl("+url+")", e);
                mUrl = null;
            }
        } else {
            mUrl = null;
        }
    }

    public String getHttpMethod() {return mHttpMethod;}

    public byte[] getData() {return mHeaderData;}

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public long getExpectedSize() { return mExpectedSize; }

    public long getNativePtr() {
        // Read under the lock so that a clearNativePtr() on another thread is seen at once.
        synchronized (this.lock) {
            return mNativePtr;
        }
    }

    /**
     * After this, every notify call is skipped, so no callback reaches a native object that is
     * gone.
     */
    public void clearNativePtr() {
        synchronized (this.lock) {
            mNativePtr = 0;
        }
    }

    public boolean isUninitialised() {
        synchronized (this.lock) {
            if (mNativePtr == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    //!< Override equals so that hashmaps and sets work correctly with the native pointer.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ConnectionData)) {
            return false;
        } else {
            // Two objects are equal when they hold the same native pointer; two cleared objects
            // (pointer 0) are therefore equal.
            if (((ConnectionData)o).getNativePtr() == this.getNativePtr()) {
                return true;
            }
        }
        return false;
    }

    //!< And we should also implement hashCode as we've changed equals
    @Override
    public int hashCode() {
        // Only the low 32 bits of the pointer are kept. The value changes when the pointer is
        // cleared, so an entry stored in a hash set or map before clearNativePtr() may no longer
        // be found.
        return (int)(this.getNativePtr());
    }

    //!< Reports the request has finished successfully to the native layer.
    public void notifyFinished() {
        // Holding the lock across the native call keeps the pointer from being cleared while the
        // call runs.
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                // The expected size passed here is the one given to the constructor, not one from
                // notifyExpectedDataSize().
                connectionFinishedNative(mNativePtr, mExpectedSize);
            }
        }
    }


    //!< Reports the request has failed to the native layer.
    public void notifyFailed() {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                BLog.d(TAG, "Notification_Failed for mUrl: " + getUrl());
                connectionFailedNative(mNativePtr, mExpectedSize);
            }
        }
    }

    //!< Passes received data and the update type to the native layer.
    public void notifyProgress(byte [] data, int updateType) {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                connectionProgressNative(mNativePtr, data, updateType, mExpectedSize);
            }
        }
    }

    //!< Notifies HTTPConnectionNative of the received (or response) headers from the server.
    public void notifyHeaders(String[] head, String[] headerValues) {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                connectionHeadersNative(mNativePtr, head, headerValues);
            }
        }
    }

    //!< Notify the HTTPConnectionNative of the result from a HTTP connection request
    public void notifyHttpResult(int result) {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                connectionHttpResultNative(mNativePtr, result);
            }
        }
    }

    //!< Notify the HTTPConnectionNative of the status code from the server.
    public void notifyHttpStatusCode(int code) {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                connectionHttpStatusCodeNative(mNativePtr, code);
            }
        }
    }

    //!< Reports the expected size of data.
    public void notifyExpectedDataSize(int expectedSize) {
        synchronized (this.lock) {
            if (mNativePtr != 0) {
                connectionExpectedDataSizeNative(mNativePtr, expectedSize);
            }
        }
    }

    native private void connectionExpectedDataSizeNative(long aPtr, int aExpectedSize);

    native private void connectionHttpStatusCodeNative(long aPtr, int aStatusCode);

    native private void connectionHttpResultNative(long aPtr, int aHttpResultCode);

    native private void connectionProgressNative(long aPtr, byte[] aData, int aUpdateType, long aExpectedSize);

    native private void connectionFinishedNative(long aPtr, long expectedSize);

    native private void connectionFailedNative(long aPtr, long expectedSize);

    native private void connectionHeadersNative(long aPtr, String[] aHeader, String[] aValues);
}
