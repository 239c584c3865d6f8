// Stand-in for com.crashlytics.android.Crashlytics (crash-report service, not served): accepts
// every call and sends nothing anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }

    /**
     * Every static call here is empty, where the library records logs, keys and user details for
     * crash reports.
     */
    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setBool(String key, boolean value) {
    }

    public static void setDouble(String key, double value) {
    }

    public static void setFloat(String key, float value) {
    }

    public static void setInt(String key, int value) {
    }

    public static void setString(String key, String value) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserName(String name) {
    }
}
