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
import java.util.Date;

/**
 * Wraps the Crashlytics static API behind CrashlyticsCustomKeysInterface so every call is gated by
 * the enabled flag.
 */
public class RenlanoCrashlytics implements CrashlyticsCustomKeysInterface
{
  /**
   * Held weakly and static; a later constructor call replaces it for every instance, and
   * getInstanceId fails once the application is collected.
   */
  public static WeakReference<Application> applicationRef;
  /**
   * Every logging and key method is a no-op while this is false; only the constructor sets it, to
   * true.
   */
  public boolean enabled;

  public RenlanoCrashlytics(Application paramApplication)
  {
    new Date();
    applicationRef = new WeakReference(paramApplication);
    Crashlytics.Builder localBuilder = new Crashlytics.Builder();
    CrashlyticsCore.Builder localBuilder1 = new CrashlyticsCore.Builder().disabled(false);
    // Fabric.with starts Crashlytics with the NDK kit, so native crashes are reported as well as
    // Java ones.
    Fabric.with(applicationRef.get(), localBuilder.core(localBuilder1.build()).build(), new CrashlyticsNdk());
    this.enabled = true;
  }

  /**
   * Throws NullPointerException if called before any instance is constructed, since applicationRef
   * is then null.
   */
  public static String getInstanceId()
  {
    return InstanceID.getInstance(applicationRef.get().getApplicationContext()).getId();
  }

  public void crash()
  {
  }

  /**
   * Call only after construction; the three user fields are read once here and are not refreshed
   * later.
   */
  public void initialise()
  {
    setUserIdentifier();
    setUserName();
    setUserEmail();
  }

  public void log(String paramString)
  {
    if (this.enabled)
      Crashlytics.log(paramString);
  }

  /**
   * Errors are wrapped in a new Exception carrying only the error's text, so the original stack
   * trace is not reported.
   */
  public void logException(String paramString, Error paramError)
  {
    if (this.enabled)
    {
      try
      {
        // Any exception raised while wrapping is swallowed so reporting never throws to the
        // caller.
        logException(paramString, new Exception(paramError.toString()));
      }
      catch (Exception localException)
      {
      }
    }
  }

  public void logException(String paramString, Exception paramException)
  {
    if (this.enabled)
    {
      try
      {
        // The breadcrumb line is written before the exception so it shows in the log that goes
        // with the report.
        log("Crashlytics.logException(): " + paramString + ", e: " + paramException.toString());
      }
      catch (Exception localException)
      {
      }
      if (this.enabled)
        Crashlytics.logException(paramException);
    }
  }

  /**
   * The message goes to Crashlytics as "tag::message" and to BLog at the given Android log level.
   */
  public void logWithLogcat(int paramInt, String paramString1, String paramString2)
  {
    if (this.enabled)
    {
      Crashlytics.log(paramString1 + "::" + paramString2);
      BLog.log(paramInt, paramString1, paramString2);
    }
  }

  public void setCustomKeyBool(String paramString, boolean paramBoolean)
  {
    if (this.enabled)
      Crashlytics.setBool(paramString, paramBoolean);
  }

  public void setCustomKeyDouble(String paramString, double paramDouble)
  {
    if (this.enabled)
      Crashlytics.setDouble(paramString, paramDouble);
  }

  public void setCustomKeyFloat(String paramString, float paramFloat)
  {
    if (this.enabled)
      Crashlytics.setFloat(paramString, paramFloat);
  }

  public void setCustomKeyInt(String paramString, int paramInt)
  {
    if (this.enabled)
      Crashlytics.setInt(paramString, paramInt);
  }

  public void setCustomKeyString(String paramString1, String paramString2)
  {
    if (this.enabled)
      Crashlytics.setString(paramString1, paramString2);
  }

  public void setUserEmail()
  {
    // When no developer username is stored, the placeholder text given here is sent as the email.
    if (this.enabled)
      Crashlytics.setUserEmail(new OAuth2UserPrefs(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(), RenlanoApplication.instance.getApplicationContext()).usernameOrClientSecretPref("(No verified developer email available)"));
  }

  public void setUserIdentifier()
  {
    // Example identifier: "<instance id> (<manufacturer> <brand> (<product>) <model>)".
    if (this.enabled)
      Crashlytics.setUserIdentifier(getInstanceId() + " (" + Build.MANUFACTURER + " " + Build.BRAND + " (" + Build.PRODUCT + ") " + Build.MODEL + ")");
  }

  public void setUserName()
  {
    if (this.enabled)
      Crashlytics.setUserName(HardwareInfo.getCpuArchitectureAbis() + ", " + HardwareInfo.getCameraInfo());
  }
}
