/*
 * Wraps a native report callback functor built around a ReportAProblemFunctorImpl, and call passes
 * a result's value to it. The no-argument constructor builds its own wrapper implementation and
 * keeps the resulting native functor in functorWrapper rather than in this object.
 */
package com.renlano.ar.android.app.internal;

import app.listeners.ReportAProblemFunctorWrapper;

public class ReportAProblemFunctor {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RenlanoAppCoreJNI.delete_ReportAProblemFunctor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * result must not be null, since its value field is read.
   */
  public void call(AppRequestResult result) {
    RenlanoAppCoreJNI.ReportAProblemFunctor_call(swigCPtr, this, result.value);
  }

  public ReportAProblemFunctor(ReportAProblemFunctorImpl functor) {
    long cPtr = RenlanoAppCoreJNI.new_ReportAProblemFunctor__SWIG_1(ReportAProblemFunctorImpl.getCPtr(functor), functor);
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  public ReportAProblemFunctor() {
      impl = new ReportAProblemFunctorWrapper(this);
      long cPtr = RenlanoAppCoreJNI.new_ReportAProblemFunctor__SWIG_1(ReportAProblemFunctorImpl.getCPtr(impl), impl);
      ReportAProblemFunctor functor = new ReportAProblemFunctor(0);
      functor.swigCMemOwn = true;
      functor.swigCPtr = cPtr;
      functorWrapper = functor;
  }

  // Creates an empty wrapper; the native pointer is assigned by the caller
  public ReportAProblemFunctor(int ignored) {}

  /**
   * Set only by the no-argument constructor, to the ReportAProblemFunctorWrapper built around this
   * object.
   */
  public ReportAProblemFunctorImpl impl;
  public ReportAProblemFunctor functorWrapper;
}
