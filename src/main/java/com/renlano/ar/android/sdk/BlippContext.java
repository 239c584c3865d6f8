/*
 * Handle on a running blipp: calls functions in its script, manages which detection types restart
 * automatically, reports its identity fields, and drives favourite, share and native UI element
 * state.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.internal.UIElementState;

import java.util.EnumSet;
import java.util.List;

/**
 * This interface represents the currently running blipp.
 */

public interface BlippContext {

  boolean callScriptFunction(@NonNull String functionName, @Nullable List<String> arguments);
  boolean callScriptFunction(@NonNull String functionName, @Nullable List<String> arguments, @Nullable List<String> extraParameters);

  /**
   * BlippContextFactory.clearDetectionRestartFlags calls this on every context it still holds.
   */
  void clearAutoDetectionRestartMode();
  void setAutoDetectionRestartMode(@NonNull EnumSet<DetectionTypes> detectionTypes);
  EnumSet<DetectionTypes> getAutoDetectionRestartMode();

  void destroy();

  void close();

  @NonNull
  String getBlippAddress();

  @NonNull
  String getBlippId();

  @NonNull
  String getBlippType();

  @NonNull
  String getMarkerId();

  boolean isExpiring();

  /**
   * Takes the set of detection types to start, like the SDK-level startDetection overload.
   */
  void startDetection(@NonNull EnumSet<DetectionTypes> detectionTypes);

  void setFavouriteState(boolean state);

  boolean isFavourite();

  /**
   * Element IDs match the names in RenlanoSDKConstants.
   */
  UIElementState getUIElementState(@NonNull String elementId);

  boolean setUIElementEnabled(@NonNull String elementId, boolean enabled);

  boolean setUIElementHighlighted(@NonNull String elementId, boolean highlight);

  boolean setUIElementVisibility(@NonNull String elementId, boolean visible);

  void socialShareEvent(@NonNull ShareType shareType);

  void activate();

}
