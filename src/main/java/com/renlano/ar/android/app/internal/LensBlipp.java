/*
 * Wraps a native lens item record and reads its address, name, version and version type fields and
 * its validity check through CallbacksJNI; the no-argument constructor creates and owns an empty
 * native record.
 */
package com.renlano.ar.android.app.internal;

public class LensBlipp {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public LensBlipp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LensBlipp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A wrapper taken from a LensBlippList element does not own it, so delete then only clears the
   * pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_LensBlipp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getBlippAddress() {
    return CallbacksJNI.LensBlipp_blippAddress_get(swigCPtr, this);
  }

  public String getName() {
    return CallbacksJNI.LensBlipp_name_get(swigCPtr, this);
  }

  public String getVersion() {
    return CallbacksJNI.LensBlipp_version_get(swigCPtr, this);
  }

  public String getVersionType() {
    return CallbacksJNI.LensBlipp_versionType_get(swigCPtr, this);
  }

  public boolean isValid() {
    return CallbacksJNI.LensBlipp_isValid(swigCPtr, this);
  }

  public LensBlipp() {
    this(CallbacksJNI.new_LensBlipp__SWIG_0(), true);
  }

}
