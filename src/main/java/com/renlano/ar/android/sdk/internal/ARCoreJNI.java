/*
 * Declares the native entry points for the installer wrapper, each taking the raw native address
 * plus plain ints and booleans, and routes a call with integer codes back to a Java instance.
 */
package com.renlano.ar.android.sdk.internal;

public class ARCoreJNI {
  public final static native void delete_ARCoreApkInstallerJNI(long jarg1);
  public final static native long new_ARCoreApkInstallerJNI();
  public final static native int ARCoreApkInstallerJNI_requestInstall(long jarg1, ARCoreApkInstallerJNI jarg1_, boolean jarg2, int jarg3, int jarg4);
  public final static native void ARCoreApkInstallerJNI_change_ownership(ARCoreApkInstallerJNI obj, long cptr, boolean take_or_release);
  public final static native void ARCoreApkInstallerJNI_director_connect(ARCoreApkInstallerJNI obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void swig_module_init();
  static {
    ARCoreJNI.swig_module_init();
  }
  /**
   * Decodes the two int codes into enums, calls requestInstall on jself, and encodes the result as
   * an int; for example behaviour 1 and message_type 2 become OPTIONAL and USER_ALREADY_INFORMED,
   * and an unknown code throws IllegalArgumentException.
   */
  public static int SwigDirector_ARCoreApkInstallerJNI_requestInstall(ARCoreApkInstallerJNI jself, boolean installed, int behaviour, int message_type) {
    return jself.requestInstall(installed, ARCoreInstallBehaviour.swigToEnum(behaviour), ARCoreMessageType.swigToEnum(message_type)).swigValue();
  }

}
