/*
 * Wraps a native location manager behind a static singleton that is mirrored on the native side.
 * It forwards region and code updates and reads or writes a latitude/longitude pair through
 * JNIHandlersJNI. setInstance runs destroy first, which tears down the native instance and deletes
 * the previous Java one, and then stores and registers the new one. instanceNative returns a
 * non-owning wrapper, and the owned flag decides whether delete frees native memory.
 */
package com.renlano.ar.android.sdk.internal;

public class JNILocationManager {
  public transient long cPtr;
  public transient boolean owned;
  
  public JNILocationManager(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNILocationManager obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Drops ownership before delete, so the native manager stays allocated.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    JNIHandlersJNI.JNILocationManager_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    JNIHandlersJNI.JNILocationManager_change_ownership(this, cPtr, true);
  }

  /**
   * Synchronized; frees native memory at most once, and only when owned, then zeroes cPtr.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        JNIHandlersJNI.delete_JNILocationManager(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Unchecked cast; a mismatched T fails only where the caller assigns the result.
   */
  public static <T extends JNILocationManager> T instance() {
    return (T)instance;
  }

  public static JNILocationManager instanceNative() {
    long cPtr = JNIHandlersJNI.JNILocationManager_instanceNative();
    // Each call builds a new wrapper with owned false, and returns null when no native instance
    // exists.
    return (cPtr == 0) ? null : new JNILocationManager(cPtr, false);
  }

  public static boolean hasInstance() {
    return JNIHandlersJNI.JNILocationManager_hasInstance();
  }

  public static JNILocationManager instance;

  public static void setInstance(JNILocationManager instance) {
    // Calling destroy before the assignment keeps it from deleting the new instance; passing null
    // registers address 0.
    destroy();
    JNILocationManager.instance = instance;
    setInstanceNative(instance);
  }

  public static void destroy() {
    // Native teardown runs before the old Java instance is deleted, which frees its object only if
    // it still owns it.
    destroyNative();
    if (JNILocationManager.instance != null) {
      JNILocationManager.instance.delete();
      JNILocationManager.instance = null;
    }
  }

  public static void setInstanceNative(JNILocationManager instance) {
    JNIHandlersJNI.JNILocationManager_setInstanceNative(JNILocationManager.getCPtr(instance), instance);
  }

  public JNILocationManager() {
    this(JNIHandlersJNI.new_JNILocationManager(), true);
    // Allocates an owned native manager and connects it back to this Java object.
    JNIHandlersJNI.JNILocationManager_director_connect(this, cPtr, owned, true);
  }

  public void handleRegionSet(String region) {
    // The region string is passed through unchanged; any interpretation happens on the native
    // side.
    JNIHandlersJNI.JNILocationManager_handleRegionSet(cPtr, this, region);
  }

  public void handleCodeSet(String code) {
    JNIHandlersJNI.JNILocationManager_handleCodeSet(cPtr, this, code);
  }

  public double latitude() {
    return JNIHandlersJNI.JNILocationManager_latitude(cPtr, this);
  }

  public double longitude() {
    return JNIHandlersJNI.JNILocationManager_longitude(cPtr, this);
  }

  public void setLatitude(double latitude) {
    // Stored in native memory at once, so latitude reads back this value.
    JNIHandlersJNI.JNILocationManager_setLatitude(cPtr, this, latitude);
  }

  public void setLongitude(double longitude) {
    JNIHandlersJNI.JNILocationManager_setLongitude(cPtr, this, longitude);
  }

  public static void destroyNative() {
    JNIHandlersJNI.JNILocationManager_destroyNative();
  }

  @Override
  public void finalize() {
    delete();
  }

}
