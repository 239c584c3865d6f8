/*
 * Base for Java implementations of a native validation callback, where subclasses supply call. The
 * no-argument constructor creates a native object and connects this instance to it. Ownership of
 * that native object follows swigCMemOwnDerived, which delete, the disconnect and the two
 * ownership methods update.
 */
package com.renlano.ar.android.sdk.internal;

public abstract class ValidationFunctorImpl {
  public transient long nativePtr;
  public transient boolean swigCMemOwnDerived;

  public ValidationFunctorImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwnDerived = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Null maps to 0, which ValidationFunctor's constructor passes on to native code.
   */
  public static long getCPtr(ValidationFunctorImpl obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public boolean isNativePtrValid() {
    return (nativePtr != 0);
  }

  public void swigDirectorDisconnect() {
    // Ownership is cleared first, so the following delete only zeroes the pointer.
    swigCMemOwnDerived = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwnDerived = false;
    CallbacksJNI.ValidationFunctorImpl_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwnDerived = true;
    CallbacksJNI.ValidationFunctorImpl_change_ownership(this, nativePtr, true);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        CallbacksJNI.delete_ValidationFunctorImpl(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public ValidationFunctorImpl() {
    this(CallbacksJNI.new_ValidationFunctorImpl(), true);
    // Runs after nativePtr and swigCMemOwnDerived are set by the delegating constructor, because
    // the connect call receives both.
    CallbacksJNI.ValidationFunctorImpl_director_connect(this, nativePtr, swigCMemOwnDerived, true);
  }

  public abstract void call(ValidationResult result, ValidationRejectionReason reason);

}
