/*
 * Gives read-only access to a native overlay HTML configuration: URL, aspect ratio, border colour,
 * and the interactive, visible and loading-spinner flags. The class has only the pointer
 * constructor, so it always wraps an existing native object. It frees that object on delete or
 * finalization only when it was built with ownership.
 */
package com.renlano.ar.android.sdk.internal;

public class OverlayHtmlConfig {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public OverlayHtmlConfig(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        AppSupportJNI.delete_OverlayHtmlConfig(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  /**
   * After delete, every getter passes pointer 0 to native code.
   */
  public java.lang.String getUrl() {return AppSupportJNI.OverlayHtmlConfig_url_get(cPtr, this);}

  public float getAspectRatio() {return AppSupportJNI.OverlayHtmlConfig_aspectRatio_get(cPtr, this);}

  public java.lang.String getBorderColour() {return AppSupportJNI.OverlayHtmlConfig_borderColour_get(cPtr, this);}

  public boolean isInteractive() {return AppSupportJNI.OverlayHtmlConfig_isInteractive_get(cPtr, this);}

  public boolean isVisible() {return AppSupportJNI.OverlayHtmlConfig_isVisible_get(cPtr, this);}

  public boolean isShowLoadingSpinner() {return AppSupportJNI.OverlayHtmlConfig_showLoadingSpinner_get(cPtr, this);}

}
