/*
 * Implements UIElementListener by passing element-list change notices to CallbacksJNI, along with
 * its own native address and the list's address from UIElementList.getCPtr. The no-argument
 * constructor creates and owns the native object, and delete frees it at most once and zeroes the
 * address.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIUIElementListener implements UIElementListener {
  public transient long cPtr;
  public transient boolean swigCMemOwn;

  public JNIUIElementListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIUIElementListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNIUIElementListener(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNIUIElementListener_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNIUIElementListener_change_ownership(this, cPtr, true);
  }

  public JNIUIElementListener() {
    this(CallbacksJNI.new_JNIUIElementListener(), true);
    CallbacksJNI.JNIUIElementListener_director_connect(this, cPtr, swigCMemOwn, true);
  }

  @Override
  public void finalize() {
    delete();
  }

  public void onUIElementsChanged(UIElementList uielist) {
    // The list is passed both as a native address and as the Java object.
    CallbacksJNI.JNIUIElementListener_onUIElementsChanged(cPtr, this, UIElementList.getCPtr(uielist), uielist);
  }

  /**
   * Returns false after delete or swigDirectorDisconnect has cleared cPtr.
   */
  public boolean isNativePtrValid() {
    return cPtr != 0;
  }

}
