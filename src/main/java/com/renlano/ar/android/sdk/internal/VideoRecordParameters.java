package com.renlano.ar.android.sdk.internal;

import app.support.bridge.AudioRoute;

/**
 * Native video recording parameters.
 */
public class VideoRecordParameters {
  public transient long nativePtr;
  public transient boolean memOwn;

  /**
   * Every getter reads the native field on each call, and nothing is cached here. After delete
   * they pass a zero pointer. getVideoMode throws IllegalArgumentException for a number with no
   * matching VideoRecordMode.
   */
  public VideoRecordParameters(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }
  /**
   * Frees only when memOwn is set, and only once. With cMemoryOwn false the native parameters stay
   * with their holder.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwn) {
        memOwn = false;
        EngineJNI.delete_VideoRecordParameters(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /// Video recording mode
  public VideoRecordMode getVideoMode() { return VideoRecordMode.fromValue(EngineJNI.VideoRecordParameters_videoMode_get(nativePtr, this)); }
  /// Video recording frame rate
  public int getFrameRate() { return EngineJNI.VideoRecordParameters_frameRate_get(nativePtr, this); }
  /// Recording duration
  public int getDuration() { return EngineJNI.VideoRecordParameters_duration_get(nativePtr, this); }
  /// Whether audio is recorded
  public boolean isRecordAudio() { return EngineJNI.VideoRecordParameters_recordAudio_get(nativePtr, this); }
  /// Whether the camera video is recorded
  public boolean isRecordVideoCamera() { return EngineJNI.VideoRecordParameters_recordVideoCamera_get(nativePtr, this); }
  /// Whether the screen video is recorded
  public boolean isRecordVideoScreen() { return EngineJNI.VideoRecordParameters_recordVideoScreen_get(nativePtr, this); }
  /// Whether the video is saved in landscape
  public boolean isLandscape() { return EngineJNI.VideoRecordParameters_landscape_get(nativePtr, this); }
  /// Full path to save the video, without the extension
  public String getFullpathNoExt() { return EngineJNI.VideoRecordParameters_fullpathNoExt_get(nativePtr, this); }
  /// Notification attached to the recording
  public String getNotification() { return EngineJNI.VideoRecordParameters_notification_get(nativePtr, this); }
  /// Audio input used for the recording
  public AudioRoute getVideoRecordAudioSource() { return AudioRoute.fromValue(EngineJNI.VideoRecordParameters_videoRecordAudioSource_get(nativePtr, this)); }
}
