/*
 * Base fragment that, on each resume, gives its parent the non-AR toolbar color and the title from
 * the fragTitle argument.
 */
package app.ui.feedback;

import com.renlano.ar.android.R;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

public abstract class TitledFragment extends CompositeFragment {
    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            int titleId = getArguments().getInt("fragTitle");
            // getInt yields 0 for a missing key, so fragments without a title, or not nested in
            // the main UI fragment, leave the toolbar alone.
            if (titleId != 0 && getParentFragment() instanceof RenlanoUIFragment) {
                RenlanoUIFragment mainFragment = (RenlanoUIFragment) getParentFragment();
                mainFragment.setToolbarColor(getResources().getColor(R.color.renlano_toolbar_nonar));
                mainFragment.setToolbarTitle(titleId);
            }
        }
    }
}
