// Stand-in for com.crashlytics.android.core.CrashlyticsCore (crash-report service, not served):
// only the builder the app configures.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
    public static class Builder {
        /**
         * Ignored here; the library's builder keeps the flag.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
