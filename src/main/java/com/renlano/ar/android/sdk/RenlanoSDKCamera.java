package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.camera.CameraListener;
import com.renlano.ar.android.sdk.internal.CameraDirection;

/**
 * <p>
 * This interface provides camera control and queries of the camera's current properties.
 * </p>
 */

public interface RenlanoSDKCamera
{
  /**
   * Adds a listener to the camera instance.
   *
   * @param listener the listener on camera state
   * @see #removeListener(CameraListener)
   */
  void addListener(@NonNull CameraListener listener);

  /**
   * Pairs with setDirection; check isCameraPresent before switching.
   */
  @NonNull
  CameraDirection getDirection();

  /**
   * Orientation of the camera sensor as the platform reports it.
   */
  int getSensorOrientation();

  boolean isCameraPresent(@NonNull CameraDirection direction);

  boolean isRunning();

  boolean isTorchOn();

  /**
   * Check this before calling setTorchOn.
   */
  boolean isTorchPresent();

  @SuppressWarnings("unused")
  void removeListener(@NonNull CameraListener listener);

  void setDirection(@NonNull CameraDirection direction);

  void setTorchOn(boolean enabled);

  /**
   * Starts the camera instance.
   *
   * @see #stop
   */
  void start();

  /**
   * Stops the camera instance.
   *
   * @see #start
   */
  @SuppressWarnings("unused")
  void stop();
}
