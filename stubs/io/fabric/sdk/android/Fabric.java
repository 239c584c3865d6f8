// Stand-in for Fabric's io.fabric.sdk.android.Fabric (crash-report service, not served): accepts
// the kits and starts nothing, so no report is ever sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
