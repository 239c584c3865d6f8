/*
 * While detection is active, shows the slow-scan snackbar unless the scan hint is already shown,
 * then restarts the detection timeout; otherwise stops the timeout.
 */
package app.ui.feedback;

import com.renlano.ar.android.R;
import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class ScanToggleRunnable implements Runnable {
    public final RenlanoUIFragment fragment;

    public ScanToggleRunnable(RenlanoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (RenlanoUIFragment.isDetectionActive(fragment)) {
            if (!RenlanoUIFragment.isScanHintShown(fragment)) {
                RenlanoUIFragment.showSnackbarMessage(fragment, R.string.SCAN_slow);
            }
            RenlanoUIFragment.restartDetectionTimeout(fragment);
        } else {
            RenlanoUIFragment.stopDetectionTimeout(fragment, true);
        }
    }
}
