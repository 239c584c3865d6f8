/*
 * Holds a native header pointer and frees it at most once, only when owned, then zeroes the
 * pointer so repeat or finalizer calls do nothing.
 */
package com.renlano.ar.android.sdk.internal.analytics;

public class BE_ANALYTICS_HEADERS {
  public transient long nativePointer;
  public transient boolean ownsNativeMemory;

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (ownsNativeMemory) {
        ownsNativeMemory = false;
        AnalyticsEventsJNI.delete_BE_ANALYTICS_HEADERS(nativePointer);
      }

      nativePointer = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
