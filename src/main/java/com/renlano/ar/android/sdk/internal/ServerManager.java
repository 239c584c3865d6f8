/*
 * Holds a native configuration pointer and frees the native object, only when owned, on delete or
 * finalization.
 */
package com.renlano.ar.android.sdk.internal;

public class ServerManager {
  public static class ServiceConfiguration {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AppSupportJNI.delete_ServerManager_ServiceConfiguration(swigCPtr);
        }
        // Zeroing the pointer makes later delete calls no-ops.
        swigCPtr = 0;
      }
    }

    public void finalize() {
      delete();
    }

  }
}
