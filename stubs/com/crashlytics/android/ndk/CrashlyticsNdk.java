// Stand-in for Crashlytics' NDK kit (crash-report service, not served): accepted and unused.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
