/*
 * Mirrors a native app-navigation handler in Java: the wrapper keeps a native address and a flag
 * that tells whether Java owns it, and both navigation methods hand that address and the object to
 * JNIHandlersJNI. One shared instance is tracked in currentInstance. setInstance calls destroy
 * first, then passes the new address to native code, and hasInstance asks the native side rather
 * than checking currentInstance.
 */
package com.renlano.ar.android.sdk.internal;

public class JNISDKAppNavigationHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;
  public static JNISDKAppNavigationHandler currentInstance;

  /**
   * instanceNative calls this with cMemoryOwn false, so the resulting wrapper borrows the native
   * object instead of freeing it.
   */
  public JNISDKAppNavigationHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNISDKAppNavigationHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNISDKAppNavigationHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * delete runs with ownership already off, so only the address is cleared.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JNIHandlersJNI.JNISDKAppNavigationHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JNIHandlersJNI.JNISDKAppNavigationHandler_change_ownership(this, cPtr, true);
  }

  /**
   * The native object is created and owned here, then connected back to this Java object so native
   * code can reach it.
   */
  public JNISDKAppNavigationHandler() {
    this(JNIHandlersJNI.new_JNISDKAppNavigationHandler(), true);
    JNIHandlersJNI.JNISDKAppNavigationHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public static void destroyNative() { JNIHandlersJNI.JNISDKAppNavigationHandler_destroyNative(); }

  public static void setInstanceNative(JNISDKAppNavigationHandler object) { JNIHandlersJNI.JNISDKAppNavigationHandler_setInstanceNative(getCPtr(object), object); }

  public static JNISDKAppNavigationHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNISDKAppNavigationHandler_instanceNative();
    return (cPtr == 0) ? null : new JNISDKAppNavigationHandler(cPtr, false);
  }

  public static boolean hasInstance() { return JNIHandlersJNI.JNISDKAppNavigationHandler_hasInstance(); }

  public static void destroy() {
    destroyNative();

    if (currentInstance != null) {
      currentInstance.delete();
      currentInstance = null;
    }
  }

  public static void setInstance(JNISDKAppNavigationHandler object) {
    JNISDKAppNavigationHandler.destroy();
    currentInstance = object;
    setInstanceNative(currentInstance);
  }

  @SuppressWarnings("unchecked")
  public static <T extends JNISDKAppNavigationHandler> T instance() { return (T)currentInstance; }

  @Override
  public void finalize() {
    delete();
  }

  public void onBackButtonPressed() {
    JNIHandlersJNI.JNISDKAppNavigationHandler_onBackButtonPressed(cPtr, this);
  }

  /**
   * Every argument is passed through unchanged; the Java side does no range checks or conversions.
   */
  public void addToCalendar(String title, int startDate, int endDate, float alarmInMinutes, int flags, String notes, boolean allDay) {
    JNIHandlersJNI.JNISDKAppNavigationHandler_addToCalendar(cPtr, this, title, startDate, endDate, alarmInMinutes, flags, notes, allDay);
  }

}
