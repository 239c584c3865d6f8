// Stand-in for a Play services internal (obfuscated zzev, the AIDL BaseProxy): a binder proxy that
// starts each request with its interface token and sends two-way transactions.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzev implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public zzev(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Obtains a request parcel carrying the interface token. */
    public final Parcel b() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the request, rethrows any exception in the reply and recycles both parcels. */
    public final void b(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
