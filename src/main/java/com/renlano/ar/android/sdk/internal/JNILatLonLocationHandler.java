/*
 * Wraps a native holder of a latitude/longitude pair behind a static singleton that is mirrored on
 * the native side. setInstance runs destroy first, which tears down the native instance and
 * deletes the previous Java one, and then stores and registers the replacement. The coordinate
 * getters and setters go straight to native memory through JNIHandlersJNI, so nothing is cached on
 * the Java side.
 */
package com.renlano.ar.android.sdk.internal;

public class JNILatLonLocationHandler {
  public transient long cPtr;
  public transient boolean owned;
  
  public JNILatLonLocationHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNILatLonLocationHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Leaves the native object allocated: owned is cleared before delete runs.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    JNIHandlersJNI.JNILatLonLocationHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    JNIHandlersJNI.JNILatLonLocationHandler_change_ownership(this, cPtr, true);
  }

  /**
   * Synchronized; repeated calls do nothing once cPtr is 0, and native memory is freed only when
   * owned.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        JNIHandlersJNI.delete_JNILatLonLocationHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Unchecked cast of the static field; a wrong T surfaces only at the caller's assignment.
   */
  public static <T extends JNILatLonLocationHandler> T instance() {
    return (T)instance;
  }

  public static JNILatLonLocationHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNILatLonLocationHandler_instanceNative();
    // Non-owning wrapper made fresh on each call; null when the native side holds no instance.
    return (cPtr == 0) ? null : new JNILatLonLocationHandler(cPtr, false);
  }

  public static boolean hasInstance() {
    return JNIHandlersJNI.JNILatLonLocationHandler_hasInstance();
  }

  public static JNILatLonLocationHandler instance;

  public static void setInstance(JNILatLonLocationHandler instance) {
    // destroy precedes the assignment so it cannot delete the new instance; null leaves no
    // instance and registers address 0.
    destroy();
    JNILatLonLocationHandler.instance = instance;
    setInstanceNative(instance);
  }

  public static void destroy() {
    // Native teardown first, then the old Java instance is deleted and the field cleared.
    destroyNative();
    if (JNILatLonLocationHandler.instance != null) {
      JNILatLonLocationHandler.instance.delete();
      JNILatLonLocationHandler.instance = null;
    }
  }

  public static void setInstanceNative(JNILatLonLocationHandler instance) {
    JNIHandlersJNI.JNILatLonLocationHandler_setInstanceNative(JNILatLonLocationHandler.getCPtr(instance), instance);
  }

  public JNILatLonLocationHandler() {
    this(JNIHandlersJNI.new_JNILatLonLocationHandler(), true);
    // Allocates an owned native object, then ties it to this Java object through director_connect.
    JNIHandlersJNI.JNILatLonLocationHandler_director_connect(this, cPtr, owned, true);
  }

  public double latitude() {
    return JNIHandlersJNI.JNILatLonLocationHandler_latitude(cPtr, this);
  }

  public double longitude() {
    return JNIHandlersJNI.JNILatLonLocationHandler_longitude(cPtr, this);
  }

  public void setLatitude(double latitude) {
    // Writes the value into the native object immediately; a later latitude call reads it back
    // from there.
    JNIHandlersJNI.JNILatLonLocationHandler_setLatitude(cPtr, this, latitude);
  }

  public void setLongitude(double longitude) {
    JNIHandlersJNI.JNILatLonLocationHandler_setLongitude(cPtr, this, longitude);
  }

  public static void destroyNative() {
    JNIHandlersJNI.JNILatLonLocationHandler_destroyNative();
  }

  @Override
  public void finalize() {
    delete();
  }

}
