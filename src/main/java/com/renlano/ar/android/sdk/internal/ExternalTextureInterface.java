/*
 * Wraps a native external texture object so Java can call it and, through a subclass, supply its
 * behavior to native code. The no-argument constructor creates the native object and links it back
 * to this instance. The getClass checks route calls from a subclass to separate entry points, and
 * delete, finalize and the ownership methods decide whether Java frees the native object.
 */
package com.renlano.ar.android.sdk.internal;

public class ExternalTextureInterface {
  public transient long cPtr;
  public transient boolean memOwn;

  public ExternalTextureInterface(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(ExternalTextureInterface obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        VideoTexturePlayerModuleJNI.delete_ExternalTextureInterface(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void getTextureShaderTransformMatrix(float[] mat) {
    // Writes the transform into mat; an exact instance uses the regular entry, a subclass the
    // explicit one, so native base behavior runs instead of dispatching back to an override.
    if (getClass() == ExternalTextureInterface.class) VideoTexturePlayerModuleJNI.ExternalTextureInterface_getTextureShaderTransformMatrix(cPtr, this, mat); else VideoTexturePlayerModuleJNI.ExternalTextureInterface_getTextureShaderTransformMatrixSwigExplicitExternalTextureInterface(cPtr, this, mat);
  }

  public void releaseFromCpp() {
    if (getClass() == ExternalTextureInterface.class) VideoTexturePlayerModuleJNI.ExternalTextureInterface_releaseFromCpp(cPtr, this); else VideoTexturePlayerModuleJNI.ExternalTextureInterface_releaseFromCppSwigExplicitExternalTextureInterface(cPtr, this);
  }

  /**
   * Clears memOwn first so delete only zeroes cPtr and leaves the native object alive.
   */
  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    VideoTexturePlayerModuleJNI.ExternalTextureInterface_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    VideoTexturePlayerModuleJNI.ExternalTextureInterface_change_ownership(this, this.cPtr, true);
  }

  public ExternalTextureInterface() {
    this(VideoTexturePlayerModuleJNI.new_ExternalTextureInterface(), true);
    // Linking needs cPtr, so it must follow the this call; the final true is the weak-global flag.
    VideoTexturePlayerModuleJNI.ExternalTextureInterface_director_connect(this, cPtr, memOwn, true);
  }

}
