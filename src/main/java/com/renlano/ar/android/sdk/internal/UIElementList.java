/*
 * Exposes a native vector of UI element states as a java.util.List, and every query and change
 * goes straight to native code through nativePtr, so no elements are kept in Java. AbstractList
 * builds iteration, indexOf and similar operations on top of get and size. The native list is
 * freed by delete() or finalization only when this wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;
import java.util.Collection;

public class UIElementList extends AbstractList<UIElementState> {
  public transient long nativePtr;
  public transient boolean memOwn;

  public UIElementList(Collection<UIElementState> collection) {
    // 0L selects the count constructor with a count of zero, so an owned native list exists before
    // reserve and the per-element push_back calls run.
    this(0L);
    reserve(collection.size());
    for (UIElementState e : collection)
      push_back(e);
  }

  public UIElementList(UIElementState[] iarray) {
    this(0L);
    reserve(iarray.length);
    for (UIElementState e : iarray)
      push_back(e);
  }

  public UIElementList() {
    this(EngineJNI.new_UIElementList__SWIG_0(), true);
  }

  @Override
  public void clear() {
    EngineJNI.UIElementList_clear(nativePtr, this);
  }

  public UIElementList(UIElementList other) {
    this(EngineJNI.new_UIElementList__SWIG_2(UIElementList.getCPtr(other), other), true);
  }

  @Override
  public UIElementState get(int index) {
    return get_impl(index);
  }

  public UIElementState get_impl(int index) {
    long cPtr = EngineJNI.UIElementList_get_impl(nativePtr, this, index);
    // The result does not own its native pointer, which stays with this list; a zero pointer
    // yields null.
    return (cPtr == 0) ? null : new UIElementState(cPtr, false);
  }

  @Override
  public UIElementState set(int index, UIElementState e) {
    long cPtr = EngineJNI.UIElementList_set(nativePtr, this, index, UIElementState.getCPtr(e), e);
    // Unlike get, the wrapper returned here owns its native pointer, so its delete or finalization
    // frees that native object.
    return (cPtr == 0) ? null : new UIElementState(cPtr, true);
  }

  public void push_back(UIElementState x) {
    EngineJNI.UIElementList_push_back(nativePtr, this, UIElementState.getCPtr(x), x);
  }

  @Override
  public boolean isEmpty() {
    return EngineJNI.UIElementList_isEmpty(nativePtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    EngineJNI.UIElementList_removeRange(nativePtr, this, fromIndex, toIndex);
  }

  public void reserve(long n) {
    EngineJNI.UIElementList_reserve(nativePtr, this, n);
  }

  /**
   * Creates an owned native list from a count n; the collection and array constructors pass 0
   * here.
   */
  public UIElementList(long n) {
    this(EngineJNI.new_UIElementList__SWIG_1(n), true);
  }

  @Override
  public int size() {
    return EngineJNI.UIElementList_size(nativePtr, this);
  }

  public long capacity() {
    return EngineJNI.UIElementList_capacity(nativePtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        EngineJNI.delete_UIElementList(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Adopts an existing native pointer, and cMemoryOwn decides whether delete frees it.
   */
  public UIElementList(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Null maps to 0, so a missing list can still be passed to native code.
   */
  public static long getCPtr(UIElementList obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
