/*
 * Wraps a native engine statistics record: each getter reads one field through EngineJNI, passing
 * the handle in swigCPtr and the wrapper itself. The constructor takes an existing handle and an
 * ownership flag, and only an owning wrapper frees the record, once, from delete or finalize.
 */
package com.renlano.ar.android.sdk.internal;

public class EngineStatistics {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  /**
   * With cMemoryOwn false, delete only zeroes swigCPtr and never frees the native record.
   */
  public EngineStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * After delete, swigCPtr is 0, and later getters pass that 0 handle to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_EngineStatistics(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getBoundTextures() {
    return EngineJNI.EngineStatistics_boundTextures_get(swigCPtr, this);
  }

  public boolean getEnabled() {
    return EngineJNI.EngineStatistics_enabled_get(swigCPtr, this);
  }

  public float getFps() {
    return EngineJNI.EngineStatistics_fps_get(swigCPtr, this);
  }

  /**
   * modelsTotal, modelsVisible and numAnimations come back as long, fps as float, and the other
   * counters as int.
   */
  public long getModelsTotal() {
    return EngineJNI.EngineStatistics_modelsTotal_get(swigCPtr, this);
  }

  public long getModelsVisible() {
    return EngineJNI.EngineStatistics_modelsVisible_get(swigCPtr, this);
  }

  public long getNumAnimations() {
    return EngineJNI.EngineStatistics_numAnimations_get(swigCPtr, this);
  }

  public int getNumParticles() {
    return EngineJNI.EngineStatistics_numParticles_get(swigCPtr, this);
  }

  public int getNumResources() {
    return EngineJNI.EngineStatistics_numResources_get(swigCPtr, this);
  }

  public int getTotalMemory() {
    return EngineJNI.EngineStatistics_totalMemory_get(swigCPtr, this);
  }

  public int getTotalTextureHandles() {
    return EngineJNI.EngineStatistics_totalTextureHandles_get(swigCPtr, this);
  }

  public int getUnboundTextures() {
    return EngineJNI.EngineStatistics_unboundTextures_get(swigCPtr, this);
  }

  public int getVerticesVisible() {
    return EngineJNI.EngineStatistics_verticesVisible_get(swigCPtr, this);
  }

}
