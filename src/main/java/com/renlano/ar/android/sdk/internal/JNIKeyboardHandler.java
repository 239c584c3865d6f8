/*
 * Implements KeyboardHandler by forwarding keyboard and clipboard requests to CallbacksJNI with
 * the native address and this object. The owned flag decides whether delete frees the native
 * handler, and isNativePtrValid turns false once delete or swigDirectorDisconnect has zeroed cPtr.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIKeyboardHandler implements KeyboardHandler {
  public transient long cPtr;
  public transient boolean owned;
  
  public JNIKeyboardHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIKeyboardHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Ownership is dropped first, so delete clears the address without freeing native memory.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    CallbacksJNI.JNIKeyboardHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    CallbacksJNI.JNIKeyboardHandler_change_ownership(this, cPtr, true);
  }

  /**
   * Synchronized and idempotent; native memory is freed at most once, and only when owned.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        CallbacksJNI.delete_JNIKeyboardHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void openKeyboard(String title, String defaultText, String keyboardType) {
    // Strings go to the native call as given, with no null checks here.
    CallbacksJNI.JNIKeyboardHandler_openKeyboard(cPtr, this, title, defaultText, keyboardType);
  }

  public void closeKeyboard() {
    CallbacksJNI.JNIKeyboardHandler_closeKeyboard(cPtr, this);
  }

  public void setKeyboardText(String defaultText) {
    CallbacksJNI.JNIKeyboardHandler_setKeyboardText(cPtr, this, defaultText);
  }

  public void copyToClipboard(String stringToCopy) {
    CallbacksJNI.JNIKeyboardHandler_copyToClipboard(cPtr, this, stringToCopy);
  }

  @Override
  public void finalize() {
    delete();
  }

  public JNIKeyboardHandler() {
    this(CallbacksJNI.new_JNIKeyboardHandler(), true);
    // Creates an owned native handler and connects it back to this wrapper through
    // director_connect.
    CallbacksJNI.JNIKeyboardHandler_director_connect(this, cPtr, owned, true);
  }

  public boolean isNativePtrValid() {
    // False after release or when constructed from address 0.
    return (cPtr != 0);
  }

}
