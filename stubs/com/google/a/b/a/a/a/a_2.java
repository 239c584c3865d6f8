// Stand-in for ARCore's bundled Play install protocol interface IInstallService (obfuscated
// com.google.a.b.a.a.a.a_2), as its proxy c_2 implements it.
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface a_2 extends IInterface {
    void a(String packageName, Bundle installBundle, d_2 callback) throws RemoteException;

    void a(String packageName, List<Bundle> installBundles, Bundle extraParams, d_2 callback)
            throws RemoteException;
}
