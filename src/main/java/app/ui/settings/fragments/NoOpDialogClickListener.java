/*
 * Dialog button listener that does nothing on click and ignores the fragment passed to its
 * constructor.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    public NoOpDialogClickListener(SettingsFragment settingsFragment)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
