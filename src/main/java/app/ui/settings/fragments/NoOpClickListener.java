/*
 * Dialog button listener that does nothing, so pressing its button just closes the dialog; the
 * fragment argument is ignored.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(AccountSettingsFragment accountSettingsFragment) {
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
    }
}
