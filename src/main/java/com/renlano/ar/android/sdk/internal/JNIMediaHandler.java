/*
 * Wraps a native media-handler object in a Java class: each instance holds a native address and an
 * ownership flag, and every media method passes that address plus the Java object to a
 * JNIHandlersJNI native call. One process-wide instance is kept in currentInstance and also
 * registered on the native side by setInstance, which first tears down the previous one with
 * destroy. delete frees the native object only while the Java side owns it, and finalize calls
 * delete so an owned object is released when it is collected.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIMediaHandler {
  /**
   * Address of the native object; delete sets it to 0, and instanceNative treats a 0 address as no
   * instance.
   */
  public transient long cPtr;
  public transient boolean swigCMemOwn;
  public static JNIMediaHandler currentInstance;

  public JNIMediaHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIMediaHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Clearing swigCMemOwn before the native free turns a second delete, for example from finalize
   * after an explicit call, into a no-op; cPtr is zeroed whether or not the object was owned.
   */
  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        JNIHandlersJNI.delete_JNIMediaHandler(cPtr);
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
    JNIHandlersJNI.JNIMediaHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    JNIHandlersJNI.JNIMediaHandler_change_ownership(this, cPtr, true);
  }

  public JNIMediaHandler() {
    this(JNIHandlersJNI.new_JNIMediaHandler(), true);
    JNIHandlersJNI.JNIMediaHandler_director_connect(this, cPtr, swigCMemOwn, true);
  }

  public static void destroyNative() { JNIHandlersJNI.JNIMediaHandler_destroyNative(); }

  public static void setInstanceNative(JNIMediaHandler object) { JNIHandlersJNI.JNIMediaHandler_setInstanceNative(getCPtr(object), object); }

  /**
   * Each call builds a fresh wrapper that does not own the native object, so deleting it never
   * frees the native instance; a 0 address yields null.
   */
  public static JNIMediaHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIMediaHandler_instanceNative();
    return (cPtr == 0) ? null : new JNIMediaHandler(cPtr, false);
  }

  public static boolean hasInstance() { return JNIHandlersJNI.JNIMediaHandler_hasInstance(); }

  /**
   * The native instance is released before the Java wrapper is deleted, and currentInstance is
   * cleared so a repeated call skips the wrapper step.
   */
  public static void destroy() {
    destroyNative();

    if (currentInstance != null) {
      currentInstance.delete();
      currentInstance = null;
    }
  }

  public static void setInstance(JNIMediaHandler object) {
    // If object is null, currentInstance ends up null and getCPtr sends 0 to the native side.
    JNIMediaHandler.destroy();
    currentInstance = object;
    setInstanceNative(currentInstance);
  }

  @SuppressWarnings("unchecked")
  public static <T extends JNIMediaHandler> T instance() { return (T)currentInstance; }

  @Override
  public void finalize() {
    delete();
  }

  public void savePhotoToAlbum(BitmapWrapper data, String albumName, boolean addWatermark) {
    // A null bitmap is sent as address 0 together with the null object.
    JNIHandlersJNI.JNIMediaHandler_savePhotoToAlbum(cPtr, this, (data == null) ? 0 : data.swigCPtr, data, albumName, addWatermark);
  }

  public void saveImageToGallery(String path, String albumName) {
    JNIHandlersJNI.JNIMediaHandler_saveImageToGallery(cPtr, this, path, albumName);
  }

  public void saveVideoToGallery(String path, String albumName) {
    JNIHandlersJNI.JNIMediaHandler_saveVideoToGallery(cPtr, this, path, albumName);
  }

  public void choosePhoto(String path) {
    JNIHandlersJNI.JNIMediaHandler_choosePhoto(cPtr, this, path);
  }

  public String getSystemMoviesPath() {
    return JNIHandlersJNI.JNIMediaHandler_getSystemMoviesPath(cPtr, this);
  }

  public boolean saveAsset(BitmapWrapper image, String subPath, int width, int height) {
    return JNIHandlersJNI.JNIMediaHandler_saveAsset(cPtr, this, (image == null) ? 0 : image.swigCPtr, image, subPath, width, height);
  }

  public Object loadBitmapFromData(byte[] data, int width, int height) {
    return JNIHandlersJNI.JNIMediaHandler_loadBitmapFromData(cPtr, this, data, width, height);
  }

  public Object loadAsset(String assetName) {
    return JNIHandlersJNI.JNIMediaHandler_loadAsset(cPtr, this, assetName);
  }

}
