/*
 * Confirm-button listener for the logout dialog that starts a native logout and shows a loading
 * message.
 */
package app.ui.settings.fragments;

import android.content.DialogInterface;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppFactory;

public class LogoutConfirmListener implements DialogInterface.OnClickListener
{
    public final SettingsFragment settings;

    public LogoutConfirmListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The logout result goes to the settings fragment's sign-in callback functor; which button
        // was pressed is not checked.
        AppFactory.getNativeAppCore().getUserProfile().logout(SettingsFragment.getSignInCallbackFunctor(settings));
        SettingsFragment.getActivityHolder(settings).show(settings.getString(R.string.blipparsdk_loading_message));
    }
}
