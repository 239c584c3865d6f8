/*
 * Decides whether onboarding has to run. It pairs onboarding preferences built from a context with
 * a permission authorizer, and it reports onboarding as needed while the first-launch preference
 * is true or the camera permission is missing.
 */
package app.onboarding.permission;

import android.content.Context;

import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

import app.auth.settings.OnboardingPrefs;

public class PermissionGate {
    public final OnboardingPrefs preferences;
    public final PermissionsAuthorizerBase permissions;

    public PermissionGate(final Context context, final PermissionsAuthorizerBase permissions) {
        this.preferences = new OnboardingPrefs(context);
        this.permissions = permissions;
    }

    /**
     * Returns the inverse of needsCameraOnboarding, so it is true only when onboarding is
     * complete.
     */
    public boolean isOnboardingComplete() {
        return !needsCameraOnboarding();
    }

    public boolean needsCameraOnboarding() {
        // The default of true makes a fresh install need onboarding until the presenter's END step
        // writes false.
        return preferences.getBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", true) ||
               !permissions.hasPermission("android.permission.CAMERA");
    }
}
