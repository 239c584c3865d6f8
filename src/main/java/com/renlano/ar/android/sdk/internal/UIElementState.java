/*
 * Wraps one native UI element state and reads its flags, name and user id through EngineJNI on
 * each call, so values reflect the native object at call time rather than a Java copy.
 */
package com.renlano.ar.android.sdk.internal;

public class UIElementState {
  public transient long nativePtr;
  public transient boolean memOwn;

  public UIElementState() {
    this(EngineJNI.new_UIElementState__SWIG_0(), true);
  }

  public UIElementState(UIElementState other) {
    // getCPtr turns a null argument into 0, and the new native object is owned by this wrapper.
    this(EngineJNI.new_UIElementState__SWIG_1(UIElementState.getCPtr(other), other), true);
  }

  /**
   * Returns false after delete() has zeroed the pointer, or for a wrapper built around 0.
   */
  public boolean isNativePtrValid() {
    return (nativePtr != 0);
  }

  public boolean enabled() {
    return EngineJNI.UIElementState_enabled(nativePtr, this);
  }

  public boolean visible() {
    return EngineJNI.UIElementState_visible(nativePtr, this);
  }

  public boolean highlighted() {
    return EngineJNI.UIElementState_highlighted(nativePtr, this);
  }

  public String elementName() {
    return EngineJNI.UIElementState_elementName(nativePtr, this);
  }

  public int userElementId() {
    return EngineJNI.UIElementState_userElementId(nativePtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        EngineJNI.delete_UIElementState(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * UIElementList wraps elements with this constructor, and get_impl passes false so the list
   * keeps ownership.
   */
  public UIElementState(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(UIElementState obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
