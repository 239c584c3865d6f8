/*
 * Forwards crash-reporting calls to the Crashlytics library, registered through Fabric with NDK
 * crash capture included. The constructor registers Fabric and only then sets enabled, and the
 * logging, key and user methods check enabled before calling Crashlytics. initialise() pushes
 * three user fields: an identifier built from the instance ID and device build strings, a name
 * built from CPU ABIs and camera info, and an email read from stored OAuth2 preferences. The
 * application sits in a static weak reference that getInstanceId reads, so constructing another
 * instance replaces it for all callers.
 */
package com.renlano.ar.android.crashlytics;

import android.app.Application;
import android.os.Build;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.app.internal.UserProfileManagerJNI;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.utilities.HardwareInfo;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.iid.InstanceID;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

public class RenlanoCrashlytics implements CrashlyticsCustomKeysInterface
{
  /**
   * Static, so it is shared across instances; getInstanceId needs the constructor to have run and
   * the Application to still be reachable.
   */
  public static WeakReference<Application> applicationRef;
  public boolean enabled;

  public RenlanoCrashlytics(Application application)
  {
    applicationRef = new WeakReference(application);
    Crashlytics.Builder crashlyticsBuilder = new Crashlytics.Builder();
    CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder().disabled(false);
    // Registers the Crashlytics kit together with the NDK kit, so native crashes are reported as
    // well as Java ones.
    Fabric.with(applicationRef.get(), crashlyticsBuilder.core(coreBuilder.build()).build(), new CrashlyticsNdk());
    // Set only after Fabric.with returns; if that call throws, no object is constructed.
    this.enabled = true;
  }

  public static String getInstanceId()
  {
    return InstanceID.getInstance(applicationRef.get().getApplicationContext()).getId();
  }

  public void crash()
  {
  }

  public void initialise()
  {
    setUserIdentifier();
    setUserName();
    setUserEmail();
  }

  public void log(String message)
  {
    if (this.enabled)
      Crashlytics.log(message);
  }

  public void logException(String message, Error error)
  {
    if (this.enabled)
    {
      try
      {
        // Wraps the Error's toString() text in a new Exception so it can reuse the Exception
        // overload; any failure, such as a null error, is swallowed.
        logException(message, new Exception(error.toString()));
      }
      catch (Exception ignored)
      {
      }
    }
  }

  public void logException(String message, Exception exception)
  {
    if (this.enabled)
    {
      try
      {
        // Writes the message and exception text to the Crashlytics log before the exception itself
        // is recorded; a failure building this text is swallowed and logging continues.
        log("Crashlytics.logException(): " + message + ", e: " + exception.toString());
      }
      catch (Exception ignored)
      {
      }
      if (this.enabled)
        Crashlytics.logException(exception);
    }
  }

  public void logWithLogcat(int priority, String tag, String message)
  {
    if (this.enabled)
    {
      // Crashlytics gets tag and message joined by "::", e.g. tag "Net" and "timeout" become
      // "Net::timeout"; BLog gets them separately with the priority.
      Crashlytics.log(tag + "::" + message);
      BLog.log(priority, tag, message);
    }
  }

  public void setCustomKeyBool(String key, boolean value)
  {
    if (this.enabled)
      Crashlytics.setBool(key, value);
  }

  public void setCustomKeyDouble(String key, double value)
  {
    if (this.enabled)
      Crashlytics.setDouble(key, value);
  }

  public void setCustomKeyFloat(String key, float value)
  {
    if (this.enabled)
      Crashlytics.setFloat(key, value);
  }

  public void setCustomKeyInt(String key, int value)
  {
    if (this.enabled)
      Crashlytics.setInt(key, value);
  }

  public void setCustomKeyString(String key, String value)
  {
    if (this.enabled)
      Crashlytics.setString(key, value);
  }

  public void setUserEmail()
  {
    // Reads the developer account's stored user name through OAuth2UserPrefs, using
    // RenlanoApplication.instance's context rather than applicationRef.
    if (this.enabled)
      Crashlytics.setUserEmail(new OAuth2UserPrefs(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(), RenlanoApplication.instance.getApplicationContext()).usernameOrClientSecretPref("(No verified developer email available)"));
  }

  public void setUserIdentifier()
  {
    // Example shape: "<instanceId> (Maker Brand (product) Model)".
    if (this.enabled)
      Crashlytics.setUserIdentifier(getInstanceId() + " (" + Build.MANUFACTURER + " " + Build.BRAND + " (" + Build.PRODUCT + ") " + Build.MODEL + ")");
  }

  public void setUserName()
  {
    // The user-name field carries hardware info: the CPU ABIs, a comma, then the camera info.
    if (this.enabled)
      Crashlytics.setUserName(HardwareInfo.getCpuArchitectureAbis() + ", " + HardwareInfo.getCameraInfo());
  }
}
