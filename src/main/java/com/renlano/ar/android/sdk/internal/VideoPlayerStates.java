/*
 * Translates native video player state codes, numbered in declaration order from 0 for STATEZERO
 * through 10 for ERROR.
 */
package com.renlano.ar.android.sdk.internal;

public enum VideoPlayerStates {
  STATEZERO,
  IDLE,
  INITIALIZED,
  PREPARED,
  PLAYING,
  HELD,
  PAUSED,
  BUFFERING,
  SEEKING,
  COMPLETED,
  ERROR;

  public final int getValue() { return value; }
  public static VideoPlayerStates fromValue(int value) {
    VideoPlayerStates[] values = VideoPlayerStates.class.getEnumConstants();
    // For 4, values[4] is PLAYING with value 4, so the index path returns it. Negative or unknown
    // codes fall through to the scan and throw.
    return (value < values.length && value >= 0 && values[value].value == value) ? values[value] : fromValueImpl(value, values);
  }
  private static VideoPlayerStates fromValueImpl(int value, VideoPlayerStates[] values) {
    for(VideoPlayerStates e: values)
      if (e.value == value)
        return e;
    throw new IllegalArgumentException("No enum " + VideoPlayerStates.class + " with value " + value);
  }
  private VideoPlayerStates() { this.value = VideoPlayerStatesOrdinals.nextOrdinal++; }

  public final int value;

  private static class VideoPlayerStatesOrdinals {
    public static int nextOrdinal = 0;
  }
}
