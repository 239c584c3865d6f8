/*
 * Wraps a native user profile authenticator given by pointer, since no constructor here creates
 * one. delete frees it only when the wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

public class UserProfileAuthenticator {
  public transient long nativePtr;
  public transient boolean memOwn;

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        AppSupportJNI.delete_UserProfileAuthenticator(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public UserProfileAuthenticator(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
}
