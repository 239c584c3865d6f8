/*
 * Static native entry points that delete an SDKFactory handle and fetch the core and client
 * handles as longs.
 */
package com.renlano.ar.android.sdk;

public class SDKFactoryNativeJNI {

  public final static native void delete_SDKFactory(long jarg1);
  public final static native long SDKFactory_getNativeSDKCore();
  public final static native long SDKFactory_getNativeSDKClient();

}
