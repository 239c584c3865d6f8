/*
 * Gives a read-only view of a native blipp record. Each getter passes the stored address and this
 * wrapper to a CallbacksJNI field reader and returns the value as is. Freeing happens in delete or
 * finalize, and only when swigCMemOwn is true.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BlippDataCore {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BlippDataCore(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  // Clearing the flag before the native delete and zeroing the pointer afterwards makes the method
  // safe to call again, including from finalize.
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_BlippDataCore(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  // Every getter passes the current swigCPtr unchanged, so after delete() it passes 0.
  public String getId() {
    return CallbacksJNI.BlippDataCore_id_get(swigCPtr, this);
  }

  public String getName() {
    return CallbacksJNI.BlippDataCore_name_get(swigCPtr, this);
  }

  public String getDisplayName() {
    return CallbacksJNI.BlippDataCore_displayName_get(swigCPtr, this);
  }

  // Width and height come back as plain native ints, with no conversion on the Java side.
  public int getWidth() {
    return CallbacksJNI.BlippDataCore_width_get(swigCPtr, this);
  }

  public int getHeight() {
    return CallbacksJNI.BlippDataCore_height_get(swigCPtr, this);
  }

  public String getMarkerId() {
    return CallbacksJNI.BlippDataCore_markerId_get(swigCPtr, this);
  }

  public String getMarkerName() {
    return CallbacksJNI.BlippDataCore_markerName_get(swigCPtr, this);
  }

  // Returns the tracking file address exactly as the native field holds it, with no parsing into a
  // URL object.
  public String getTrackingFileUrl() {
    return CallbacksJNI.BlippDataCore_trackingFileUrl_get(swigCPtr, this);
  }

  public String getAddress() {
    return CallbacksJNI.BlippDataCore_address_get(swigCPtr, this);
  }

  public String getSource() {
    return CallbacksJNI.BlippDataCore_source_get(swigCPtr, this);
  }

  public String getSourceAssociatedData() {
    return CallbacksJNI.BlippDataCore_sourceAssociatedData_get(swigCPtr, this);
  }

}
