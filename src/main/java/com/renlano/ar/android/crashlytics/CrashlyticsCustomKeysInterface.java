package com.renlano.ar.android.crashlytics;

/**
 * Crash reporting contract; implementations decide whether each call is forwarded or dropped.
 */
public abstract interface CrashlyticsCustomKeysInterface
{
  public abstract void crash();

  /**
   * Expected to be called once, after construction, to set the user fields on the report.
   */
  public abstract void initialise();

  public abstract void log(String paramString);

  /**
   * Overload for Error, which is not an Exception, so implementations must convert or wrap it.
   */
  public abstract void logException(String paramString, Error paramError);

  public abstract void logException(String paramString, Exception paramException);

  public abstract void logWithLogcat(int paramInt, String paramString1, String paramString2);

  public abstract void setCustomKeyBool(String paramString, boolean paramBoolean);

  public abstract void setCustomKeyDouble(String paramString, double paramDouble);

  public abstract void setCustomKeyFloat(String paramString, float paramFloat);

  public abstract void setCustomKeyInt(String paramString, int paramInt);

  public abstract void setCustomKeyString(String paramString1, String paramString2);

  /**
   * Set from device data rather than arguments.
   */
  public abstract void setUserIdentifier();

  public abstract void setUserName();
}
