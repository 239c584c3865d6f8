package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class IntList extends AbstractList<Integer> {
  public transient long cPtr;
  /**
   * Lists built by the no-argument constructor own their native storage by default.
   */
  public transient boolean memOwn = true;

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        EngineJNI.delete_IntList(cPtr);
      }
      cPtr = 0;
    }
  }

  public IntList() {
    cPtr = EngineJNI.new_IntList__SWIG_0();
  }

  @Override
  public void clear() {
    EngineJNI.IntList_clear(cPtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean isEmpty() {
    return EngineJNI.IntList_isEmpty(cPtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    EngineJNI.IntList_removeRange(cPtr, this, fromIndex, toIndex);
  }

  @Override
  public int size() {
    return EngineJNI.IntList_size(cPtr, this);
  }

  /**
   * Index checking, if any, happens on the native side; nothing is validated in Java.
   */
  public int getImpl(int index) {
    return EngineJNI.IntList_get_impl(cPtr, this, index);
  }

  /**
     * Returns the element at the given position, read from the native list.
     * @param index Position of the element to be retrieved
     * @return The requested element
     */
    @Override
    public Integer get(int index)
    {
        // Each read crosses JNI and boxes the int, so iteration costs one native call per element.
        return getImpl(index);
    }
}
