/*
 * Wraps a native list of listener objects as a java.util.List whose reads and writes all go
 * through CallbacksJNI. The only constructor builds a new native list, and memOwn starts true, so
 * this wrapper owns it until delete() or finalization.
 */
package com.renlano.ar.android.sdk.internal;

import java.util.AbstractList;

public class UIElementListenerList extends AbstractList<JNIUIElementListener> {
  public transient long nativePtr;
  public transient boolean memOwn = true;

  public UIElementListenerList() {
    nativePtr = CallbacksJNI.new_UIElementListenerList__SWIG_0();
  }

  @Override
  public void clear() {
    CallbacksJNI.UIElementListenerList_clear(nativePtr, this);
  }

  @Override
  public JNIUIElementListener get(int index) {
    return getListenerAt(index);
  }

  /**
   * Each call wraps the native element in a new non-owning object; a zero pointer yields null.
   */
  public JNIUIElementListener getListenerAt(int index) {
    long cPtr = CallbacksJNI.UIElementListenerList_get_impl(nativePtr, this, index);
    return (cPtr == 0) ? null : new JNIUIElementListener(cPtr, false);
  }

  @Override
  public JNIUIElementListener set(int index, JNIUIElementListener e) {
    long cPtr = CallbacksJNI.UIElementListenerList_set(nativePtr, this, index, JNIUIElementListener.getCPtr(e), e);
    // The wrapper returned from set owns its pointer, unlike the non-owning ones from
    // getListenerAt, so freeing it also frees that native element.
    return (cPtr == 0) ? null : new JNIUIElementListener(cPtr, true);
  }

  @Override
  public boolean isEmpty() {
    return CallbacksJNI.UIElementListenerList_isEmpty(nativePtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    CallbacksJNI.UIElementListenerList_removeRange(nativePtr, this, fromIndex, toIndex);
  }

  @Override
  public int size() {
    return CallbacksJNI.UIElementListenerList_size(nativePtr, this);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      // memOwn is cleared before the native delete, so repeated calls from user code and finalize
      // free the list only once.
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_UIElementListenerList(nativePtr);
      }
      nativePtr = 0;
    }
  }
}
