/*
 * Declares the native entry points for two native classes, an external texture and a video texture
 * player, plus static callbacks that native code uses to reach their Java overrides. Instance
 * natives take the native object's address followed by the Java wrapper itself. The new_ functions
 * return a fresh address, and the delete_ functions free one. director_connect binds a Java
 * subclass to its native counterpart so that native virtual calls come back through the
 * SwigDirector_ methods, which forward to the Java object.
 */
package com.renlano.ar.android.sdk.internal;

public class VideoTexturePlayerModuleJNI {
  /**
   * Frees the native object at the given address, so that address must not be passed to any native
   * here afterwards.
   */
  public static final native void delete_ExternalTextureInterface(long cPtr);

  public static final native void delete_VideoTexturePlayerInterface(long cPtr);

  /**
   * Switches which side owns the native object behind self; passing true for takeOwnership hands
   * it to the Java side.
   */
  public static final native void ExternalTextureInterface_change_ownership(ExternalTextureInterface self, long cPtr, boolean takeOwnership);

  /**
   * Links self to the native director at cPtr so native virtual calls reach the Java overrides;
   * memoryOwn records whether Java frees the native object, and weakGlobal makes the native side
   * hold only a weak reference to self.
   */
  public static final native void ExternalTextureInterface_director_connect(ExternalTextureInterface self, long cPtr, boolean memoryOwn, boolean weakGlobal);

  /**
   * The method returns nothing, so the result comes back through the caller-supplied float array.
   */
  public static final native void ExternalTextureInterface_getTextureShaderTransformMatrix(long cPtr, ExternalTextureInterface self, float[] matrix);

  /**
   * Runs the native base-class version directly rather than dispatching to a Java override, so a
   * Java subclass can call up to it without recursing back into itself.
   */
  public static final native void ExternalTextureInterface_getTextureShaderTransformMatrixSwigExplicitExternalTextureInterface(long cPtr, ExternalTextureInterface self, float[] matrix);

  public static final native void ExternalTextureInterface_releaseFromCpp(long cPtr, ExternalTextureInterface self);

  public static final native void ExternalTextureInterface_releaseFromCppSwigExplicitExternalTextureInterface(long cPtr, ExternalTextureInterface self);

  public static final native void VideoTexturePlayerInterface_change_ownership(VideoTexturePlayerInterface self, long cPtr, boolean takeOwnership);

