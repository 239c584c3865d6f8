/*
 * Holds two mutable launch settings with plain accessors: an integer options value kept in
 * mExtras, default 0, and a cache-invalidation flag, default false.
 */
package com.renlano.ar.android.sdk;

public class LaunchConfig {
    public int mExtras = 0;
    public boolean mInvalidateCache = false;

    public void setOptions(int options) {
        this.mExtras = options;
    }

    public int getOptions() {
        return mExtras;
    }

    public void setInvalidateCache(boolean invalidateCache) {
        this.mInvalidateCache = invalidateCache;
    }

    public boolean getInvalidateCache() {
        return mInvalidateCache;
    }
}
