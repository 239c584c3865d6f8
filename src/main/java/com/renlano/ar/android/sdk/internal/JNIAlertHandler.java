/*
 * Forwards error and fatal-error alerts, each with a title and content, to a native alert handler
 * through CallbacksJNI, and lets native code hold this Java object when built with the no-argument
 * constructor. cPtr is the native address; memOwn decides whether delete frees it.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * JNI Alert handler
 */
public class JNIAlertHandler implements AlertHandler {
  public transient long cPtr;
  public transient boolean memOwn;

  public JNIAlertHandler(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIAlertHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_JNIAlertHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * False once delete or swigDirectorDisconnect has zeroed cPtr, or when the object was built with
   * address 0.
   */
  public boolean isNativePtrValid() {
    return (cPtr != 0);
  }

  public void showErrorAlert(String title, String content) {
    CallbacksJNI.JNIAlertHandler_showErrorAlert(cPtr, this, title, content);
  }

  public void showFatalErrorAlert(String title, String content) {
    CallbacksJNI.JNIAlertHandler_showFatalErrorAlert(cPtr, this, title, content);
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    CallbacksJNI.JNIAlertHandler_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    CallbacksJNI.JNIAlertHandler_change_ownership(this, this.cPtr, true);
  }

  public JNIAlertHandler() {
    this(CallbacksJNI.new_JNIAlertHandler(), true);
    // Runs after the native object exists so cPtr can be passed; true is the weak-global flag.
    CallbacksJNI.JNIAlertHandler_director_connect(this, cPtr, memOwn, true);
  }

}
