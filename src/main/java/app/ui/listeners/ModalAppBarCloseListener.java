/*
 * Closes the modal app bar's share menu when its close control is tapped, through the single-click
 * base class.
 */
package app.ui.listeners;

import android.view.View;

import com.renlano.ar.android.sdk.ui.ModalAppBar;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class ModalAppBarCloseListener extends OnSingleClickListener
{
    public final ModalAppBar appBar;

    public ModalAppBarCloseListener(ModalAppBar appBar)
    {
        this.appBar = appBar;
    }

    @Override
    public void onSingleClick(View v)
    {
        // Both flags are false here, while the copy and open listeners pass true as the first
        // flag.
        this.appBar.toggleShareMenu(false, false);
    }
}
