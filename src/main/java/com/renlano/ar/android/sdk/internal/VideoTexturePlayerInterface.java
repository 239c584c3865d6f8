/*
 * Exposes a native video texture player to Java. The no-argument constructor creates a native
 * player and connects this object to it, and each playback method forwards to
 * VideoTexturePlayerModuleJNI with nativePtr. State comes back as a VideoPlayerStates code.
 * Ownership of the native player follows memOwn, which delete, the disconnect and the two
 * ownership methods change.
 */
package com.renlano.ar.android.sdk.internal;

public class VideoTexturePlayerInterface {
  public transient long nativePtr;
  public transient boolean memOwn;

  public VideoTexturePlayerInterface() {
    this(VideoTexturePlayerModuleJNI.new_VideoTexturePlayerInterface(), true);
    // Runs after the delegating constructor, so nativePtr and memOwn are already set when the
    // connect call receives them.
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_director_connect(this, nativePtr, memOwn, true);
  }

  public void play() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_play(nativePtr, this);
  }

  public void pause() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_pause(nativePtr, this);
  }

  public void stop() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_stop(nativePtr, this);
  }

  public void init(int playerID) {
    // playerID is passed to the native init unchanged.
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_init(nativePtr, this, playerID);
  }

  public void setInput(String input) {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_setInput(nativePtr, this, input);
  }

  public void prepare() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_prepare(nativePtr, this);
  }

  public void setLooping(boolean _loop) {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_setLooping(nativePtr, this, _loop);
  }

  public void suspend() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_suspend(nativePtr, this);
  }

  public VideoPlayerStates getState() {
    // fromValue throws IllegalArgumentException if native code returns a code outside 0 to 10.
    return VideoPlayerStates.fromValue(VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_getState(nativePtr, this));
  }

  public String error() {
    return VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_error(nativePtr, this);
  }

  public void recycle() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_recycle(nativePtr, this);
  }

  public void seekTo(int milliSeconds) {
    // The position is sent as a whole number of milliseconds in an int.
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_seekTo(nativePtr, this, milliSeconds);
  }

  public float currentTime() {
    return VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_currentTime(nativePtr, this);
  }

  public void setFirstFrameHold(boolean hold) {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_setFirstFrameHold(nativePtr, this, hold);
  }

  public void updatePlayerOnTick() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_updatePlayerOnTick(nativePtr, this);
  }

  public long passOwnershipSurfaceTextureWrapperToCpp() {
    // Returns the long produced by native code without storing it in this object.
    return VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_passOwnershipSurfaceTextureWrapperToCpp(nativePtr, this);
  }

  public void updateTexImage() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_updateTexImage(nativePtr, this);
  }

  public void resumeSuspended() {
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_resumeSuspended(nativePtr, this);
  }

  public void setVolume(float left, float right) {
    // Left and right volumes are sent as separate values in one call.
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_setVolume(nativePtr, this, left, right);
  }

  public void swigDirectorDisconnect() {
    // memOwn is cleared before delete, so the native player is not freed here; only the pointer is
    // zeroed.
    memOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Updates the Java flag first, then tells native code that Java no longer owns the object;
    // swigTakeOwnership reverses both steps.
    memOwn = false;
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    memOwn = true;
    VideoTexturePlayerModuleJNI.VideoTexturePlayerInterface_change_ownership(this, nativePtr, true);
  }

  @Override
  public void finalize() {
    delete();
  }
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        VideoTexturePlayerModuleJNI.delete_VideoTexturePlayerInterface(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Wraps an existing native player without connecting it, and cMemoryOwn says whether delete
   * frees it.
   */
  public VideoTexturePlayerInterface(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VideoTexturePlayerInterface obj) {
    // Null maps to 0, so a missing player can still be passed to native code.
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
