/*
 * Presents a native list of listeners as a java.util.List, forwarding size, get, set, clear,
 * isEmpty and removeRange to CallbacksJNI through one handle. add is not overridden, so
 * AbstractList's add throws UnsupportedOperationException.
 */
package com.renlano.ar.android.app.internal;

import java.util.AbstractList;

public class AppUIListenerList extends AbstractList<JNIAppUIListener> {
	public transient long nativeHandle;

	public transient boolean memOwn = true;

	public AppUIListenerList() {
		super();
		nativeHandle = CallbacksJNI.new_AppUIListenerList__SWIG_0();
	}

	/**
	 * Only an owning list deletes its native list; the handle is then zeroed, so a later call from
	 * finalize does nothing.
	 */
	public synchronized void release() {
		if (nativeHandle != 0) {
			if (memOwn) {
				memOwn = false;
				CallbacksJNI.delete_AppUIListenerList(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	public void clear() {
		CallbacksJNI.AppUIListenerList_clear(nativeHandle, this);
	}

	@Override
	public void finalize() {
		release();
	}

	@Override
	public boolean isEmpty() {
		return CallbacksJNI.AppUIListenerList_isEmpty(nativeHandle, this);
	}

	public void removeRange(int i, int j) {
		CallbacksJNI.AppUIListenerList_removeRange(nativeHandle, this, i, j);
	}

	public int size() {
		return CallbacksJNI.AppUIListenerList_size(nativeHandle, this);
	}

	@Override
	public JNIAppUIListener get(int i) {
		return getListenerAt(i);
	}
	
	/**
	 * Each call wraps the native element in a new non-owning JNIAppUIListener; a zero pointer gives
	 * null.
	 */
	public JNIAppUIListener getListenerAt(int i) {
		final long m = CallbacksJNI.AppUIListenerList_get_impl(nativeHandle, this, i);
		return (m == 0) ? null : new JNIAppUIListener(m, false);
	}

	/**
	 * The result is wrapped as owning (true), unlike get, which wraps its result as non-owning; a
	 * zero result gives null.
	 */
	public JNIAppUIListener set(int i, JNIAppUIListener appUIListener) {
		final long m = CallbacksJNI.AppUIListenerList_set(
				nativeHandle, this, i, 
				JNIAppUIListener.getCPtr(appUIListener), appUIListener);
		return (m == 0) ? null : new JNIAppUIListener(m, true);
	}
}
