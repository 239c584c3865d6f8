/*
 * Receives the UI toggles that AppCoreHandler forwards once it is set.
 */
package com.renlano.ar.android.app.ui.handlers;

public interface AppCoreUIHandler {
  void setDebugViewEnabled(boolean enabled);

  void setSDKScanningEnabled(boolean enabled);
}
