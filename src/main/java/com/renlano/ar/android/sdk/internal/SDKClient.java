/*
 * Wraps a native SDK client and connects Java handlers and listeners to it. Each set or register
 * call converts the handler to its native pointer and passes that pointer together with the Java
 * object. Each clear or unregister call detaches one handler or listener. Every method acts on
 * cPtr, so after delete all calls pass pointer 0. Delete or finalization frees the native client
 * only when this wrapper was built with ownership.
 */
package com.renlano.ar.android.sdk.internal;

public class SDKClient {
  public transient long cPtr;
  public transient boolean cMemOwn;

  /**
   * With cMemoryOwn false, delete never frees the native client and only zeroes the pointer.
   */
  public SDKClient(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public void setTelephonyHandler(JNITelephonyHandler handler) {
    CallbacksJNI.SDKClient_setTelephonyHandler(cPtr, this, JNITelephonyHandler.getCPtr(handler), handler);
  }

  public void clearLocationHandler() {
    CallbacksJNI.SDKClient_clearLocationHandler(cPtr, this);
  }

  public void clearOverlayHtmlHandler() {
    CallbacksJNI.SDKClient_clearOverlayHtmlHandler(cPtr, this);
  }

  public void clearShareHandler() {
    CallbacksJNI.SDKClient_clearShareHandler(cPtr, this);
  }

  public void clearTelephonyHandler() {
    CallbacksJNI.SDKClient_clearTelephonyHandler(cPtr, this);
  }

  public void clearUITaskExecutor() {
    CallbacksJNI.SDKClient_clearUITaskExecutor(cPtr, this);
  }

  @Override
   public void finalize() {
    delete();
  }

  public void clearViewHandler() {
    CallbacksJNI.SDKClient_clearViewHandler(cPtr, this);
  }

  public synchronized void delete() {
    // Clearing the flag before the native free, and zeroing cPtr after it, make a repeat call a
    // no-op, such as finalize after an explicit delete.
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        CallbacksJNI.delete_SDKClient(cPtr);
      }
      cPtr = 0;
    }
  }

  public void setKeyboardHandler(JNIKeyboardHandler handler) {
    CallbacksJNI.SDKClient_setKeyboardHandler(cPtr, this, JNIKeyboardHandler.getCPtr(handler), handler);
  }

  public void unregisterDetectionListener(JNIDetectionListener listener) {
    // Pairs with registerDetectionListener, and both get the pointer through
    // JNIDetectionListener.getCPtr.
    CallbacksJNI.SDKClient_unregisterDetectionListener(cPtr, this, JNIDetectionListener.getCPtr(listener), listener);
  }

  public void clearKeyboardHandler() {
    CallbacksJNI.SDKClient_clearKeyboardHandler(cPtr, this);
  }

  public void unregisterUIElementListener(JNIUIElementListener listener) {
    CallbacksJNI.SDKClient_unregisterUIElementListener(cPtr, this, JNIUIElementListener.getCPtr(listener), listener);
  }

  public void setFunctionHandler(JNIFunctionHandler handler) {
    CallbacksJNI.SDKClient_setFunctionHandler(cPtr, this, JNIFunctionHandler.getCPtr(handler), handler);
  }

  public void setAlertHandler(JNIAlertHandler handler) {
    CallbacksJNI.SDKClient_setAlertHandler(cPtr, this, JNIAlertHandler.getCPtr(handler), handler);
  }

  public void setShareHandler(JNIShareHandler handler) {
    CallbacksJNI.SDKClient_setShareHandler(cPtr, this, JNIShareHandler.getCPtr(handler), handler);
  }

  public void setUITaskExecutor(UITaskExecutor executor) {
    CallbacksJNI.SDKClient_setUITaskExecutor(cPtr, this, UITaskExecutor.getCPtr(executor), executor);
  }

  public void setViewHandler(JNIViewHandler handler) {
    // JNIViewHandler.getCPtr maps null to 0, so a null handler is sent as a null pointer instead
    // of throwing.
    CallbacksJNI.SDKClient_setViewHandler(cPtr, this, JNIViewHandler.getCPtr(handler), handler);
  }

  public void setLocationHandler(JNILocationHandler handler) {
    CallbacksJNI.SDKClient_setLocationHandler(cPtr, this, JNILocationHandler.getCPtr(handler), handler);
  }

  public void setOverlayHtmlHandler(JNIOverlayHtmlHandler handler) {
    CallbacksJNI.SDKClient_setOverlayHtmlHandler(cPtr, this, JNIOverlayHtmlHandler.getCPtr(handler), handler);
  }

  public void registerBlippEventListener(JNIBlippEventListener listener) {
    CallbacksJNI.SDKClient_registerBlippEventListener(cPtr, this, JNIBlippEventListener.getCPtr(listener), listener);
  }

  public void registerDetectionListener(JNIDetectionListener listener) {
    CallbacksJNI.SDKClient_registerDetectionListener(cPtr, this, JNIDetectionListener.getCPtr(listener), listener);
  }

  public void registerUIElementListener(JNIUIElementListener listener) {
    CallbacksJNI.SDKClient_registerUIElementListener(cPtr, this, JNIUIElementListener.getCPtr(listener), listener);
  }

}
