/*
 * Gives Java access to a native settings store that holds string name/value pairs: write and both
 * read overloads pass the native address and this object to JNIHandlersJNI. Like the other
 * handlers, it keeps one shared instance in currentInstance. setInstance replaces that instance,
 * destroying the previous native and Java instance before registering the new address. delete
 * frees the native object only when this wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

public class JNISettingsHandler {
  public transient long cPtr;
  public transient boolean swigCMemOwn;
  public static JNISettingsHandler currentInstance;

  public JNISettingsHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNISettingsHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Because the method is synchronized, an explicit delete and a finalize-driven delete cannot
   * both see the owned flag set and free the object twice.
   */
  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNISettingsHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    JNIHandlersJNI.JNISettingsHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JNIHandlersJNI.JNISettingsHandler_change_ownership(this, cPtr, true);
  }

  public JNISettingsHandler() {
    this(JNIHandlersJNI.new_JNISettingsHandler(), true);
    JNIHandlersJNI.JNISettingsHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public static void destroyNative() { JNIHandlersJNI.JNISettingsHandler_destroyNative(); }

  public static void setInstanceNative(JNISettingsHandler object) { JNIHandlersJNI.JNISettingsHandler_setInstanceNative(getCPtr(object), object); }

  public static JNISettingsHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNISettingsHandler_instanceNative();
    return (cPtr == 0) ? null : new JNISettingsHandler(cPtr, false);
  }

  public static boolean hasInstance() { return JNIHandlersJNI.JNISettingsHandler_hasInstance(); }

  public static void destroy() {
    // Native teardown comes first; the Java wrapper in currentInstance is then deleted, which
    // frees its native object only if it owned it.
    destroyNative();

    if (currentInstance != null) {
      currentInstance.delete();
      currentInstance = null;
    }
  }

  public static void setInstance(JNISettingsHandler object) {
    JNISettingsHandler.destroy();
    currentInstance = object;
    setInstanceNative(currentInstance);
  }

  @SuppressWarnings("unchecked")
  public static <T extends JNISettingsHandler> T instance() { return (T)currentInstance; }

  @Override
  public void finalize() {
    delete();
  }

  public void write(String name, String value) {
    JNIHandlersJNI.JNISettingsHandler_write(cPtr, this, name, value);
  }

  public String read(String name, String dft) {
    // The overload with a default value calls the _SWIG_1 native entry; native code decides how
    // dft is used.
    return JNIHandlersJNI.JNISettingsHandler_read__SWIG_1(cPtr, this, name, dft);
  }

  public String read(String name) {
    // The single-argument overload calls the separate _SWIG_0 native entry.
    return JNIHandlersJNI.JNISettingsHandler_read__SWIG_0(cPtr, this, name);
  }

}
