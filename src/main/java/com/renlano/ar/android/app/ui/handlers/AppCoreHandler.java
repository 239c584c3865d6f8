/*
 * Answers the app-core queries and commands declared by JNIAppCoreHandler. Sound and vibration
 * settings come from AppSettings and the debug-view flag from PreferencesManager. Bar heights are
 * converted from pixel resources to dp. The debug-view and scanning toggles go to an optional
 * AppCoreUIHandler, which must be set with setUIHandler before they take effect. Until then, or
 * after clearUIHandler, those toggles are logged as errors and dropped.
 */
package com.renlano.ar.android.app.ui.handlers;

import android.content.Context;
import android.content.res.Resources;

import app.auth.settings.AppSettings;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.JNIAppCoreHandler;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.utilities.FileUtils;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

public class AppCoreHandler extends JNIAppCoreHandler {
  public static String TAG = "AppCoreHandler";
  public AppSettings mAppPreferences;
  public PreferencesManager mPreferencesManager;
  public Context mContext;
  public AppCoreUIHandler mUIHandler;

  public AppCoreHandler(Context context) {
    mContext = context;
    mAppPreferences = AppSettings.getInstance(mContext);
    mPreferencesManager = new PreferencesManager(mContext);
  }

  /**
   * After this, both UI toggles are dropped until a new handler is set.
   */
  public void clearUIHandler() {
    mUIHandler = null;
  }

  public void setUIHandler(AppCoreUIHandler mUIHandler) {
    this.mUIHandler = mUIHandler;
  }

  // ==================================
  // App Core Handler interface
  // ==================================

  @Override
  public int getBottomLensBarHeight() {
    return getDimensionInDP(R.dimen.os_bottom_navigation_bar_height);
  }

  /**
   * Divides the resource's pixel size by the screen density and rounds. For example, 168 px at
   * density 3.0 gives 56 dp, and 100 px at 1.5 gives 66.67, which rounds to 67.
   */
  private int getDimensionInDP(int resourceId) {
    Resources r = mContext.getResources();
    float px = r.getDimension(resourceId);
    float density = r.getDisplayMetrics().density;
    return Math.round(px / density);
  }

  @Override
  public String getPermanentStoragePath() {
    return FileUtils.getRootAppDirectory(mContext);
  }

  @Override
  public int getTopLensBarHeight() {
    return getDimensionInDP(R.dimen.os_top_lens_bar_element_height);
  }

  @Override
  public boolean isDebugViewEnabled() {
    return mPreferencesManager.isDebugViewEnabled();
  }

  @Override
  public boolean isSoundEnabled() {
    return mAppPreferences.isSoundEnabled();
  }

  @Override
  public boolean isVibrateEnabled() {
    return mAppPreferences.isVibrateEnabled();
  }

  @Override
  public void setDebugViewEnabled(boolean enabled) {
    // Without a UI handler the request is not queued, so an enable sent before setUIHandler is
    // lost.
    if (mUIHandler != null) {
      mUIHandler.setDebugViewEnabled(enabled);
    } else {
      BLog.telnet().tag(TAG).e("UI Handler not set, cannot enable debug view");
    }
  }

  @Override
  public void setSDKScanningEnabled(boolean enabled) {
    if (mUIHandler != null) {
      mUIHandler.setSDKScanningEnabled(enabled);
    } else {
      BLog.telnet().tag(TAG).e("UI Handler not set, cannot toggle scanning enabled");
    }
  }

  @Override
  public void setSoundEnabled(boolean enabled) {
    // The setting is saved and also pushed to the running SDK, whereas setVibrateEnabled only
    // saves it.
    mAppPreferences.setSoundEnabled(enabled);
    Renlano.getSDK().setSoundEnabled(enabled);
  }

  @Override
  public void setVibrateEnabled(boolean enabled) {
    mAppPreferences.setVibrateEnabled(enabled);
  }
}
