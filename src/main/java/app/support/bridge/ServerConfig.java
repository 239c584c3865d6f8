/*
 * Reads server and preference settings through static native calls and passes analytics sends to
 * native code; nothing is kept in Java between calls.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.ServerEnvironmentArray;
import com.renlano.ar.android.sdk.internal.ServerPresets;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public class ServerConfig {

    public static String getPreferenceValueOff() {
        return AppSupportJNI.UserPreferenceKeys_preferenceValueOff_get();
    }

    public static String getPreferenceValueOn() {
        return AppSupportJNI.UserPreferenceKeys_preferenceValueOn_get();
    }

    public static String getRegionSettingAuto() {
        return AppSupportJNI.RegionSettings_regionSettingAuto_get();
    }

    public static ServerEnvironmentArray getServerEnvironments() {
        long j = AppSupportJNI.ServerManager_serverEnvironments_get();
        // A zero native pointer means no array is available, so the method returns null rather
        // than a wrapper around address zero.
        return j == 0 ? null : new ServerEnvironmentArray(j, false);
    }

    public static ServerPresets getPresetMode() {
        // swigToEnum turns the native int into a ServerPresets constant.
        return ServerPresets.swigToEnum(AppSupportJNI.ServerManager_presetMode());
    }

    public static boolean canChangeServers() {
        return AppSupportJNI.ServerManager_canChangeServers();
    }

    public static String getCustomServerUrl(ServiceType serviceType) {
        // Passes the service's index, so a null serviceType throws NullPointerException before any
        // native call.
        return AppSupportJNI.ServerManager_getCustomServerUrl(serviceType.index);
    }


    public static boolean sendAnalytics(long nativePtr, StringMap stringMap) {
        // A null map is sent as native pointer 0, and the map object is passed along as well; the
        // boolean result is returned unchanged.
        return AnalyticsEventsJNI.Analytics_send__SWIG_1(nativePtr, stringMap == null ? 0 : stringMap.swigCPtr, stringMap);
    }
}
