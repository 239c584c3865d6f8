/*
 * Implements LocationHandler by forwarding location-search and reverse-geocode requests to
 * CallbacksJNI with the native address and this object. delete frees the native handler only while
 * owned and always zeroes cPtr, which isNativePtrValid reports.
 */
package com.renlano.ar.android.sdk.internal;

public class JNILocationHandler implements LocationHandler {
  public transient long cPtr;
  public transient boolean owned;
  
  public JNILocationHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNILocationHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Owned is cleared first, so the native handler survives and only this wrapper's address is
   * dropped.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    CallbacksJNI.JNILocationHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    CallbacksJNI.JNILocationHandler_change_ownership(this, cPtr, true);
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        CallbacksJNI.delete_JNILocationHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void startLocationSearch(LocationSearchMode locationSearchMode) {
    // The mode crosses as its getValue result, so a null mode throws NullPointerException before
    // the native call.
    CallbacksJNI.JNILocationHandler_startLocationSearch(cPtr, this, locationSearchMode.getValue());
  }

  @Override
  public void suspendLocationSearch() {
    CallbacksJNI.JNILocationHandler_suspendLocationSearch(cPtr, this);
  }

  @Override
  public void resumeLocationSearch() {
    CallbacksJNI.JNILocationHandler_resumeLocationSearch(cPtr, this);
  }

  @Override
  public void startReverseGeocode(float latitude, float longitude, String language) {
    // Coordinates are floats here, unlike the double getters of the lat/lon wrappers, and they are
    // passed without conversion.
    CallbacksJNI.JNILocationHandler_startReverseGeocode(cPtr, this, latitude, longitude, language);
  }

  @Override
  public void finalize() {
    delete();
  }

  public JNILocationHandler() {
    this(CallbacksJNI.new_JNILocationHandler(), true);
    // Builds an owned native handler and links it to this object via director_connect.
    CallbacksJNI.JNILocationHandler_director_connect(this, cPtr, owned, true);
  }

  public boolean isNativePtrValid() {
    // Returns false once delete or swigDirectorDisconnect has zeroed cPtr.
    return (cPtr != 0);
  }

}
