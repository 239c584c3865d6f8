/*
 * Native functions for bitmap wrappers and extractors; BitmapExtractor_GetBitmapWrapper takes a
 * ShareAsset and returns a raw address.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BitmapWrapperModuleJNI {
  public final static native void delete_BitmapExtractor(long jarg1);
  public final static native long BitmapExtractor_GetBitmapWrapper(long jarg1, ShareAsset jarg1_);
  public final static native void delete_BitmapWrapper(long jarg1);
  public final static native Object BitmapWrapper_getBitmapObject(long jarg1, BitmapWrapper jarg1_);
}
