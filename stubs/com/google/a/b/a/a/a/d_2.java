// Stand-in for ARCore's bundled Play install protocol interface IInstallServiceCallback (obfuscated
// com.google.a.b.a.a.a.d_2), as its stub e_2 dispatches to it.
package com.google.a.b.a.a.a;

import android.os.Bundle;
import android.os.IInterface;

public interface d_2 extends IInterface {
    void a(Bundle bundle);

    void b(Bundle bundle);

    void a();
}
