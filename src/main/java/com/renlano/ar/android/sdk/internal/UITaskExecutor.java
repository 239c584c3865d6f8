/*
 * Backs a native task executor whose Java object is connected to native code when it is
 * constructed. execute hands a VoidFunctor over to native code. The remaining methods move
 * ownership of the native object between Java and native code.
 */
package com.renlano.ar.android.sdk.internal;

public class UITaskExecutor {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public UITaskExecutor() {
    this(CallbacksJNI.new_UITaskExecutor(), true);
    // Connects only after the delegating constructor has set swigCPtr and the ownership flag,
    // which this call receives.
    CallbacksJNI.UITaskExecutor_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean isNativePtrValid() {
    return (swigCPtr != 0);
  }

  public void execute(VoidFunctor task) {
    long swigCPtr = this.swigCPtr;
    // A functor backed by an implementation is passed to native code through its wrapper
    VoidFunctor target;
    if (task.impl == null) {
      target = task;
    } else {
      target = task.wrapper;
    }
    // task must be non-null because task.impl is read above. A zero pointer is sent when the
    // chosen functor is null, and task itself is passed alongside it.
    CallbacksJNI.UITaskExecutor_execute(swigCPtr, this, target == null ? 0L : target.cPtr, task);
  }

  public void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete only zeroes the pointer and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.UITaskExecutor_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.UITaskExecutor_change_ownership(this, swigCPtr, true);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_UITaskExecutor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UITaskExecutor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UITaskExecutor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
