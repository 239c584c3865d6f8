/*
 * Forwards clicks on the lens selector button to the top bar's listener when one is set, through
 * the onSingleClick callback of OnSingleClickListener.
 */
package app.ui.menu.lens;

import android.view.View;

import com.renlano.ar.android.app.ui.lens.LensTopBarView;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class LensSelectorClickListener extends OnSingleClickListener {

    public final LensTopBarView topBar;

    public LensSelectorClickListener(LensTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onSingleClick(View v) {
        if (LensTopBarView.getListener(topBar) != null) {
            LensTopBarView.getListener(topBar).onLensSelectorClicked();
        }
    }
}
