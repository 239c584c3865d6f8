/*
 * Wraps a native string-to-string map that this object creates and always owns. set is its only
 * way to fill the map.
 */
package com.renlano.ar.android.sdk.internal;

public class StringMap {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Ownership is always true, so delete() or finalization frees the new map.
   */
  public StringMap() {
    long cPtr = EngineJNI.new_StringMap__SWIG_0();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Writes the pair straight into the native map; nothing is kept on the Java side.
   */
  public void set(String key, String value) {
    EngineJNI.StringMap_set(swigCPtr, this, key, value);
  }

}
