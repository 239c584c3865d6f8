/*
 * Carries overlay HTML requests to native code: the class implements OverlayHtmlHandler by passing
 * each call, with its native address and itself, to CallbacksJNI. The no-argument constructor
 * creates and owns a native object and connects this Java object to it. delete releases that
 * object only while it is owned, and isNativePtrValid reports whether an address is still held.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIOverlayHtmlHandler implements OverlayHtmlHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;

  public JNIOverlayHtmlHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIOverlayHtmlHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNIOverlayHtmlHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Ownership is dropped first, so delete only zeroes cPtr and leaves the native object alive.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNIOverlayHtmlHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNIOverlayHtmlHandler_change_ownership(this, cPtr, true);
  }

  /**
   * cPtr is already set by the delegated constructor when the connect call runs, so the object
   * connected is the one just created.
   */
  public JNIOverlayHtmlHandler() {
    this(CallbacksJNI.new_JNIOverlayHtmlHandler(), true);
    CallbacksJNI.JNIOverlayHtmlHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public void closeAndRemoveOverlayHtml(String id) {
    CallbacksJNI.JNIOverlayHtmlHandler_closeAndRemoveOverlayHtml(cPtr, this, id);
  }

  @Override
  public void executeJavascriptOverlayHtml(String id, String javascript, String userdata) {
    CallbacksJNI.JNIOverlayHtmlHandler_executeJavascriptOverlayHtml(cPtr, this, id, javascript, userdata);
  }

  @Override
  public void hideOverlayHtml(String id) {
    CallbacksJNI.JNIOverlayHtmlHandler_hideOverlayHtml(cPtr, this, id);
  }

  /**
   * Becomes false after delete or swigDirectorDisconnect, since both set cPtr to 0.
   */
  public boolean isNativePtrValid() {
    return cPtr != 0;
  }

  @Override
  public void loadOverlayHtml(String id, OverlayHtmlConfig config) {
    // A null config is sent as address 0.
    CallbacksJNI.JNIOverlayHtmlHandler_loadOverlayHtml(cPtr, this, id, (config == null) ? 0 : config.cPtr, config);
  }

  @Override
  public boolean overlayHtmlVisibility(String id) {
    return CallbacksJNI.JNIOverlayHtmlHandler_overlayHtmlVisibility(cPtr, this, id);
  }

  @Override
  public void showOverlayHtml(String id) {
    CallbacksJNI.JNIOverlayHtmlHandler_showOverlayHtml(cPtr, this, id);
  }

}
