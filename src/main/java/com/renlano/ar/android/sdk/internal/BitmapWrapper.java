/*
 * Wraps a native object that yields a platform bitmap, reading it through BitmapWrapperModuleJNI
 * with the stored address and freeing the native side in delete only when owned.
 */
package com.renlano.ar.android.sdk.internal;

import android.graphics.Bitmap;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BitmapWrapper {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BitmapWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BitmapWrapperModuleJNI.delete_BitmapWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Object getBitmapObject() {
    return BitmapWrapperModuleJNI.BitmapWrapper_getBitmapObject(swigCPtr, this);
  }

  // The cast passes a null result through, but throws ClassCastException if the native object is
  // not a Bitmap.
  public Bitmap getBitmap() {
    return (Bitmap)getBitmapObject();
  }

}
