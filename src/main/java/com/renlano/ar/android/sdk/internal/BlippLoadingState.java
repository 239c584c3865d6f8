/*
 * Gives a read-only view of a native loading state with progress, stage and scene name. It either
 * wraps an existing address with a chosen ownership or creates and owns a new native state.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.BlippLoadStage;

@SuppressWarnings({"JniMissingFunction", "WeakerAccess"})
public class BlippLoadingState {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BlippLoadingState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CallbacksJNI.delete_BlippLoadingState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getProgress() {
    return CallbacksJNI.BlippLoadingState_progress_get(swigCPtr, this);
  }

  // The raw native stage value is converted through BlippLoadStage.fromValue.
  public BlippLoadStage getState() {
    return BlippLoadStage.fromValue(CallbacksJNI.BlippLoadingState_state_get(swigCPtr, this));
  }

  public String getSceneName() {
    return CallbacksJNI.BlippLoadingState_sceneName_get(swigCPtr, this);
  }

  // Creates a new native state and owns it, so delete or finalize frees it.
  public BlippLoadingState() {
    long cPtr = CallbacksJNI.new_BlippLoadingState();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }
}
