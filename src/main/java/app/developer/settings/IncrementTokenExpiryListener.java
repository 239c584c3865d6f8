/*
 * Moves the stored token expiry timestamp ten hours later on each click and redraws the fragment's
 * expiry views, which recomputes the red or green colour. With nothing stored it starts from 0 and
 * lands at 36000000 ms.
 */
package app.developer.settings;

import android.view.View;

import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class IncrementTokenExpiryListener extends OnSingleClickListener {

    public final DeveloperSettingsFragment fragment;

    public IncrementTokenExpiryListener(DeveloperSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        long current = DeveloperSettingsFragment.getUserPrefs(fragment).tokenExpiresInDatePref(0L);
        // ten hours in milliseconds
        current += 36000000L;
        DeveloperSettingsFragment.getUserPrefs(fragment).setTokenExpiresInDatePref(current);
        DeveloperSettingsFragment.refreshTokenExpiry(fragment);
    }
}
