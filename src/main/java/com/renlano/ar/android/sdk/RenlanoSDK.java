package com.renlano.ar.android.sdk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.internal.LogLevel;
import com.renlano.ar.android.sdk.internal.UIElementState;

import java.util.EnumSet;

import org.json.JSONObject;

/**
 * <p>
 * This interface provides the foundational functionality of the AR Engine: control of the engine state
 * (e.g. startDetection/stopDetection), blipp launching and/or setting detection codes.
 * </p>
 */


public interface RenlanoSDK
{
  /**
   * Adds a listener for blipp state changes.
   * @param listener
   */
  void addBlippStateListener(@NonNull BlippStateListener listener);

  /**
   * Adds a listener interface to handle detection event notifications.
   * @param listener
   */
  void addDetectionListener(@NonNull DetectionListener listener);

  /**
   * Adds an SDK event listener, notified of SDK events such as initialisation completing, or shutting down.
   *
   * @param listener the indicated SDK event listener
   * @see #removeSDKListener(RenlanoSDKListener)
   */
  void addSDKListener(@NonNull RenlanoSDKListener listener);

  /**
   * Adds a UI element event listener.
   *
   * @param listener
   */
  void addUIElementListener(@NonNull UIElementListener listener);

  /**
   * Removes the current alert handler, if any.
   *
   * @see #setAlertHandler(AlertHandler)
   */
  void clearAlertHandler();

  /**
   * Clears the registered handler for blipp function calls.
   */
  void clearBlippFunctionHandler();

  /**
   * Clears the registered HTML handler.
   */
  void clearHtmlHandler();

  /**
   * Removes the currently registered share handler.
   *
   * @see #setShareHandler(ShareHandler)
   */
  void clearShareHandler();

  /**
   * Clears the registered telephony handler.
   */
  void clearTelephonyHandler();

  /**
   * Clears the registered video handler.
   */
  void clearVideoHandler();

  /**
   * Creates a view instance for displaying the camera input and associated 3D renderings.
   *
   * @return A new RenlanoView instance.
   */
  @NonNull
  RenlanoView createRenlanoView();

  /**
   * Clears all cached entity data.
   */
  void clearAllEntityData();

  /**
   * Clears the detection code.
   */
  void clearDetectionCode();

  /**
   * Clears the cache of side-loaded content used for debugging blipps.
   */
  void clearDebugSideloadCache();

  /**
   * Returns the controller for accessing the camera.
   *
   * @return camera the camera controller
   * @see RenlanoSDKCamera
   */
  @NonNull
  RenlanoSDKCamera getCamera();

  /**
   * Returns the debug console for this SDK instance.
   *
   * @return the debug console for this SDK instance.
   */
  @Nullable
  DebugConsole getDebugConsole();

  /**
   * Gets the state of debug test blipps
   *
   * @return whether debug test blipps has been enabled
   */
  boolean getDebugTestBlippsEnabled();

  /**
   * Returns the current detection code
   */
  @NonNull
  String getDetectionCode();

  /**
   * Pairs with setLogLevel.
   */
  @NonNull
  LogLevel getLogLevel();

  /**
   * Returns the current state of an indicated UI element.
   *
   * @param elementId the ID of the UI element to inspect
   * @return
   */
  @Nullable
  UIElementState getUIElementState(@NonNull String elementId);

  /**
   * Initialises the AR Engine.
   *
   * @param applicationContext
   * @param arCoreApkInstaller
   * @param permissionsAuthorizer
   * @param activityResultMediator
   */
  void initialise(@NonNull Context applicationContext, @NonNull ARCoreApkInstaller arCoreApkInstaller, @NonNull PermissionsAuthorizer permissionsAuthorizer, @NonNull ActivityResultMediator activityResultMediator);

  /**
   * Returns a value indicating whether debug side loading of blipps has been enabled.
   *
   * @return true if side loading was enabled, otherwise false
   */
  boolean isDebugSideloadingEnabled();

  /**
   * Returns the current detection state of the engine.
   *
   * @return true if the engine is currently detecting, otherwise false
   */
  boolean isDetecting();

  /**
   * Returns a value indicating whether the library has been initialised.
   */
  boolean isInitialised();

  /**
   * Returns a value indicating whether sound is enabled
   */
  boolean isSoundEnabled();

  /**
   * Launches a blipp associated with the given entity descriptor.
   *
   * @param mode             the given launch mode
   * @param entityDescriptor the entity to launch using the given launch mode
   * @return A context for the new Blipp
   */
  BlippContext launchBlipp(@NonNull BlippLaunchMode mode, @NonNull EntityDescriptor entityDescriptor);

  /**
   * Launches a blipp associated with the given entity descriptor.
   *
   * @param mode             the given launch mode
   * @param entityDescriptor the entity to launch using the given launch mode
   * @param context          a launch configuration
   * @return A context for the new Blipp
   */
  BlippContext launchBlipp(@NonNull BlippLaunchMode mode, @NonNull EntityDescriptor entityDescriptor, @NonNull LaunchConfig context);

  /**
   * Shuts the SDK down.
   */
  void shutdown();

  /**
   * Reports completion of a blipp operation with the given result.
   *
   * @param result
   */
  void onBlippOperationCompleted(@NonNull BlippOperationResult result);

  /**
   * Registers a UI element.
   *
   * @param elementId the ID of the UI element to register
   * @param viewId    the resource ID of view to be associated with this element
   */
  boolean registerUIElement(@NonNull String elementId, int viewId);

  /**
   * Remove all config data.
   */
  @SuppressWarnings("unused")
  void removeAllConfigData();

