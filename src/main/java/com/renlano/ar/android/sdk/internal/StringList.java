/*
 * Presents a native list of strings as a java.util.List. AbstractList builds iteration and views
 * on size and get, while each operation goes to EngineJNI. Constructors can adopt a pointer,
 * create an empty list, create one from a count, or copy a Java array. Appending goes through
 * pushBack, because add is not overridden and AbstractList's add throws
 * UnsupportedOperationException.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class StringList extends AbstractList<String> {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public StringList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to zero, so callers can pass an absent list to native functions.
   */
  public static long getCPtr(StringList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_StringList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    EngineJNI.StringList_clear(swigCPtr, this);
  }

  /**
   * Routes to getImpl, which reads the element from the native list with no range check in Java.
   */
  public String get(int index) {
    return getImpl(index);
  }

  public boolean isEmpty() {
    return EngineJNI.StringList_isEmpty(swigCPtr, this);
  }

  /**
   * A public override of AbstractList's protected removeRange that removes in native code instead
   * of through an iterator loop.
   */
  public void removeRange(int fromIndex, int toIndex) {
    EngineJNI.StringList_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return EngineJNI.StringList_size(swigCPtr, this);
  }

  /**
   * Builds an owned empty list, reserves room for every element, then appends each in order. For
   * example, {"a","b"} gives size 2, and an empty array gives an empty list.
   */
  public StringList(String[] objs) {
    // Calls the count constructor with zero, so the native list starts with no elements.
    this(0L);
    reserve(objs.length);
    for (String element : objs)
      pushBack(element);
  }

  public StringList() {
    this(EngineJNI.new_StringList__SWIG_0(), true);
  }

  public void reserve(long n) {
    EngineJNI.StringList_reserve(swigCPtr, this, n);
  }

  public void pushBack(String x) {
    EngineJNI.StringList_push_back(swigCPtr, this, x);
  }

  /**
   * Creates an owned native list from the count n. The array constructor relies on this with n =
   * 0.
   */
  public StringList(long n) {
    this(EngineJNI.new_StringList__SWIG_1(n), true);
  }

  public String getImpl(int index) {
    return EngineJNI.StringList_get_impl(swigCPtr, this, index);
  }

  public String set(int index, String x) {
    return EngineJNI.StringList_set(swigCPtr, this, index, x);
  }

}
