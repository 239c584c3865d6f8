package com.google.a.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <div>The client-side implementation of a proxy. This is the base class which has common
 * transaction logic that is shared by the IPC interface classes.</div>
 */
public class a_2 implements IInterface {
  /**
   * a is the remote binder and b the interface descriptor written as the token of every request.
   */
  public final IBinder a;
  public final String b;

  /** The application is responsible for providing the `descriptor`. */
  public a_2(IBinder binder, String descriptor) {
    this.a = binder;
    this.b = descriptor;
  }

  public final Parcel a() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(b);
    return parcel;
  }

  /**
   * Two-way call. The request parcel is always recycled; the reply is recycled only on a runtime
   * failure, otherwise the caller owns it and must recycle it.
   */
  public final Parcel a(int code, Parcel requestParcel) throws RemoteException {
    Parcel responseParcel = Parcel.obtain();
    try {
      a.transact(code, requestParcel, responseParcel, 0 /* flags */);
      // Rethrows any exception the remote side wrote into the reply.
      responseParcel.readException();
    } catch (RuntimeException rethrown) {
      responseParcel.recycle();
      throw rethrown;
    } finally {
      requestParcel.recycle();
    }
    return responseParcel;
  }

  @Override
  public IBinder asBinder() {
    return a;
  }

  /**
   * One-way call: returns without waiting and gets no reply, so remote errors are never seen here.
   */
  public final void b(int code, Parcel requestParcel) throws RemoteException {
    try {
      a.transact(code, requestParcel, null /* reply */, IBinder.FLAG_ONEWAY);
    } finally {
      requestParcel.recycle();
    }
  }
}
