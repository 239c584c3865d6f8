/*
 * Posted to the UI thread by SettingsFragment.SignInStateCallback; it refreshes the account row's
 * title and then dismisses the fragment's progress helper.
 */
package app.ui.settings.fragments;

import com.renlano.ar.android.sdk.BLog;

public class ProfileUpdateRunnable implements Runnable {

    public final SettingsFragment.SignInStateCallback callback;

    public ProfileUpdateRunnable(SettingsFragment.SignInStateCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        try {
            SettingsFragment.refreshAccountTitle(this.callback.settingsFragment);
            SettingsFragment.getActivityHolder(this.callback.settingsFragment).dismiss();
        }
        catch (NullPointerException exception) {
            BLog.telnet().tag(SettingsFragment.getLogTag(this.callback.settingsFragment)).e(exception);
        }
    }
}
