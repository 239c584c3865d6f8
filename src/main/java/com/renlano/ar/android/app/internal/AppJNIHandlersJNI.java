/*
 * Native bindings for a credentials handler, plus two static entry points that native code uses to
 * call back into a Java JNICredentialsHandler.
 */
package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.OAuth2Credential;

public class AppJNIHandlersJNI {
	public final static native boolean JNICredentialsHandler_hasInstance();
	public final static native long JNICredentialsHandler_instanceNative();
	public final static native void JNICredentialsHandler_setInstanceNative(long jarg1, JNICredentialsHandler jarg1_);
	public final static native void JNICredentialsHandler_change_ownership(JNICredentialsHandler obj, long cptr, boolean take_or_release);
	public final static native void JNICredentialsHandler_director_connect(JNICredentialsHandler obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native long JNICredentialsHandler_getCredential(long jarg1, JNICredentialsHandler jarg1_, String jarg2);
	public final static native void JNICredentialsHandler_removeStoredCredentials(long jarg1, JNICredentialsHandler jarg1_, String jarg2);
	public final static native void delete_JNICredentialsHandler(long jarg1);
	public final static native long new_JNICredentialsHandler();
	public final static native void JNICredentialsHandler_destroyNative();
	static {
		swig_module_init();
	}
	public final static native void swig_module_init();

	/**
	 * Calls the handler's getCredential and gives native code the raw pointer of the returned
	 * OAuth2Credential, not the Java object.
	 */
	public static long SwigDirector_JNICredentialsHandler_getCredential(JNICredentialsHandler self, String url) {
		return OAuth2Credential.getCPtr(self.getCredential(url));
	}
	public static void SwigDirector_JNICredentialsHandler_removeStoredCredentials(JNICredentialsHandler self, String url) {
		self.removeStoredCredentials(url);
	}
}
