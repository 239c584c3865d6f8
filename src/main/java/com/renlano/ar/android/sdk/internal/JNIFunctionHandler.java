/*
 * Implements FunctionHandler by forwarding each request to CallbacksJNI with the native address in
 * cPtr and this object. The owned flag decides whether delete frees the native handler, and delete
 * then zeroes cPtr, which isNativePtrValid reports.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIFunctionHandler implements FunctionHandler {
  public transient long cPtr;
  public transient boolean owned;
  
  public JNIFunctionHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIFunctionHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Drops ownership before delete, so only the Java side's address is cleared and the native
   * handler is not freed.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    CallbacksJNI.JNIFunctionHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    CallbacksJNI.JNIFunctionHandler_change_ownership(this, cPtr, true);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        CallbacksJNI.delete_JNIFunctionHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean requestToStartDetection(BlippEngineContext appContext) {
    // The context travels both as its native address and as the Java object, keeping the two sides
    // paired for the call.
    return CallbacksJNI.JNIFunctionHandler_requestToStartDetection(cPtr, this, BlippEngineContext.getCPtr(appContext), appContext);
  }

  public boolean requestToLoadBlipp(BlippEngineContext appContext, BlippTriggerSettings blippTriggerSettings) {
    // A null trigger-settings object is sent as address 0; otherwise its swigCPtr field is read
    // directly.
    return CallbacksJNI.JNIFunctionHandler_requestToLoadBlipp(cPtr, this, BlippEngineContext.getCPtr(appContext), appContext, blippTriggerSettings == null ? 0 : blippTriggerSettings.swigCPtr, blippTriggerSettings);
  }

  public boolean requestToFavouriteBlipp(BlippEngineContext appContext, boolean isFavourite) {
    return CallbacksJNI.JNIFunctionHandler_requestToFavouriteBlipp(cPtr, this, BlippEngineContext.getCPtr(appContext), appContext, isFavourite);
  }

  @Override
  public void finalize() {
    delete();
  }

  public JNIFunctionHandler() {
    this(CallbacksJNI.new_JNIFunctionHandler(), true);
    // Builds an owned native handler, then connects it to this Java object, passing the address
    // and ownership just set.
    CallbacksJNI.JNIFunctionHandler_director_connect(this, cPtr, owned, true);
  }

  public boolean isNativePtrValid() {
    // Becomes false after delete or swigDirectorDisconnect, or when the wrapper was built from
    // address 0.
    return (cPtr != 0);
  }

}
