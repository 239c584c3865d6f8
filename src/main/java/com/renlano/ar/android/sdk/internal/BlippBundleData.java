/*
 * Holds only a native address and an ownership flag; with no constructor, both start as 0 and
 * false, so delete does nothing until they are set.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings("JniMissingFunction")
public class BlippBundleData {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_BlippBundleData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
