/*
 * Forwards flash button taps to the top bar's listener, passing the opposite of the flash toggle's
 * current selected state; taps are ignored while no listener is set.
 */
package app.ui.menu.lens;

import android.view.View;

import com.renlano.ar.android.app.ui.lens.LensTopBarView;

public class FlashClickListener implements View.OnClickListener {
    public final LensTopBarView topBar;

    public FlashClickListener(LensTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v) {
        if (LensTopBarView.getListener(topBar) != null) {
            LensTopBarView.getListener(topBar).onFlashClicked(!LensTopBarView.getFlashToggle(topBar).isSelected());
        }
    }
}
