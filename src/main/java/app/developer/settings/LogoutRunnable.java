/*
 * Runs on the UI thread once token revocation reports back: it clears the session, then navigates
 * the fragment's tab navigator back.
 */
package app.developer.settings;

import com.renlano.ar.android.app.internal.AppFactory;

public class LogoutRunnable implements Runnable {

    public final DeveloperSettingsFragment.LogoutCallback callback;

    public LogoutRunnable(DeveloperSettingsFragment.LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppFactory.getNativeAppCore().clearSession();
        DeveloperSettingsFragment.getTabNavigator(callback.getFragment()).goBack();
    }
}
