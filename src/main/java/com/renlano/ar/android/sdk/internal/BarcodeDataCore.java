/*
 * Gives a read-only view of a native barcode result. getValue and getFormat read its fields
 * through CallbacksJNI using the stored address, and delete frees the native object only when this
 * wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BarcodeDataCore {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BarcodeDataCore(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  // Ownership is cleared before freeing and the pointer is then zeroed, so repeated calls do
  // nothing.
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_BarcodeDataCore(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getValue() {
    return CallbacksJNI.BarcodeDataCore_value_get(swigCPtr, this);
  }

  public String getFormat() {
    return CallbacksJNI.BarcodeDataCore_format_get(swigCPtr, this);
  }

}
