/*
 * Wraps a native lens listener so the index-changed and index-load-failed notifications forward to
 * CallbacksJNI with the native pointer and this object; its ownership and cleanup rules match the
 * other director wrappers here.
 */
package com.renlano.ar.android.app.internal;

public class JNILensListener implements LensListener {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public JNILensListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(JNILensListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only an owning wrapper frees the native listener; the pointer is zeroed either way, so later
   * deletes are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNILensListener(swigCPtr);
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
  public void onLensIndexChanged() {
    CallbacksJNI.JNILensListener_onLensIndexChanged(swigCPtr, this);
  }

  @Override
  public void onLensIndexLoadFailed() {
    CallbacksJNI.JNILensListener_onLensIndexLoadFailed(swigCPtr, this);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNILensListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNILensListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * Owns the new native listener and connects it to this Java object right after creation.
   */
  public JNILensListener() {
    this(CallbacksJNI.new_JNILensListener(), true);
    CallbacksJNI.JNILensListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
