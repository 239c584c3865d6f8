// Stand-in for a Play services internal (obfuscated zzaky): the client's error log.
package com.google.android.gms.internal;

import android.util.Log;

public final class zzaky {
    private zzaky() {
    }

    public static void zzc(String message, Throwable throwable) {
        Log.e("GmsClient", message, throwable);
    }
}
