/*
 * Wraps a native functor that takes a boolean: a pointer plus an ownership flag, freed through
 * delete() or the finalizer, with call() passing the flag value on to native code. The no-argument
 * constructor builds a helper implementation around itself, plus a second instance that holds the
 * native functor.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.BoolFunctorWrapper;

public class BoolFunctor {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BoolFunctor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BoolFunctor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The native delete runs only while the pointer is nonzero and owned, and the pointer is zeroed
   * afterwards, so repeat calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FunctorsJNI.delete_BoolFunctor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public BoolFunctorImpl impl;
  public BoolFunctor director;

  public BoolFunctor() {
    impl = new BoolFunctorWrapper(this);
    director = new BoolFunctor(impl);
  }

  public BoolFunctor(BoolFunctorImpl functor) {
    this(FunctorsJNI.new_BoolFunctor__SWIG_1(BoolFunctorImpl.getCPtr(functor) , functor), true);
  }

  public void call(boolean arg0) {
    FunctorsJNI.BoolFunctor_call(swigCPtr, this, arg0);
  }

}
