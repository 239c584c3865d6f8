/*
 * Exposes values held on the native side as static Java getters. Each method makes one call into
 * AppSupportJNI and returns its result unchanged, with no caching, checking or conversion in
 * between. Most return strings, many with names ending in Header, and a few return int or float.
 * The class keeps no state, so calls may come in any order, and each call goes through to the
 * native getter again.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.AppSupportConstants;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;

/**
 * Every member is static, and the class holds no instance state.
 */
public class AppSupportValues implements AppSupportConstants {
    /**
     * Header getters return whatever string the native getter yields; nothing here puts in a
     * default, so a null or empty native result reaches the caller unchanged.
     */
    public static String getAcceptLanguageHeader() {
        return AppSupportJNI.acceptLanguageHeader_get();
    }

    public static String getAcceptVersionHeader() {
        return AppSupportJNI.acceptVersionHeader_get();
    }

    public static String getAppVersionHeader() {
        return AppSupportJNI.appVersionHeader_get();
    }

    public static String getCellularNetworkHeader() {
        return AppSupportJNI.cellularNetworkHeader_get();
    }

    public static String getDemoText() {
        return AppSupportJNI.DEMO_TEXT_get();
    }

    public static String getDebugDBFilter() {
        return AppSupportJNI.debugDBFilter_get();
    }

    public static String getDefaultGlobalDetectionRegion() {
        return AppSupportJNI.DefaultGlobalDetectionRegion_get();
    }

    public static String getDeviceABIHeader() {
        return AppSupportJNI.deviceABIHeader_get();
    }

    public static String getDeviceAccelerometer() {
        return AppSupportJNI.deviceAccelerometer_get();
    }

    public static String getDeviceCameraInfoHeader() {
        return AppSupportJNI.deviceCameraInfoHeader_get();
    }

    /**
     * Returns a String, like the header getters, and not a numeric type.
     */
    public static String getDeviceEpochMs() {
        return AppSupportJNI.deviceEpochMs_get();
    }

    public static String getDeviceGyro() {
        return AppSupportJNI.deviceGyro_get();
    }

    public static String getDeviceHeader() {
        return AppSupportJNI.deviceHeader_get();
    }

    public static String getDeviceLocalTimeHeader() {
        return AppSupportJNI.deviceLocalTimeHeader_get();
    }

    public static String getDeviceNetworkType() {
        return AppSupportJNI.deviceNetworkType_get();
    }

    public static String getDeviceOrientationHeader() {
        return AppSupportJNI.deviceOrientationHeader_get();
    }

    public static String getDeviceTimezone() {
        return AppSupportJNI.deviceTimezone_get();
    }

    public static String getDeviceTypeHeader() {
        return AppSupportJNI.deviceTypeHeader_get();
    }

    public static String getEngineVersionHeader() {
        return AppSupportJNI.engineVersionHeader_get();
    }

    public static String getGeoRegionHeader() {
        return AppSupportJNI.geoRegionHeader_get();
    }

    public static String getLanguageHeader() {
        return AppSupportJNI.languageHeader_get();
    }

    public static String getLocationAccuracyHeader() {
        return AppSupportJNI.locationAccuracyHeader_get();
    }

    public static String getLocationHeader() {
        return AppSupportJNI.locationHeader_get();
    }

    /**
     * The int and float getters return the native primitive directly; the Java side does no unit
     * conversion or range check, so callers get exactly the native number.
     */
    public static int getMaximumWaitTimeSecs() {
        return AppSupportJNI.MAXIMUM_WAIT_TIME_SECS_get();
    }

    public static float getMaxAlphaValue() {
        return AppSupportJNI.MAX_ALPHA_VALUE_get();
    }

    /**
     * This code does not check that the value is at most getMaximumWaitTimeSecs().
     */
    public static int getMinimumWaitTimeSecs() {
        return AppSupportJNI.MINIMUM_WAIT_TIME_SECS_get();
    }

    public static String getNoConnectionNetworkHeader() {
        return AppSupportJNI.noConnectionNetworkHeader_get();
    }

    public static String getOpenglEsVersionHeader() {
        return AppSupportJNI.openglEsVersionHeader_get();
    }

    public static String getOsHeader() {
        return AppSupportJNI.osHeader_get();
    }

    public static String getOsSdkIntHeader() {
        return AppSupportJNI.osSdkIntHeader_get();
    }

    public static String getRegionHeader() {
        return AppSupportJNI.regionHeader_get();
    }

    /**
     * A float like getMaxAlphaValue, and its range is not checked here.
     */
    public static float getScreenDeadzonePercentage() {
        return AppSupportJNI.SCREEN_DEADZONE_PERCENTAGE_get();
    }

    public static String getSdkAppIdHeader() {
        return AppSupportJNI.sdkAppIdHeader_get();
    }

    public static String getSdkAppVersionHeader() {
        return AppSupportJNI.sdkAppVersionHeader_get();
    }

    public static String getSdkVersionHeader() {
        return AppSupportJNI.sdkVersionHeader_get();
    }

    public static String getSessionHeader() {
        return AppSupportJNI.sessionHeader_get();
    }

    public static String getUniqueIDHeader() {
        return AppSupportJNI.uniqueIDHeader_get();
    }

    public static String getUniqueRunHeader() {
        return AppSupportJNI.uniqueRunHeader_get();
    }

    public static String getUnknownNetworkHeader() {
        return AppSupportJNI.unknownNetworkHeader_get();
    }

    public static int getWatermarkDisplayDurationSecs() {
        return AppSupportJNI.WATERMARK_DISPLAY_DURATION_SECS_get();
    }

    /**
     * One of four network getters, together with the no-connection, cellular and unknown ones;
     * this class does not choose between them.
     */
    public static String getWifiNetworkHeader() {
        return AppSupportJNI.wifiNetworkHeader_get();
    }
}
