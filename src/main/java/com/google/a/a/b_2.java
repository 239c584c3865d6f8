package com.google.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <div>The server side implementation of a stub. This is the base class which has common
 * transaction logic that is shared by the IPC interface classes.</div>
 */
public class b_2 extends Binder implements IInterface {

  public static d_2 a;

  /**
   * The application is responsible for providing the `descriptor`.
   */
  public b_2(String descriptor) {
    attachInterface(this, descriptor);
  }

  /**
   * Dispatches the call to the methods specific to the subclass. Called when the common logic in
   * onTransact() did not handle the transaction.
   */
  public boolean a(int code, Parcel data) {
    // Default handles nothing; subclasses override to dispatch their codes.
    return false;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Application codes must carry the matching interface token; system codes above the last call
    // code go to Binder first.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    // Application codes, plus system codes Binder did not handle, reach a; returning false reports
    // the transaction as unhandled.
    return a(code, data);
  }
}
