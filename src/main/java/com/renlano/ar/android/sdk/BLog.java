/*
 * Static facade over one swappable Logger, which starts as a NullLogger until setLogger installs
 * another; Renlano.setApplication installs an AndroidLogger. The two-argument level methods call
 * tag() on the shared logger and then log on it. Each level method returns the shared logger so
 * further calls can be chained. The log(int, ...) overloads map Android priority numbers onto the
 * level methods.
 */
package com.renlano.ar.android.sdk;

import com.renlano.ar.android.sdk.log.Logger;
import com.renlano.ar.android.sdk.log.NullLogger;

public class BLog {
  public static final String LOGTAG = "renlano";
  /**
   * Replacing this via setLogger changes where every later call in the process goes.
   */
  public static Logger sLogger = new NullLogger();

  public static Logger all()
  {
    return sLogger.all();
  }

  public static Logger d(String paramString)
  {
    sLogger.d(paramString);
    return sLogger;
  }

  public static Logger d(String paramString1, String paramString2)
  {
    sLogger.tag(paramString1).d(paramString2);
    return sLogger;
  }

  public static Logger e(String paramString)
  {
    sLogger.e(paramString);
    return sLogger;
  }

  /**
   * Throwable variants go through all() first, unlike e(String), which logs straight on the shared
   * logger.
   */
  public static Logger e(String paramString, Throwable paramThrowable)
  {
    sLogger.all().e(paramString, paramThrowable);
    return sLogger;
  }

  public static Logger e(String paramString1, String paramString2)
  {
    sLogger.tag(paramString1).e(paramString2);
    return sLogger;
  }

  public static Logger e(Throwable paramThrowable)
  {
    sLogger.all().e(paramThrowable);
    return sLogger;
  }

  public static Logger getLogger()
  {
    return sLogger;
  }

  public static Logger i(String paramString)
  {
    sLogger.i(paramString);
    return sLogger;
  }

  public static Logger i(String paramString1, String paramString2)
  {
    sLogger.tag(paramString1).i(paramString2);
    return sLogger;
  }

  public static void log(int paramInt, String paramString)
  {
    // Untagged messages are logged under the default "renlano" tag.
    log(paramInt, "renlano", paramString);
  }

  // Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
  public static void log(int paramInt, String paramString1, String paramString2)
  {
    // Any other priority, e.g. 7 or 0, reaches default and is dropped without logging.
    switch (paramInt)
    {
    case 2:
      v(paramString1, paramString2);
      break;
    case 3:
      d(paramString1, paramString2);
      break;
    case 4:
      i(paramString1, paramString2);
      break;
    case 5:
      w(paramString1, paramString2);
      break;
    case 6:
      e(paramString1, paramString2);
      break;
    default:
      break;
    }
  }

  public static Logger remote()
  {
    return sLogger.remote();
  }

  public static Logger screen()
  {
    return sLogger.screen();
  }

  public static Logger sdk()
  {
    return sLogger.sdk();
  }

  public static Logger sdkRemote()
  {
    return sLogger.sdkRemote();
  }

  public static void setLogger(Logger paramLogger)
  {
    sLogger = paramLogger;
  }

  /**
   * Returns the shared logger so a level call can follow, e.g. BLog.tag("X").d("msg").
   */
  public static Logger tag(String paramString)
  {
    sLogger.tag(paramString);
    return sLogger;
  }

  public static Logger telnet()
  {
    return sLogger.telnet();
  }

  public static Logger v(String paramString1, String paramString2)
  {
    sLogger.tag(paramString1).v(paramString2);
    return sLogger;
  }

  public static Logger w(String paramString)
  {
    sLogger.w(paramString);
    return sLogger;
  }

  public static Logger w(String paramString1, String paramString2)
  {
    sLogger.tag(paramString1).w(paramString2);
    return sLogger;
  }

  public static enum LogVisibility
  {
    Internal,
    Sdk,
    Remote,
    Screen
  }
}
