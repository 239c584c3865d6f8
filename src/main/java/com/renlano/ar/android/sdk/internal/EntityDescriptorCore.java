/*
 * Wraps a native entity descriptor at address cPtr and reads its type and its barcode, blipp,
 * visual-search or word data through CallbacksJNI, passing the address and this object on each
 * call.
 */
package com.renlano.ar.android.sdk.internal;

public class EntityDescriptorCore  {
  public transient long cPtr;
  public transient boolean memOwn;

  public EntityDescriptorCore(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * memOwn is cleared before the native free, so a second call or the later finalize frees nothing
   * twice; afterwards cPtr is 0.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (memOwn) {
        memOwn = false;
        CallbacksJNI.delete_EntityDescriptorCore(cPtr);
      }
      cPtr = 0;
    }
  }

  public BarcodeDataCore getBarcodeData() {
    // Passes true as the ownership flag, so the returned wrapper is responsible for its native
    // data.
    return new BarcodeDataCore(CallbacksJNI.EntityDescriptorCore_getBarcodeData(cPtr, this), true);
  }

  public BlippDataCore getBlippData() {
    return new BlippDataCore(CallbacksJNI.EntityDescriptorCore_getBlippData(cPtr, this), true);
  }

  public VisualSearchDataCore getVisualSearchData() {
    return new VisualSearchDataCore(CallbacksJNI.EntityDescriptorCore_getVisualSearchData(cPtr, this), true);
  }

  public WordDataCore getWordData() {
    return new WordDataCore(CallbacksJNI.EntityDescriptorCore_getWordData(cPtr, this), true);
  }

  public EntityTypeCore getType() {
    return EntityTypeCore.swigToEnum(CallbacksJNI.EntityDescriptorCore_type(cPtr, this));
  }

  @Override
  public void finalize() {
    delete();
  }

  public EntityDescriptorCore() {
    this(CallbacksJNI.new_EntityDescriptorCore__SWIG_0(), true);
  }

}
