/*
 * Positive button of the delete-profile dialog; pressing it only navigates back through the
 * account fragment's navigation holder, which AccountSettingsFragment.onCreate must already have
 * built.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final AccountSettingsFragment accountSettingsFragment;

    public DeleteConfirmListener(AccountSettingsFragment accountSettingsFragment) {
        this.accountSettingsFragment = accountSettingsFragment;
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        AccountSettingsFragment.getAccountController(this.accountSettingsFragment).navigation.goBack();
    }
}
