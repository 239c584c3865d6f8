/*
 * Abstract base whose call(boolean) subclasses supply. The default constructor allocates a native
 * counterpart, owns it and connects it to this Java object, after which ownership can be moved
 * between the Java and native sides.
 */
package com.renlano.ar.android.sdk.internal;

abstract public class BoolFunctorImpl {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BoolFunctorImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BoolFunctorImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FunctorsJNI.delete_BoolFunctorImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  abstract public void call(boolean arg0);

  public BoolFunctorImpl() {
    this(FunctorsJNI.new_BoolFunctorImpl(), true);
    // Runs after this(...) has set the pointer, because connecting needs the new pointer and
    // ownership flag.
    FunctorsJNI.BoolFunctorImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    FunctorsJNI.BoolFunctorImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    FunctorsJNI.BoolFunctorImpl_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clearing ownership first makes delete() skip the native delete and only zero the pointer.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
