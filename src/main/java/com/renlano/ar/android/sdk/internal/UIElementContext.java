/*
 * Holds a pointer to a native UI element context that the constructor creates and this object
 * owns, until delete() or finalization frees it.
 */
package com.renlano.ar.android.sdk.internal;

public class UIElementContext {
  public transient long nativePtr;
  public transient boolean memOwn;

  public UIElementContext() {
    long cPtr = EngineJNI.new_UIElementContext__SWIG_0();
    memOwn = true;
    nativePtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * memOwn is cleared before the native delete, so a second call (from finalize, for instance)
   * only zeroes the pointer and frees nothing again.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        EngineJNI.delete_UIElementContext(nativePtr);
      }
      nativePtr = 0;
    }
  }
}
