/*
 * Opens a UserPrefsBase preference store under a fixed store name, used for onboarding state.
 */
package app.auth.settings;

import android.content.Context;

import com.renlano.ar.android.sdk.UserPrefsBase;

public class OnboardingPrefs extends UserPrefsBase {
  public OnboardingPrefs(Context applicationContext) {
    super("OnboardingStateHandlerPrefStateHandlerPref", applicationContext);
  }
}
