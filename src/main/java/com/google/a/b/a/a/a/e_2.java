/*
 * Receives install-service callback transactions. The base stub first checks the interface token,
 * then codes 1 to 3 each read one bundle and call the matching abstract method, while other codes
 * return false.
 */
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.Parcel;

/**
 * This is the server callback implementation; subclasses implement the callback methods.
 */
public abstract class e_2 extends com.google.a.a.b_2
    implements d_2 {

  public e_2() {
    super("com.google.android.play.core.install.protocol.IInstallServiceCallback");
  }

  @Override
  public final boolean a(int code, Parcel data) {
    switch (code) {
      case 1:
        Bundle firstBundle = com.google.a.a.c_2.a(data, Bundle.CREATOR);
        a(firstBundle);
        break;
      case 2:
        Bundle secondBundle = com.google.a.a.c_2.a(data, Bundle.CREATOR);
        b(secondBundle);
        break;
      case 3:
        // The bundle is read but not passed on.
        com.google.a.a.c_2.a(data, Bundle.CREATOR);

        a();
        break;
      default:
        return false;
    }
    return true;
  }
}
