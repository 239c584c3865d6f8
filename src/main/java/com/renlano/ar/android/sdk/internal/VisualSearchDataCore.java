/*
 * Wraps one native visual search result and exposes its id, name, display name, category,
 * thumbnail URL and score through read-only getters. Each getter reads the native field through
 * the stored address, so after delete it passes a zero address.
 */
package com.renlano.ar.android.sdk.internal;

public class VisualSearchDataCore {
  public transient boolean cMemOwn;
  public transient long cPtr;

  public VisualSearchDataCore(long cPtr, boolean cMemoryOwn) {
    this.cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Frees the native object only if this wrapper owns it, then zeroes the address so that a second
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (this.cMemOwn) {
        this.cMemOwn = false;
        CallbacksJNI.delete_VisualSearchDataCore(this.cPtr);
      }
      this.cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getId() {
    return CallbacksJNI.VisualSearchDataCore_id_get(this.cPtr, this);
  }

  public String getName() {
    return CallbacksJNI.VisualSearchDataCore_name_get(this.cPtr, this);
  }

  public String getDisplayName() {
    return CallbacksJNI.VisualSearchDataCore_displayName_get(this.cPtr, this);
  }

  public String getCategory() {
    return CallbacksJNI.VisualSearchDataCore_category_get(this.cPtr, this);
  }

  public String getThumbnailUrl() {
    return CallbacksJNI.VisualSearchDataCore_thumbnailUrl_get(this.cPtr, this);
  }

  public float getScore() {
    return CallbacksJNI.VisualSearchDataCore_score_get(this.cPtr, this);
  }
}
