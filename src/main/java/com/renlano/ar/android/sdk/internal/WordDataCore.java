/*
 * Wraps one native word result with name, tag and score getters, each reading the native field
 * through the stored address. delete frees the native object only when this wrapper owns it, and a
 * repeat call does nothing.
 */
package com.renlano.ar.android.sdk.internal;

public class WordDataCore {
  public transient boolean cMemOwn;
  public transient long cPtr;

  public WordDataCore(long cPtr, boolean cMemoryOwn) {
    this.cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public synchronized void delete() {
    if (this.cPtr != 0) {
      if (this.cMemOwn) {
        this.cMemOwn = false;
        CallbacksJNI.delete_WordDataCore(this.cPtr);
      }
      this.cPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getName() {
    return CallbacksJNI.WordDataCore_name_get(this.cPtr, this);
  }

  public String getTag() {
    return CallbacksJNI.WordDataCore_tag_get(this.cPtr, this);
  }

  public float getScore() {
    return CallbacksJNI.WordDataCore_score_get(this.cPtr, this);
  }
}