  /**
   * Removes the indicated blipp state listener.
   *
   * @param listener the indicated blipp state listener
   */
  void removeBlippStateListener(@NonNull BlippStateListener listener);

  /**
   * Reverses setConfigJSONForEntity for one entity; removeAllConfigData clears every entity.
   */
  void removeConfigDataForEntity(@NonNull EntityDescriptor entityDescriptor);

  /**
   * Removes the indicated detection listener.
   *
   * @param detectionListener the detection listener for removal
   */
  void removeDetectionListener(@NonNull DetectionListener detectionListener);

  /**
   * Removes the indicated SDK event listener.
   *
   * @param listener the indicated SDK event listener
   * @see #addSDKListener(RenlanoSDKListener)
   */
  void removeSDKListener(@NonNull RenlanoSDKListener listener);

  /**
   * Removes the indicated UI element listener.
   *
   * @param listener
   */
  void removeUIElementListener(@NonNull UIElementListener listener);

  /**
   * Supplies the SDK with the current advertising ID.
   * @param advertisingId the advertising ID
   */
  void setAdvertisingId(@NonNull String advertisingId);

  /**
   * Sets a custom handler to present alerts.
   *
   * @param alertHandler
   */
  void setAlertHandler(@NonNull AlertHandler alertHandler);

  /**
   * Sets a handler to receive function calls from blipp content.
   *
   * @param blippFunctionHandler
   */
  void setBlippFunctionHandler(@NonNull BlippFunctionHandler blippFunctionHandler);

  /**
   * Sets the configuration JSON string for the given entity.
   *
   * @param entityGuid          the entity to modify
   * @param arSdkConfiguration  the JSON string with entity configuration instructions
   * @return whether the configuration was set
   */
  boolean setConfigJSONForEntity(
      @NonNull EntityDescriptor entityGuid,
      @NonNull String arSdkConfiguration);

  /**
   * Same as {@link #setConfigJSONForEntity(EntityDescriptor, String)}, but accepts a JSONObject rather than a string representation.
   *
   * @param entityDescriptor    the entity to modify
   * @param engineConfiguration
   * @return
   */

  boolean setConfigJSONForEntity(
      @NonNull EntityDescriptor entityDescriptor,
      @NonNull JSONObject engineConfiguration);

  /**
   * Sets whether or not debug side loading is enabled.
   * @param enabled If set to true side loading will be enabled
   */
  void setDebugSideloadingEnabled(boolean enabled);


  /**
   * Sets whether or not debug test blipps are enabled
   * @param enabled If set to true debug test blipps will be enabled
   */
  void setDebugTestBlippsEnabled(boolean enabled);

  /**
   * Sets the current detection code for the SDK instance.
   *
   * @param detectionCode a code that can identify an entity
   * @return true if the detection code was set, otherwise false.
   */
  boolean setDetectionCode(@NonNull String detectionCode);

  /**
   * Sets a custom HTML handler.
   *
   * @param handler
   */
  void setHtmlHandler(@NonNull HtmlHandler handler);

  /**
   * Controls whether the engine may use location services.
   */
  void setLocationServicesEnabled(boolean locationServicesEnabled);

  void setLogLevel(@NonNull LogLevel logLevel);

  /**
   * Sets a custom handler for share events.
   *
   * @param shareHandler
   */
  void setShareHandler(@NonNull ShareHandler shareHandler);

  /**
   * Sets whether or not sound is enabled.
   * @param enabled If set to true sound will be enabled
   */
  void setSoundEnabled(boolean enabled);

  void setTelephonyHandler(@NonNull TelephonyHandler telephonyHandler);

  /**
   * Sets the enabled state of a UI element.
   *
   * @param elementId the ID of the UI element to change
   * @param enabled   the new enabled state of the element
   * @return whether the enabled state was applied successfully
   */
  boolean setUIElementEnabled(@NonNull String elementId, boolean enabled);

  /**
   * Sets the highlighted state of a UI element.
   *
   * @param elementId the ID of the element to change the state of
   * @param highlight the highlighted state of the element
   * @return true if the state can be set, otherwise false
   */
  boolean setUIElementHighlighted(@NonNull String elementId, boolean highlight);

  /**
   * Sets the UI element visibility to visible or hidden.
   *
   * @param elementId the ID of the element to change the state of
   * @param visible   the desired visibility of the element
   * @return true if the state can be set, otherwise false
   */
  boolean setUIElementVisibility(@NonNull String elementId, boolean visible);

  /**
   * Sets a custom handler for video playback requests.
   *
   * @param videoHandler
   */
  void setVideoHandler(@NonNull VideoHandler videoHandler);

  /**
   * Starts detection for the engine instance.
   */
  void startDetection();

  /**
   * Starts detection limited to the given types, unlike the no-argument form.
   */
  void startDetection(@NonNull EnumSet<DetectionTypes> detectionTypes);

  /**
   * Stops detection for the engine instance.
   */
  void stopDetection();

  /**
   * Unregister a registered UI element.
   *
   * @param elementId the ID of the UI element to unregister
   * @return
   */
  boolean unregisterUIElement(@NonNull String elementId);

  /**
   * The methods to listen to during initialise and other SDK actions.
   */
  public interface RenlanoSDKListener {

    /**
     * Follows initialise; exactly one of success or error is expected per attempt.
     */
    void onInitialiseSuccess();

    void onInitialiseError(@NonNull InitialisationError errorCode);

    /**
     * Signals shutdown is complete.
     */
    void onShutdown();
  }

}
