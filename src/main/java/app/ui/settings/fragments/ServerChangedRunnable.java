/*
 * Run for DeveloperLoginFragment.AuthStateCallback: it reloads the native server configuration,
 * shows the developer screen with the "authToDeveloper" key, then dismisses that fragment's
 * progress helper.
 */
package app.ui.settings.fragments;

import com.renlano.ar.android.app.internal.AppFactory;

public class ServerChangedRunnable implements Runnable {

    public final DeveloperLoginFragment.AuthStateCallback callback;

    public ServerChangedRunnable(DeveloperLoginFragment.AuthStateCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        AppFactory.getNativeAppCore().reloadServerConfig();
        DeveloperLoginFragment.getTabNavigator(this.callback.developerLoginFragment).showDeveloper("authToDeveloper");
        DeveloperLoginFragment.getProgressHelper(this.callback.developerLoginFragment).dismiss();
    }
}
