/*
 * Adds ten hours to the stored token duration, counted in seconds, on each click and redraws the
 * fragment's expiry views. For example, 3600 becomes 39600, and with nothing stored the result is
 * 36000.
 */
package app.developer.settings;

import android.view.View;

import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class IncrementTokenDurationListener extends OnSingleClickListener {

    public final DeveloperSettingsFragment fragment;

    public IncrementTokenDurationListener(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        long current = DeveloperSettingsFragment.getUserPrefs(fragment).tokenExpiresInPref(0L);
        // ten hours in seconds
        current += 36000L;
        DeveloperSettingsFragment.getUserPrefs(fragment).setTokenExpiresInPref(current);
        DeveloperSettingsFragment.refreshTokenExpiry(fragment);
    }
}
