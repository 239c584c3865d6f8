/*
 * Abstract base for report callbacks implemented in Java: the no-argument constructor creates an
 * owned native object and connects it to this instance, and subclasses supply call to receive the
 * result.
 */
package com.renlano.ar.android.app.internal;

public abstract class ReportAProblemFunctorImpl {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public ReportAProblemFunctorImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ReportAProblemFunctorImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RenlanoAppCoreJNI.delete_ReportAProblemFunctorImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public abstract void call(AppRequestResult result);

  public boolean isNativePtrValid() {
    return (swigCPtr !=0);
  }

  /**
   * Ownership is cleared before delete, so the native object survives and only this wrapper's
   * pointer is zeroed.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and tells native about the new ownership in the same step.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    RenlanoAppCoreJNI.ReportAProblemFunctorImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RenlanoAppCoreJNI.ReportAProblemFunctorImpl_change_ownership(this, swigCPtr, true);
  }

  public ReportAProblemFunctorImpl() {
    this(RenlanoAppCoreJNI.new_ReportAProblemFunctorImpl(), true);
    RenlanoAppCoreJNI.ReportAProblemFunctorImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
