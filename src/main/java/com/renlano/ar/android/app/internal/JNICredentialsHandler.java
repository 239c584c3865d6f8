/*
 * Keeps one credentials handler as a process-wide singleton, held both in the static
 * sLocalInstance field and on the native side, and wraps native calls that fetch or remove stored
 * OAuth2 credentials by an authentication id. setInstance is the way to replace it: destroy first
 * clears the native singleton, then deletes and forgets the local one, and only then is the new
 * value stored and registered natively.
 */
package com.renlano.ar.android.app.internal;

import com.renlano.ar.android.sdk.internal.OAuth2Credential;

public class JNICredentialsHandler {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public JNICredentialsHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static void destroy() {
    destroyNative();

    JNICredentialsHandler instance = instance();

    if (instance != null) {
      instance.delete();
      sLocalInstance = null;
    }
  }

  public static void destroyNative() {
    AppJNIHandlersJNI.JNICredentialsHandler_destroyNative();
  }

  public static long getCPtr(JNICredentialsHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static boolean hasInstance() {
    return AppJNIHandlersJNI.JNICredentialsHandler_hasInstance();
  }

  /**
   * Unchecked cast of the local singleton to the caller's type; a wrong type argument fails only
   * where the result is used, and null comes back before any setInstance.
   */
  public static <T extends JNICredentialsHandler> T instance() {
    return (T)sLocalInstance;
  }

  /**
   * Builds a fresh non-owning wrapper around the native singleton, or returns null when native
   * reports 0; deleting that wrapper never frees the native handler.
   */
  public static JNICredentialsHandler instanceNative() {
    long cPtr = AppJNIHandlersJNI.JNICredentialsHandler_instanceNative();
    return (cPtr == 0) ? null : new JNICredentialsHandler(cPtr, false);
  }

  public static void setInstance(JNICredentialsHandler value) {
    destroy();
    sLocalInstance = value;
    setInstanceNative(value);
  }

  public static void setInstanceNative(JNICredentialsHandler value) {
    AppJNIHandlersJNI.JNICredentialsHandler_setInstanceNative(getCPtr(value), value);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppJNIHandlersJNI.delete_JNICredentialsHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The returned credential owns its native object; null means native returned 0.
   */
  public OAuth2Credential getCredential(String authID) {
    long cPtr = AppJNIHandlersJNI.JNICredentialsHandler_getCredential(swigCPtr, this, authID);
    return (cPtr == 0) ? null : new OAuth2Credential(cPtr, true);
  }

  public void removeStoredCredentials(String authID) {
    AppJNIHandlersJNI.JNICredentialsHandler_removeStoredCredentials(swigCPtr, this, authID);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AppJNIHandlersJNI.JNICredentialsHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AppJNIHandlersJNI.JNICredentialsHandler_change_ownership(this, swigCPtr, true);
  }

  public JNICredentialsHandler() {
    this(AppJNIHandlersJNI.new_JNICredentialsHandler(), true);
    AppJNIHandlersJNI.JNICredentialsHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static JNICredentialsHandler sLocalInstance = null;

}
