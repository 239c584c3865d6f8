/*
 * Wraps a native installer object whose address is kept in swigCPtr, while swigCMemOwn decides
 * whether delete() frees that object. The no-argument constructor creates the native object and
 * connects this instance to it. ARCoreJNI.SwigDirector_ARCoreApkInstallerJNI_requestInstall routes
 * a call with integer codes to requestInstall on a given instance. swigReleaseOwnership and
 * swigTakeOwnership move ownership between the Java and native sides.
 */
package com.renlano.ar.android.sdk.internal;

public class ARCoreApkInstallerJNI {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ARCoreApkInstallerJNI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ARCoreApkInstallerJNI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed afterwards, so a
   * second call, for example from finalize, frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ARCoreJNI.delete_ARCoreApkInstallerJNI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new native object is owned by this wrapper (true), and director_connect is called with
   * weak_global set to true.
   */
  public ARCoreApkInstallerJNI() {
    this(ARCoreJNI.new_ARCoreApkInstallerJNI(), true);
    ARCoreJNI.ARCoreApkInstallerJNI_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean isNativePtrValid() {
    return swigCPtr != 0;
  }

  /**
   * Enums are turned into ints with swigValue(), and the int result is turned back with
   * swigToEnum, which throws IllegalArgumentException for an unknown code.
   */
  public ARCoreInstallStatus requestInstall(boolean user_requested, ARCoreInstallBehaviour behaviour, ARCoreMessageType message_type) {
    return ARCoreInstallStatus.swigToEnum(ARCoreJNI.ARCoreApkInstallerJNI_requestInstall(swigCPtr, this, user_requested, behaviour.swigValue(), message_type.swigValue()));
  }

  /**
   * Because ownership is cleared first, delete() only zeroes the pointer and leaves the native
   * object alive.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ARCoreJNI.ARCoreApkInstallerJNI_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ARCoreJNI.ARCoreApkInstallerJNI_change_ownership(this, swigCPtr, true);
  }

}
