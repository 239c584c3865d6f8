/*
 * Caches one shared AppCore built from a native handle, and separately wraps its own native
 * factory object, which is freed through release or finalize.
 */
package com.renlano.ar.android.app.internal;

public class AppFactory {
	public transient long nativeHandle;

	public transient boolean memOwn;

	public AppFactory() {
		final long handle = RenlanoAppCoreJNI.new_AppFactory();
		this.memOwn = true;
		this.nativeHandle = handle;
	}

	/**
	 * Native code is asked only while the cache is null; a zero handle leaves it null, so the next
	 * call asks again.
	 */
	public static AppCore getNativeAppCore() {
		if (sharedAppCore == null) {
			final long appCore = RenlanoAppCoreJNI.AppFactory_getNativeAppCore();
			AppFactory.sharedAppCore = (appCore == 0) ? null : new AppCore(appCore, true);
		}

		return AppFactory.sharedAppCore;
	}

	public static boolean hasAppCore() {
		return getNativeAppCore() != null;
	}

	public synchronized void release() {
		if (nativeHandle != 0) {
			if (memOwn) {
				memOwn = false;
				RenlanoAppCoreJNI.delete_AppFactory(nativeHandle);
			}
			nativeHandle = 0;
		}
	}

	@Override
	public void finalize() {
		release();
	}

	public static AppCore sharedAppCore;
}
