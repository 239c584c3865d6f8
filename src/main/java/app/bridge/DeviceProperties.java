/*
 * Caches the display's density and pixel size in static fields the first time
 * cacheDeviceProperties is called, for other classes to read later. The screen width doubles as
 * the "already cached" flag, so later calls keep the first values. The width and height getters
 * throw until the cache is filled, as getDeviceType in DeviceHandler does for density.
 */
package app.bridge;

import android.content.Context;
import android.util.DisplayMetrics;

import com.renlano.ar.android.sdk.BLog;

import app.parcel.ObjectHelper;

public class DeviceProperties {
    public final static String TAG = "DeviceProperties";

    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void cacheDeviceProperties(Context context) {
        // Only the first call with a nonzero width stores values; later calls leave all four
        // fields as first cached.
        if (screenWidth == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            densityDpi = displayMetrics.densityDpi;
            density = displayMetrics.density;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            BLog.d(TAG, ObjectHelper.newBuilder("DensityDpi = ").append(density).append(" - Screen Width = ").append(screenWidth)
                    .append(" - Screen Height = ").append(screenHeight).append(" - Generalised DPI = ").append(densityDpi).toString());
        }
    }

    /**
     * Reads the cached value and throws if it is still zero.
     */
    public static int getScreenWidth() {
        int screenWidth = DeviceProperties.screenWidth;
        if (screenWidth == 0)
            throw new RuntimeException("call cacheDeviceProperties first");
        return screenWidth;
    }

    public static int getScreenHeight() {
        int screenHeight = DeviceProperties.screenHeight;
        if (screenHeight == 0)
            throw new RuntimeException("call cacheDeviceProperties first");
        return screenHeight;
    }
}
