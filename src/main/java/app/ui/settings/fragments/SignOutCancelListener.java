/*
 * Cancel button of the account screen's sign-out dialog; it does nothing, so pressing it just
 * closes the dialog.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class SignOutCancelListener implements DialogInterface.OnClickListener {

    public SignOutCancelListener(AccountSettingsFragment accountSettingsFragment) {
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
    }
}
