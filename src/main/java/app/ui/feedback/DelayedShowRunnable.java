/*
 * When run, makes the detection code visible on the fragment held by the given refresh observer.
 */
package app.ui.feedback;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class DelayedShowRunnable implements Runnable {
    public final RenlanoUIFragment.RefreshObserver owner;

    public DelayedShowRunnable(RenlanoUIFragment.RefreshObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RenlanoUIFragment.setDetectionCodeVisible(owner.fragment, true);
    }
}
