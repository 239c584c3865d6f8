/*
 * Cancel button of the unpublish dialog; it checks the published switch again, undoing the off
 * state that PublishedChangeListener accepted before the dialog opened.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class RestorePublishedListener implements DialogInterface.OnClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public RestorePublishedListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        AccountSettingsFragment.getPublishedSwitch(this.accountSettingsFragment).setChecked(true);
    }
}
