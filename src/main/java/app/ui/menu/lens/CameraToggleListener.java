/*
 * Forwards camera toggle taps to the top bar's listener, passing the opposite of the toggle's
 * current selected state as the requested state; taps are dropped when no listener is set.
 */
package app.ui.menu.lens;

import android.view.View;

import com.renlano.ar.android.app.ui.lens.LensTopBarView;

public class CameraToggleListener implements View.OnClickListener {
    public final LensTopBarView topBar;

    public CameraToggleListener(LensTopBarView topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClick(View v) {
        if (LensTopBarView.getListener(topBar) != null) {
            LensTopBarView.getListener(topBar).onCameraToggleClicked(!LensTopBarView.getCameraToggle(topBar).isSelected());
        }
    }
}
