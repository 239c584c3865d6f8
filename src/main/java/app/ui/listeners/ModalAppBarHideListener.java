/*
 * Animation callback that removes the app bar's share menu from layout once its hide animation
 * finishes.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.renlano.ar.android.sdk.ui.ModalAppBar;

public class ModalAppBarHideListener implements Animation.AnimationListener
{
    public final ModalAppBar appBar;

    public ModalAppBarHideListener(ModalAppBar appBar)
    {
        this.appBar = appBar;
    }

    @Override
    public void onAnimationStart(Animation arg0)
    {
    }

    @Override
    public void onAnimationRepeat(Animation arg0)
    {
    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
        // GONE rather than INVISIBLE, so the menu no longer takes up space after it has animated
        // out.
        appBar.shareMenu.setVisibility(View.GONE);
    }
}
