/*
 * Forwards blipp lifecycle notifications (loading, loaded, running, error, closing, closed and
 * named events) to a native listener, each call passing the listener's address plus the context's
 * address and object. The no-argument constructor also links the native listener back to this
 * object, and delete frees the native listener only while memOwn is true.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Represent application event listener on blipp
 */
public class JNIBlippEventListener implements BlippEventListener {
  public transient long cPtr;
  public transient boolean memOwn;

  public JNIBlippEventListener(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIBlippEventListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_JNIBlippEventListener(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean isNativePtrValid() {
    return (cPtr != 0);
  }

  public void onBlippClosed(BlippEngineContext ctx) {
    CallbacksJNI.JNIBlippEventListener_onBlippClosed(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx);
  }

  public void onBlippClosing(BlippEngineContext ctx) {
    CallbacksJNI.JNIBlippEventListener_onBlippClosing(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx);
  }

  public void onBlippError(BlippEngineContext ctx, RenlanoSDKBlippErrorType errorType) {
    // errorType must be non-null, since its integer code is read here.
    CallbacksJNI.JNIBlippEventListener_onBlippError(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx, errorType.swigValue());
  }

  /**
   * Returns the boolean the native listener gives for this named event and its data string.
   */
  public boolean onBlippEvent(BlippEngineContext ctx, String name, String data) {
    return CallbacksJNI.JNIBlippEventListener_onBlippEvent(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx, name, data);
  }

  public void onBlippLoaded(BlippEngineContext ctx) {
    CallbacksJNI.JNIBlippEventListener_onBlippLoaded(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx);
  }

  public void onBlippLoading(BlippEngineContext ctx, BlippLoadingState state) {
    // A null state is allowed and is sent as address 0 with a null object.
    CallbacksJNI.JNIBlippEventListener_onBlippLoading(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx, state == null ? 0L : state.swigCPtr, state);
  }

  public void onBlippRunning(BlippEngineContext ctx, BlippRunningState state) {
    // Unlike the loading state, a null running state throws NullPointerException here because
    // swigValue is read.
    CallbacksJNI.JNIBlippEventListener_onBlippRunning(cPtr, this, BlippEngineContext.getCPtr(ctx), ctx, state.swigValue());
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    // memOwn is cleared first, so delete only zeroes cPtr without freeing the native listener.
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    CallbacksJNI.JNIBlippEventListener_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    CallbacksJNI.JNIBlippEventListener_change_ownership(this, this.cPtr, true);
  }

  public JNIBlippEventListener() {
    this(CallbacksJNI.new_JNIBlippEventListener(), true);
    // Needs cPtr from the this call; true is the weak-global flag.
    CallbacksJNI.JNIBlippEventListener_director_connect(this, cPtr, memOwn, true);
  }

}
