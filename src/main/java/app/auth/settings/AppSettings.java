package app.auth.settings;

import android.content.Context;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

/**
 * Persists the sound and vibrate toggles and applies the stored sound preference to the SDK.
 */
public class AppSettings {
  public static AppSettings instance;

  public final PreferencesManager preferences;
  public final RenlanoSDK sdk;

  public AppSettings(PreferencesManager preferences, RenlanoSDK sdk) {
    this.preferences = preferences;
    this.sdk = sdk;
  }

  /**
   * Lazily creates one shared instance on first use. Only the application context is kept, so an
   * activity passed in is not retained.
   */
  public static AppSettings getInstance(Context context) {
    if (instance == null) {
      instance = new AppSettings(new PreferencesManager(
          context.getApplicationContext()), Renlano.getSDK());
    }
    return instance;
  }

  public boolean isSoundEnabled() {
    return getBooleanPref("soundEnabled", true);
  }

  public void setSoundEnabled(boolean value) {
    // Booleans are stored as the strings "yes" and "no".
    preferences.setStringValue("soundEnabled", value ? "yes" : "no");
  }

  public boolean isVibrateEnabled() {
    return getBooleanPref("vibrate", false);
  }

  public void setVibrateEnabled(boolean value) {
    preferences.setStringValue("vibrate", value ? "yes" : "no");
  }

  /** Writes the toggles set so far to storage now, instead of in the background. */
  public void save() {
    preferences.mSharedPrefs.edit().commit();
  }

  /** Applies the persisted sound preference to the SDK (called after the SDK initialises). */
  public void syncSoundWithSdk() {
    sdk.setSoundEnabled(isSoundEnabled());
  }

  /**
   * Returns the default only when the key is absent. A stored value counts as true if it is "yes"
   * or "true"; any other string reads as false.
   */
  public final boolean getBooleanPref(String key, boolean defaultValue) {
    if (!preferences.contains(key)) {
      return defaultValue;
    }
    String value = preferences.getStringValue(key);
    return value.equals("yes") || value.equals("true");
  }
}
