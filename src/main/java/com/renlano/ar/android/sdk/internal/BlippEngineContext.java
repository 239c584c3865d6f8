/*
 * Controls one native engine context through EngineJNI. Each method passes the stored address
 * together with this wrapper and turns Java types into native ones: enums through swigValue(), and
 * lists through their getCPtr address. UI element queries return new owning wrappers. delete or
 * finalize frees the context only when this wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

@SuppressWarnings("JniMissingFunction")
public class BlippEngineContext {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public BlippEngineContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so callers can pass a missing context as a null address.
   */
  public static long getCPtr(BlippEngineContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing and the pointer is zeroed after, so a later finalize call
   * skips the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        EngineJNI.delete_BlippEngineContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only checks that the address is non-zero; it is still true for a wrapper that does not own the
   * context.
   */
  public boolean isValid() {
    return swigCPtr != 0;
  }


  public boolean setUIElementEnabled(String elementId, boolean enabled) {
    return EngineJNI.BlippEngineContext_setUIElementEnabled(swigCPtr, this, elementId, enabled);
  }

  public boolean setUIElementVisibility(String elementId, boolean visible) {
    return EngineJNI.BlippEngineContext_setUIElementVisibility(swigCPtr, this, elementId, visible);
  }

  /**
   * A 0 result becomes null; any other result is wrapped with ownership true, so the returned
   * UIElementState frees that native state when it is deleted.
   */
  public UIElementState getUIElement(String elementId) {
    long cPtr = EngineJNI.BlippEngineContext_getUIElement(swigCPtr, this, elementId);
    return (cPtr == 0) ? null : new UIElementState(cPtr, true);
  }

  public boolean setUIElementHighlighted(String elementId, boolean enable) {
    return EngineJNI.BlippEngineContext_setUIElementHighlighted(swigCPtr, this, elementId, enable);
  }

  /**
   * Each list is passed twice, as its raw address from StringList.getCPtr and as the wrapper
   * object itself.
   */
  public boolean notifyCall(String method, StringList argumentKeys, StringList argumentValues) {
    return EngineJNI.BlippEngineContext_notifyCall__SWIG_1(swigCPtr, this, method, StringList.getCPtr(argumentKeys), argumentKeys, StringList.getCPtr(argumentValues), argumentValues);
  }

  /**
   * Forwards to the native setFavouriteState call, whose name differs from this method's.
   */
  public void setFavourite(boolean favourite) {
    EngineJNI.BlippEngineContext_setFavouriteState(swigCPtr, this, favourite);
  }

  public void activate() {
    EngineJNI.BlippEngineContext_activate(swigCPtr, this);
  }

  public void close() {
    EngineJNI.BlippEngineContext_close(swigCPtr, this);
  }

  /**
   * shareType must not be null, because swigValue() is called on it before the native call.
   */
  public void socialShareEvent(ShareType shareType) {
    EngineJNI.BlippEngineContext_socialShareEvent(swigCPtr, this, shareType.swigValue());
  }

  /**
   * The detection list is passed as its DetectionTypeList.getCPtr address alongside the wrapper
   * object itself.
   */
  public void startDetection(DetectionTypeList applicableTypes) {
    EngineJNI.BlippEngineContext_startDetection(swigCPtr, this, DetectionTypeList.getCPtr(applicableTypes), applicableTypes);
  }

  public void setRequiredScanningMode(boolean portrait, String marker_id) {
    EngineJNI.BlippEngineContext_setRequiredScanningMode(swigCPtr, this, portrait, marker_id);
  }

  public String getMarkerId() {
    return EngineJNI.BlippEngineContext_getMarkerId(swigCPtr, this);
  }

  public boolean isLens() {
      return EngineJNI.BlippEngineContext_isLens(swigCPtr, this);
  }

  public boolean isExpiring() {
      return EngineJNI.BlippEngineContext_isExpiring(swigCPtr, this);
  }

  public boolean isActive() {
      return EngineJNI.BlippEngineContext_isActive(swigCPtr, this);
  }

  public boolean isFavourite() {
    return EngineJNI.BlippEngineContext_isFavourite(swigCPtr, this);
  }

  public String getBlippId() {
    return EngineJNI.BlippEngineContext_getBlippId(swigCPtr, this);
  }

  /**
   * Reads the value through the native engineContextIdentifier entry point.
   */
  public String getEngineContextIdentifier() {
    return EngineJNI.BlippEngineContext_engineContextIdentifier(swigCPtr, this);
  }

  public String getAddress() {
    return EngineJNI.BlippEngineContext_getAddress(swigCPtr, this);
  }

}
