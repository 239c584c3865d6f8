/*
 * Neutral button of the delete-profile dialog; it opens the privacy policy through the tab
 * navigator held in the account fragment's navigation holder, passing the
 * "accountSettingsToPrivacyPolicy" key.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class PrivacyPolicyClickListener implements DialogInterface.OnClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public PrivacyPolicyClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        AccountSettingsFragment.getAccountController(this.accountSettingsFragment)
               .tabNavigator.showPrivacyPolicy("accountSettingsToPrivacyPolicy");
    }
}
