/*
 * Wraps a native array of server environments. The no-argument constructor creates and owns a
 * fresh array, size reports its length, and get returns a non-owning view of one element.
 */
package com.renlano.ar.android.sdk.internal;

public class ServerEnvironmentArray {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ServerEnvironmentArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AppSupportJNI.delete_ServerEnvironmentArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    return AppSupportJNI.ServerEnvironmentArray_size(swigCPtr, this);
  }

  public void finalize() {
    delete();
  }

  /**
   * Passes ownership true, so this instance frees the array it created.
   */
  public ServerEnvironmentArray() {
    this(AppSupportJNI.new_ServerEnvironmentArray__SWIG_0(), true);
  }

  /**
   * The offset goes to native code with no bounds check in Java. Each call builds a new non-owning
   * wrapper, so deleting it leaves the array intact, and it depends on the array staying alive.
   */
  public ServerEnvironment get(int offset) {
    return new ServerEnvironment(AppSupportJNI.ServerEnvironmentArray_get(swigCPtr, this, offset), false);
  }

}
