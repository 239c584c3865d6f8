/*
 * Treats a click on the attached view as a back press on the fragment, so closing goes through the
 * fragment's own back handling.
 */
package app.ui.feedback;

import android.view.View;

import com.renlano.ar.android.fragments.RenlanoUIFragment;

public class CloseClickListener implements View.OnClickListener {
    public final RenlanoUIFragment fragment;

    public CloseClickListener(RenlanoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleBackPress();
    }
}
