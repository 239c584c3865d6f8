package com.renlano.ar.android.sdk.internal;

import app.support.bridge.ValidationFunctorWrapper;

/**
 * Forwards validation results to a native callback object. The no-argument constructor instead
 * pairs this object with a ValidationFunctorWrapper implementation and with a second functor that
 * owns the native side.
 */
public class ValidationFunctor {
  public transient long nativePtr;
  public transient boolean memOwn;

  public ValidationFunctor(ValidationFunctorImpl impl) {
    long cPtr = CallbacksJNI.new_ValidationFunctor__SWIG_1(ValidationFunctorImpl.getCPtr(impl), impl);
    memOwn = true;
    nativePtr = cPtr;
  }

  public ValidationFunctorImpl impl;
  public ValidationFunctor wrapper;

  public ValidationFunctor() {
    // This object's own nativePtr stays 0 and its delete does nothing; the owned native object
    // belongs to wrapper.
    impl = new ValidationFunctorWrapper(this);
    wrapper = new ValidationFunctor(impl);
  }

  // Creates a functor without a native object
  public ValidationFunctor(int ignored) {
  }

  public void call(ValidationResult result, ValidationRejectionReason reason) {
    // Passes the enums' int values, so result and reason must be non-null.
    CallbacksJNI.ValidationFunctor_call(nativePtr, this, result.value, reason.value);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_ValidationFunctor(nativePtr);
      }
      nativePtr = 0;
    }
  }
}
