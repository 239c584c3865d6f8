/*
 * Reads and writes fields of a native settings object through AppSupportJNI, using the stored
 * address. Address, marker id, source and source data can be both set and read back.
 * fetchLatestVersion and waitForTrackingLock can only be set from Java. The no-argument
 * constructor creates and owns a new native object, while the two-argument one wraps an existing
 * address with the ownership given.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * Native-backed settings used when triggering a blipp.
 */
public class BlippTriggerSettings {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BlippTriggerSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the address is zeroed after, so later calls,
   * including from finalize, free nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_BlippTriggerSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each setter writes straight into the native object; the Java side keeps no copy, so reads
   * always come back from native code.
   */
  public void setAddress(String value) {
    AppSupportJNI.BlippTriggerSettings_address_set(swigCPtr, this, value);
  }

  public String getAddress() {
    return AppSupportJNI.BlippTriggerSettings_address_get(swigCPtr, this);
  }

  public void setMarkerId(String value) {
    AppSupportJNI.BlippTriggerSettings_markerId_set(swigCPtr, this, value);
  }

  public String getMarkerId() {
    return AppSupportJNI.BlippTriggerSettings_markerId_get(swigCPtr, this);
  }

  public void setSource(String value) {
    AppSupportJNI.BlippTriggerSettings_source_set(swigCPtr, this, value);
  }

  public String getSource() {
    return AppSupportJNI.BlippTriggerSettings_source_get(swigCPtr, this);
  }

  public void setSourceAssociatedData(String value) {
    AppSupportJNI.BlippTriggerSettings_sourceAssociatedData_set(swigCPtr, this, value);
  }

  public String getSourceAssociatedData() {
    return AppSupportJNI.BlippTriggerSettings_sourceAssociatedData_get(swigCPtr, this);
  }

  /**
   * There is no matching getter, so this value cannot be read back through this class.
   */
  public void setFetchLatestVersion(boolean value) {
    AppSupportJNI.BlippTriggerSettings_fetchLatestVersion_set(swigCPtr, this, value);
  }

  public void setWaitForTrackingLock(boolean value) {
    AppSupportJNI.BlippTriggerSettings_waitForTrackingLock_set(swigCPtr, this, value);
  }

  /**
   * Builds a fresh native settings object owned by this wrapper, for callers that have no existing
   * address.
   */
  public BlippTriggerSettings() {
    long cPtr = AppSupportJNI.new_BlippTriggerSettings();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }


}
