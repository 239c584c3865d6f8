/*
 * Declares the native entry points behind Privileges. The library that implements them must be
 * loaded before any of them is called, or the JVM throws UnsatisfiedLinkError.
 */
package com.renlano.ar.android.sdk.internal;

public class PrivilegesManagerJNI {
  /**
   * These first three take no pointer, so they act on native state that belongs to no Privileges
   * instance. The get and set pair exchange an int, not a boolean.
   */
  public final static native int Privileges_isRenlanoAppForTests__get();
  public final static native void Privileges_isRenlanoAppForTests__set(int jarg1);
  public final static native boolean Privileges_isRenlanoAppMode();
  /**
   * Instance calls take the native pointer and then the Java wrapper it belongs to. The int passed
   * to canSideload is a ScriptType value.
   */
  public final static native boolean Privileges_hasAllPrivileges(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_hasAnyPrivilege(long jarg1, Privileges jarg1_);
  public final static native void delete_Privileges(long jarg1);
  public final static native boolean Privileges_hasExtendedLoggingPrivilege(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_hasBasicDebuggingPrivilege(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_hasQAFeaturesPrivilege(long jarg1, Privileges jarg1_);
  public final static native void Privileges_setBasicDebugging(long jarg1, Privileges jarg1_, boolean jarg2);
  public final static native boolean Privileges_canDevelopLens(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_canSideLoadJS(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_canChangeServers(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_canLogToRemoteConsole(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_canLogToScreen(long jarg1, Privileges jarg1_);
  public final static native boolean Privileges_canLogToInternalScreen(long jarg1, Privileges jarg1_);
  public final static native void Privileges_setSideLoadJS(long jarg1, Privileges jarg1_, boolean jarg2);
  public final static native boolean Privileges_canSideload(long jarg1, Privileges jarg1_, int jarg2);
}