  public static final native float VideoTexturePlayerInterface_currentTime(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_director_connect(VideoTexturePlayerInterface self, long cPtr, boolean memoryOwn, boolean weakGlobal);

  public static final native String VideoTexturePlayerInterface_error(long cPtr, VideoTexturePlayerInterface self);

  /**
   * The state crosses as a raw int; on the callback path the Java enum's getValue supplies this
   * number.
   */
  public static final native int VideoTexturePlayerInterface_getState(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_init(long cPtr, VideoTexturePlayerInterface self, int textureId);

  public static final native long VideoTexturePlayerInterface_passOwnershipSurfaceTextureWrapperToCpp(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_pause(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_play(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_prepare(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_recycle(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_resumeSuspended(long cPtr, VideoTexturePlayerInterface self);

  /**
   * The position is an int of milliseconds, so the largest reachable value is 2147483647 ms, about
   * 24.8 days.
   */
  public static final native void VideoTexturePlayerInterface_seekTo(long cPtr, VideoTexturePlayerInterface self, int millis);

  public static final native void VideoTexturePlayerInterface_setFirstFrameHold(long cPtr, VideoTexturePlayerInterface self, boolean firstFrameHold);

  public static final native void VideoTexturePlayerInterface_setInput(long cPtr, VideoTexturePlayerInterface self, String filename);

  public static final native void VideoTexturePlayerInterface_setLooping(long cPtr, VideoTexturePlayerInterface self, boolean looping);

  public static final native void VideoTexturePlayerInterface_setVolume(long cPtr, VideoTexturePlayerInterface self, float left, float right);

  public static final native void VideoTexturePlayerInterface_stop(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_suspend(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_updatePlayerOnTick(long cPtr, VideoTexturePlayerInterface self);

  public static final native void VideoTexturePlayerInterface_updateTexImage(long cPtr, VideoTexturePlayerInterface self);

  /**
   * Allocates a new native instance and returns its address as a long for a Java wrapper to keep.
   */
  public static final native long new_ExternalTextureInterface();

  public static final native long new_VideoTexturePlayerInterface();

  public static final native void swig_module_init();

  static {
    // Runs once when the class is initialized, so the native module is set up before any native or
    // callback here is reached through this class.
    swig_module_init();
  }

  /**
   * Native code calls this to run the Java override on obj; the result returns through the same
   * matrix array.
   */
  public static void SwigDirector_ExternalTextureInterface_getTextureShaderTransformMatrix(ExternalTextureInterface obj, float[] matrix) {
    obj.getTextureShaderTransformMatrix(matrix);
  }

  public static void SwigDirector_ExternalTextureInterface_releaseFromCpp(ExternalTextureInterface obj) {
    obj.releaseFromCpp();
  }

  /**
   * The callbacks below follow one pattern. Native code passes the Java object and the arguments,
   * and each callback forwards them to the same-named Java method, returning its value unchanged
   * where there is one.
   */
  public static void SwigDirector_VideoTexturePlayerInterface_init(VideoTexturePlayerInterface obj, int textureId) {
    obj.init(textureId);
  }

  public static void SwigDirector_VideoTexturePlayerInterface_play(VideoTexturePlayerInterface obj) {
    obj.play();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_stop(VideoTexturePlayerInterface obj) {
    obj.stop();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_pause(VideoTexturePlayerInterface obj) {
    obj.pause();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_seekTo(VideoTexturePlayerInterface obj, int millis) {
    obj.seekTo(millis);
  }

  public static void SwigDirector_VideoTexturePlayerInterface_setVolume(VideoTexturePlayerInterface obj, float left, float right) {
    obj.setVolume(left, right);
  }

  public static void SwigDirector_VideoTexturePlayerInterface_setLooping(VideoTexturePlayerInterface obj, boolean looping) {
    obj.setLooping(looping);
  }

  public static void SwigDirector_VideoTexturePlayerInterface_prepare(VideoTexturePlayerInterface obj) {
    obj.prepare();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_updateTexImage(VideoTexturePlayerInterface obj) {
    obj.updateTexImage();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_updatePlayerOnTick(VideoTexturePlayerInterface obj) {
    obj.updatePlayerOnTick();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_setInput(VideoTexturePlayerInterface obj, String filename) {
    obj.setInput(filename);
  }

  /**
   * Native code expects an int, so the enum is converted with getValue; a null state from the
   * override throws NullPointerException here.
   */
  public static int SwigDirector_VideoTexturePlayerInterface_getState(VideoTexturePlayerInterface obj) {
    return obj.getState().getValue();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_recycle(VideoTexturePlayerInterface obj) {
    obj.recycle();
  }

  public static float SwigDirector_VideoTexturePlayerInterface_currentTime(VideoTexturePlayerInterface obj) {
    return obj.currentTime();
  }

  public static long SwigDirector_VideoTexturePlayerInterface_passOwnershipSurfaceTextureWrapperToCpp(VideoTexturePlayerInterface obj) {
    return obj.passOwnershipSurfaceTextureWrapperToCpp();
  }

  public static String SwigDirector_VideoTexturePlayerInterface_error(VideoTexturePlayerInterface obj) {
    return obj.error();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_setFirstFrameHold(VideoTexturePlayerInterface obj, boolean firstFrameHold) {
    obj.setFirstFrameHold(firstFrameHold);
  }

  public static void SwigDirector_VideoTexturePlayerInterface_resumeSuspended(VideoTexturePlayerInterface obj) {
    obj.resumeSuspended();
  }

  public static void SwigDirector_VideoTexturePlayerInterface_suspend(VideoTexturePlayerInterface obj) {
    obj.suspend();
  }
}
