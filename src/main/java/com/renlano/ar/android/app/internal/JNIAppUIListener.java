/*
 * Wraps a native UI listener whose two callbacks, the privileges result and the upgrade popup
 * request, forward to CallbacksJNI with the native pointer and this object; delete, finalize and
 * the ownership methods follow the same rules as the other director wrappers in this package.
 */
package com.renlano.ar.android.app.internal;

public class JNIAppUIListener implements AppUIListener {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public JNIAppUIListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(JNIAppUIListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNIAppUIListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean isNativePtrValid() {
    return (swigCPtr !=0);
  }

  @Override
  public void onPrivilegesDetermined(boolean userHasPrivileges) {
    CallbacksJNI.JNIAppUIListener_onPrivilegesDetermined(swigCPtr, this, userHasPrivileges);
  }

  @Override
  public void showUpgradePopup() {
    CallbacksJNI.JNIAppUIListener_showUpgradePopup(swigCPtr, this);
  }

  /**
   * Drops the native pointer without freeing the native object, since ownership is cleared before
   * delete.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNIAppUIListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNIAppUIListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates and owns a new native listener, then connects it so native calls can reach this Java
   * object.
   */
  public JNIAppUIListener() {
    this(CallbacksJNI.new_JNIAppUIListener(), true);
    CallbacksJNI.JNIAppUIListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
