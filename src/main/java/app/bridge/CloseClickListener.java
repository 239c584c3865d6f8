/*
 * Closes the fragment's current blipp when the view this listener is attached to gets a single
 * click. The fragment reference is held for the listener's lifetime.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class CloseClickListener extends OnSingleClickListener {

    public final RenlanoSDKFragment fragment;

    public CloseClickListener(final RenlanoSDKFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        fragment.closeCurrentBlipp();
    }
}
