package com.renlano.ar.android.sdk.internal;

/**
 * Enumerates types of video screen recording modes that may be available.
 */
public enum VideoRecordMode {
  /// No screen recording support
  VideoRecordModeUnavailable(0),
  /// 360P Video resolution
  VideoRecordMode360,
  /// 720P Video resolution
  VideoRecordMode720,
  /// 1080P Video resolution
  VideoRecordMode1080,
  /// The device's native resolution
  VideoRecordModeNative,
  /// Half of the device's native resolution
  VideoRecordModeHalfNative,
  /// A quarter of the device's native resolution
  VideoRecordModeQuarterNative,
  /// Total number of modes
  VideoRecordNumModes;

  public final int getValue() { return value; }

  public static VideoRecordMode fromValue(int value) {
    VideoRecordMode[] values = VideoRecordMode.class.getEnumConstants();
    // Direct index when position and value agree, then a linear search. An unknown value throws
    // IllegalArgumentException.
    if(value < values.length && value >= 0 && values[value].value == value)
      return values[value];
    for(VideoRecordMode e: values)
      if(e.value == value)
        return e;
    throw new IllegalArgumentException("No enum " + VideoRecordMode.class + " with value " + value);
  }

  private VideoRecordMode() { this.value = VideoRecordModeOrdinals.nextOrdinal++; }
  /**
   * Sets an explicit value and restarts counting after it. Later constants therefore continue from
   * 1, with VideoRecordMode360 at 1 and VideoRecordNumModes at 7.
   */
  private VideoRecordMode(int value) { this.value = value; VideoRecordModeOrdinals.nextOrdinal = value + 1; }

  public final int value;

  private static class VideoRecordModeOrdinals {
    public static int nextOrdinal = 0;
  }
}
