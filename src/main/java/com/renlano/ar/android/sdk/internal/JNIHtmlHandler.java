/*
 * Wraps a native HTML display handler behind a static singleton that is mirrored on the native
 * side. setInstance first runs destroy, which tears down the native instance and deletes the
 * previous Java one, then stores and registers the new one. startFullscreenHTML hands the native
 * side a ModalConfig, a nested wrapper whose getters read URL, PDF, colour and menu-option values
 * straight from its native struct. Both classes free native memory in delete only while owned is
 * true.
 */
package com.renlano.ar.android.sdk.internal;

public class JNIHtmlHandler {
  /**
   * Native address used by every call; it is 0 once released.
   */
  public transient long cPtr;
  public transient boolean owned;
  
  public JNIHtmlHandler(long cPtr, boolean owned) {
    this.owned = owned;
    this.cPtr = cPtr;
  }

  public static long getCPtr(JNIHtmlHandler obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  /**
   * Clears owned first, so delete only zeroes cPtr and leaves the native handler allocated.
   */
  public void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    owned = false;
    JNIHandlersJNI.JNIHtmlHandler_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    JNIHandlersJNI.JNIHtmlHandler_change_ownership(this, cPtr, true);
  }

  /**
   * Synchronized, and a no-op on later calls because cPtr is already 0.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        JNIHandlersJNI.delete_JNIHtmlHandler(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Unchecked cast; a mismatched T fails only at the caller's assignment.
   */
  public static <T extends JNIHtmlHandler> T instance() {
    return (T)instance;
  }

  public static JNIHtmlHandler instanceNative() {
    long cPtr = JNIHandlersJNI.JNIHtmlHandler_instanceNative();
    // A non-owning wrapper, new on each call, or null when no native instance exists.
    return (cPtr == 0) ? null : new JNIHtmlHandler(cPtr, false);
  }

  public static boolean hasInstance() {
    return JNIHandlersJNI.JNIHtmlHandler_hasInstance();
  }

  public static JNIHtmlHandler instance;

  public static void setInstance(JNIHtmlHandler instance) {
    // Order matters: destroy would delete the new instance if it ran after the assignment.
    destroy();
    JNIHtmlHandler.instance = instance;
    setInstanceNative(instance);
  }

  public static void destroy() {
    destroyNative();
    if (JNIHtmlHandler.instance != null) {
      JNIHtmlHandler.instance.delete();
      JNIHtmlHandler.instance = null;
    }
  }

  public static void setInstanceNative(JNIHtmlHandler instance) {
    JNIHandlersJNI.JNIHtmlHandler_setInstanceNative(JNIHtmlHandler.getCPtr(instance), instance);
  }

  public JNIHtmlHandler() {
    this(JNIHandlersJNI.new_JNIHtmlHandler(), true);
    // Allocates an owned native handler and links it back to this object through director_connect.
    JNIHandlersJNI.JNIHtmlHandler_director_connect(this, cPtr, owned, true);
  }

  public void hideFullscreenView() {
    JNIHandlersJNI.JNIHtmlHandler_hideFullscreenView(cPtr, this);
  }

  public void openExternalBrowserOrApp(String url) {
    JNIHandlersJNI.JNIHtmlHandler_openExternalBrowserOrApp(cPtr, this, url);
  }

  public void startFullscreenHTML(JNIHtmlHandler.ModalConfig config) {
    // A null config is sent as address 0 alongside the null Java reference.
    JNIHandlersJNI.JNIHtmlHandler_startFullscreenHTML(cPtr, this, config == null ? 0 : config.cPtr, config);
  }

  public static void destroyNative() {
    JNIHandlersJNI.JNIHtmlHandler_destroyNative();
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Read-only view of a native configuration struct: each getter fetches its field from native
   * memory on every call, so values are never cached here.
   */
  public static class ModalConfig {
    public transient long cPtr;
    public transient boolean owned;
    
    public ModalConfig(long cPtr, boolean owned) {
      this.owned = owned;
      this.cPtr = cPtr;
    }

    /**
     * Frees the native struct only when owned, then zeroes cPtr so repeated calls do nothing.
     */
    public synchronized void delete() {
      if (cPtr != 0) {
        if (owned) {
          owned = false;
          JNIHandlersJNI.delete_JNIHtmlHandler_ModalConfig(cPtr);
        }
        cPtr = 0;
      }
    }

    public ModalConfig() {
      // Allocates a new owned native struct; unlike the outer class, there is no director link.
      this(JNIHandlersJNI.new_JNIHtmlHandler_ModalConfig(), true);
    }

    public String getUrl() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_url_get(cPtr, this);
    }

    public boolean isPdf() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_isPDF_get(cPtr, this);
    }

    public boolean isLocal() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_isLocal_get(cPtr, this);
    }

    public boolean getUseTextColour() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_useTextColour_get(cPtr, this);
    }

    public boolean getUseTitleColour() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_useTitleColour_get(cPtr, this);
    }

    public boolean getShowCopyOption() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showCopyOption_get(cPtr, this);
    }

    public boolean getShowOpenInBrowserOption() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_get(cPtr, this);
    }

    public boolean getShowShareOption() {
      return JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showShareOption_get(cPtr, this);
    }

    public vec4 getTitleColour() {
      // The local cPtr shadows the field, hence this.cPtr for the config's own address. The colour
      // is wrapped with owned false, and a native 0 gives null.
      long cPtr = JNIHandlersJNI.JNIHtmlHandler_ModalConfig_titleColour_get(this.cPtr, this);
      return (cPtr == 0) ? null : new vec4(cPtr, false);
    }

    public vec4 getTextColour() {
      long cPtr = JNIHandlersJNI.JNIHtmlHandler_ModalConfig_textColour_get(this.cPtr, this);
      return (cPtr == 0) ? null : new vec4(cPtr, false);
    }

    @Override
    public void finalize() {
      delete();
    }

  }

}
