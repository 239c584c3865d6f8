/*
 * Declares the crash-reporting operations an implementation provides: logging messages and
 * exceptions, attaching typed custom keys, and tagging the current user.
 */
package com.renlano.ar.android.crashlytics;

public abstract interface CrashlyticsCustomKeysInterface
{
  public abstract void crash();

  public abstract void initialise();

  public abstract void log(String message);

  /**
   * Error is not an Exception subtype, so it needs its own overload beside the Exception one.
   */
  public abstract void logException(String message, Error error);

  public abstract void logException(String message, Exception exception);

  public abstract void logWithLogcat(int priority, String tag, String message);

  public abstract void setCustomKeyBool(String key, boolean value);

  public abstract void setCustomKeyDouble(String key, double value);

  public abstract void setCustomKeyFloat(String key, float value);

  public abstract void setCustomKeyInt(String key, int value);

  public abstract void setCustomKeyString(String key, String value);

  public abstract void setUserIdentifier();

  public abstract void setUserName();
}
