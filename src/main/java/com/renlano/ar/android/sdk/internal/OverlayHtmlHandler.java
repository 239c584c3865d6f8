package com.renlano.ar.android.sdk.internal;

/**
 * Host-side operations on HTML overlays, all keyed by URL.
 */
public interface OverlayHtmlHandler {
  /**
   * Loads an overlaid HTML.
   * @param url   The URL of the HTML to be loaded.
   * @param config    A config specifying a few parameters about the overlaid HTML.
   */
  public void loadOverlayHtml(final String url, final OverlayHtmlConfig config);

  /**
   * Shows an overlaid HTML URL which should have already been loaded.
   * @param url   The URL of the html to be shown.
   */
  public void showOverlayHtml(final String url);

  /**
   * Hides an overlaid HTML.
   * @param url   The URL of the HTML to be hidden.
   */
  public void hideOverlayHtml(final String url);

  /**
   * Executes some Javascript on an already-loaded HTML.
   * @param url       The URL of the HTML to be modified.
   * @param function  The function name to be called from inside the HTML.
   * @param jsonArgs  A JSON String which will be mapped to js.
   */
  public void executeJavascriptOverlayHtml(final String url, final String function, final String jsonArgs);

  /**
   * Closes an overlaid HTML which should have already been loaded.
   * @param url   The URL of the html to be closed.
   */
  public void closeAndRemoveOverlayHtml(final String url);

  /**
   * @param url   The URL of the overlaid HTML.
   * @return If the webview overlay is currently visible
   */
  public boolean overlayHtmlVisibility(final String url);
}
