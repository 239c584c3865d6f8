/*
 * Client proxy for the install service. Each method builds a request parcel headed by the
 * interface token, writes its arguments in a fixed order that the receiving side must read back
 * identically, and sends it one-way under a transaction code.
 */
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class c_2 extends com.google.a.a.a_2 implements a_2 {
  public c_2(IBinder binder) {
    super(binder, "com.google.android.play.core.install.protocol.IInstallService");
  }

  @Override
  public final void a(
      String packageName, Bundle installBundle, d_2 callback)
      throws RemoteException {
    Parcel requestParcel = a();
    requestParcel.writeString(packageName);
    com.google.a.a.c_2.a(requestParcel, installBundle);
    com.google.a.a.c_2.a(requestParcel, callback);
    // Code 2 selects this single-bundle overload on the receiving side. The call returns without
    // waiting for a reply, and the request parcel is recycled by the send.
    b(2, requestParcel);
  }

  @Override
  public final void a(
      String packageName,
      List<Bundle> installBundles,
      Bundle extraParams,
      d_2 callback)
      throws RemoteException {
    Parcel requestParcel = a();
    requestParcel.writeString(packageName);
    requestParcel.writeTypedList(installBundles);
    com.google.a.a.c_2.a(requestParcel, extraParams);
    com.google.a.a.c_2.a(requestParcel, callback);
    b(1, requestParcel);
  }
}
