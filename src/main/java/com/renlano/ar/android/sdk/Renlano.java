/*
 * Process-wide entry point. setApplication loads the native libraries, installs the Android
 * logger, records the application context, registers an activity lifecycle tracker, and installs
 * settings and device handlers for the JNI layer. getSDK lazily creates one RenlanoSDKImpl under
 * the class lock and returns it as the public interface. A key string is stored statically through
 * setKey and getKey.
 */
package com.renlano.ar.android.sdk;

import android.app.Application;
import android.os.Build;

import app.bridge.ActivityLifecycleTracker;
import app.bridge.RenlanoSDKImpl;
import app.bridge.DeviceHandler;
import app.bridge.InternalSdk;
import app.bridge.SettingsHandler;
import app.listeners.AppUtils;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;
import com.renlano.ar.android.sdk.log.AndroidLogger;
import com.renlano.ar.android.sdk.utilities.Utils;

import java.util.Locale;

public class Renlano {

    /**
     * Created on the first getInternalSDK call; both getters lock on the class, so one instance is
     * made.
     */
    public static InternalSdk sRenlanoSDK = null;

    public static ActivityLifecycleTracker getAppBackgroundMonitor() {
        return sAppBackgroundMonitor;
    }

    /**
     * Null until setApplication runs.
     */
    public static ActivityLifecycleTracker sAppBackgroundMonitor;
    public static String sKey;

    public static synchronized InternalSdk getInternalSDK() {
        if (sRenlanoSDK == null) {
            sRenlanoSDK = new RenlanoSDKImpl();
        }

        return sRenlanoSDK;
    }

    public static String getKey() {
        return sKey;
    }

    public static synchronized RenlanoSDK getSDK() {
        return getInternalSDK();
    }

    /**
     * Libraries load before the Renlano library, which relies on them being loaded first.
     */
    public static void setApplication(Application application) {
        Utils.loadLibrary("avutil-55");
        Utils.loadLibrary("avcodec-57");
        Utils.loadLibrary("swscale-4");
        Utils.loadLibrary("avformat-57");
        Utils.loadLibrary("Renlano");

        // Checks the device's first listed ABI; e.g. "x86_64" contains "x86", so gapii is not
        // loaded.
        String abi = ObjectHelper.newBuilder("").append(Build.SUPPORTED_ABIS[0]).toString();
        boolean isEmulatorAbi = abi.toLowerCase(Locale.US).contains("x86");
        if (!isEmulatorAbi) {
            Utils.loadLibrary("gapii", true);
        }

        // From here BLog output goes to the Android logger instead of the initial NullLogger.
        BLog.setLogger(new AndroidLogger());
        AppUtils.appContext = application.getApplicationContext();
        sAppBackgroundMonitor = new ActivityLifecycleTracker();
        // Registered on the application, so the tracker receives lifecycle callbacks for the app's
        // activities.
        application.registerActivityLifecycleCallbacks(sAppBackgroundMonitor);

        JNISettingsHandler.setInstance(new SettingsHandler(application.getApplicationContext()));
        JNIDeviceHandler.setInstance(new DeviceHandler(application));
    }

    public static void setKey(String sKey) {
        Renlano.sKey = sKey;
    }



}
