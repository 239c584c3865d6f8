package com.renlano.ar.android.sdk;

/**
 * Common constants used in the AR Engine wrapper.
 */

public class RenlanoSDKConstants
{
  /**
   * Broadcast action asking modal views to hide.
   */
  public static final String INTENT_HIDE_MODAL_MESSAGE = "com.renlano.ar.android.HIDE_MODAL_VIEWS";

  /**
   * UI element IDs are matched as exact strings, so case matters: note "shareButton" is
   * camel-cased while the rest are lower case.
   */
  public static final String BlippShareButton_UIElement = "blippsharebutton";

  /**
   * Value returned by getBlippType for an ordinary blipp.
   */
  public static final String BlippType_Standard = "standard";

  /**
   * Favourite button UI element.
   */
  public static final String FavouriteButton_UIElement = "favouritebutton";

  /**
   * Generic share UI element.
   */
  public static final String GenericShare_UIElement = "genericshare";

  /**
   * Navigation bar UI element.
   */
  public static final String NavBar_UIElement = "navbar";

  /**
   * Peel close button type.
   */
  public static final String PeelCloseButton_UIElement = "peelclosebutton";

  /**
   * Native interface widget for the photo share feature.
   */
  public static final String PhotoShareButton_UIElement = "photosharebutton";

  /**
   * Progress spinner shown on error.
   */
  public static final String ProgressSpinnerError_UIElement = "progressspinnererror";

  /**
   * Progress spinner.
   */
  public static final String ProgressSpinner_UIElement = "progressspinner";

  /**
   * Native interface widget for the share feature.
   */
  public static final String ShareButton_UIElement = "shareButton";
}
