/*
 * Wraps a native serialiser that saves a lens item, loads one back and clears its stored state,
 * each through RenlanoAppCoreJNI with this object's pointer.
 */
package com.renlano.ar.android.app.internal;

public class LensSerialiser {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public LensSerialiser() {
    long cPtr = RenlanoAppCoreJNI.new_LensSerialiser();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RenlanoAppCoreJNI.delete_LensSerialiser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void clear() {
    RenlanoAppCoreJNI.LensSerialiser_clear(swigCPtr, this);
  }

  public void save(LensBlipp b) {
    RenlanoAppCoreJNI.LensSerialiser_save(swigCPtr, this, LensBlipp.getCPtr(b), b);
  }

  /**
   * The loaded item is returned as an owning wrapper, so it is freed with that wrapper, not with
   * the serialiser.
   */
  public LensBlipp load() {
    return new LensBlipp(RenlanoAppCoreJNI.LensSerialiser_load(swigCPtr, this), true);
  }

}
