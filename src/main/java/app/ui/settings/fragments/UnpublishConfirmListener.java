/*
 * Positive button of the unpublish dialog; it does nothing, so the switch stays off as
 * PublishedChangeListener left it.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class UnpublishConfirmListener implements DialogInterface.OnClickListener {

    public UnpublishConfirmListener(AccountSettingsFragment accountSettingsFragment) {
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
    }
}
