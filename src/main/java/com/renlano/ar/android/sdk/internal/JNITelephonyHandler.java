/*
 * Implements TelephonyHandler by passing phone-call and SMS requests, together with its native
 * address and itself, to CallbacksJNI. The no-argument constructor creates, owns and connects a
 * native object; delete frees that object only while it is owned and zeroes cPtr either way.
 */
package com.renlano.ar.android.sdk.internal;

public class JNITelephonyHandler implements TelephonyHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;

  public JNITelephonyHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNITelephonyHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_JNITelephonyHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both the Java flag and the native side's ownership record are switched off, so the native
   * object outlives this wrapper.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CallbacksJNI.JNITelephonyHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CallbacksJNI.JNITelephonyHandler_change_ownership(this, cPtr, true);
  }

  public JNITelephonyHandler() {
    this(CallbacksJNI.new_JNITelephonyHandler(), true);
    CallbacksJNI.JNITelephonyHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  /**
   * Runs on collection; the native object is freed only if this wrapper still owns it.
   */
  @Override
  public void finalize() {
    delete();
  }

  public void makePhoneCall(String name, String number) {
    CallbacksJNI.JNITelephonyHandler_makePhoneCall(cPtr, this, name, number);
  }

  public void sendSMS(String number, String smstext) {
    CallbacksJNI.JNITelephonyHandler_sendSMS(cPtr, this, number, smstext);
  }

  public boolean isNativePtrValid() {
    return cPtr != 0;
  }

}
