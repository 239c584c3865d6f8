/*
 * Relays detection outcomes to a native listener: either a list of detected entities or a reason
 * nothing was found. Both calls pass cPtr and this; once delete has run, cPtr is 0.
 */
package com.renlano.ar.android.sdk.internal;

/**
 * JNI Listener used by the sdk to notify if an entity has been detected.
 * Send the list of entities detected to the sdk implementation
 */
public class JNIDetectionListener implements DetectionListener {
  public transient long cPtr;
  public transient boolean memOwn;

  public JNIDetectionListener(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIDetectionListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_JNIDetectionListener(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public boolean isNativePtrValid() {
    return (cPtr != 0);
  }

  public void onDetectionNoResults(DetectReason reason) {
    // reason must be non-null because its integer code is what crosses to native code.
    CallbacksJNI.JNIDetectionListener_onDetectionNoResults(cPtr, this, reason.swigValue());
  }

  public void onDetectionResults(DetectionEntityList results) {
    // The list goes as its native address from DetectionEntityList.getCPtr along with the object
    // itself.
    CallbacksJNI.JNIDetectionListener_onDetectionResults(cPtr, this, DetectionEntityList.getCPtr(results), results);
  }

  public void swigDirectorDisconnect() {
    this.memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.memOwn = false;
    CallbacksJNI.JNIDetectionListener_change_ownership(this, this.cPtr, false);
  }

  public void swigTakeOwnership() {
    this.memOwn = true;
    CallbacksJNI.JNIDetectionListener_change_ownership(this, this.cPtr, true);
  }

  public JNIDetectionListener() {
    this(CallbacksJNI.new_JNIDetectionListener(), true);
    // Linking follows the this call, which has already set cPtr and set memOwn to true.
    CallbacksJNI.JNIDetectionListener_director_connect(this, cPtr, memOwn, true);
  }

}
