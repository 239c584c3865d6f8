// Stand-in for a Play services internal (obfuscated zzex, the AIDL Codecs): writes a binder
// interface into a parcel.
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class zzex {
    private zzex() {
    }

    public static void zza(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
