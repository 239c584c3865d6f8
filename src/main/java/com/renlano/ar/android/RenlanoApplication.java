/*
 * Sets up process-wide state at app start: it publishes itself as instance, gives the SDK the
 * application and key, starts crash reporting and native console handlers, installs a credentials
 * handler, and registers an SDK listener built from the app settings before enabling location
 * services.
 */
package com.renlano.ar.android;

import android.support.multidex.MultiDexApplication;

import app.auth.settings.AppSettings;
import app.auth.settings.SdkInitListener;

import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;
import com.renlano.ar.android.app.internal.JNICredentialsHandler;
import com.renlano.ar.android.app.ui.handlers.CredentialsHandler;
import com.renlano.ar.android.crashlytics.RenlanoCrashlytics;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.utilities.Utils;

public class RenlanoApplication extends MultiDexApplication {

    public static final String TAG = "RenlanoApplication";

    public static RenlanoApplication instance;

    public RenlanoCrashlytics crashlytics;

    public RenlanoCrashlytics getCrashlytics() {
        return crashlytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static instance is set first, so anything that reaches it after onCreate sees this
        // object.
        instance = this;

        Renlano.setApplication(this);
        Renlano.sKey = getString(R.string.renlano_sdk_key);

        crashlytics = new RenlanoCrashlytics(this);

        // The native library is loaded before the JNI console-handler call that follows and before
        // crash reporting is initialised.
        Utils.loadLibrary("RenlanoApp");
        RenlanoAppCoreJNI.AppCore_addAppConsoleHandlers();
        crashlytics.initialise();

        BLog.telnet().tag(TAG).i("onCreate");

        BLog.i(TAG, "onCreate(): LeakCanary not installed");

        JNICredentialsHandler.setInstance(new CredentialsHandler(this));

        AppSettings appSettings = AppSettings.getInstance(this);

        // Intercept Renlano SDK callbacks.
		Renlano.getSDK().addSDKListener(new SdkInitListener(appSettings));
        // The engine's automatic region needs the location that onboarding asks permission for.
        Renlano.getSDK().setLocationServicesEnabled(true);
    }
}
