package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

import app.listeners.AppUtils;

/**
 * Single-click listener for the debug view's refresh action.
 */
public class DebugRefreshClickListener extends OnSingleClickListener {

    /**
     * @param debugView debug view object
     */
    public DebugRefreshClickListener(final DebugView debugView) {

    }

    @Override
    public void onSingleClick(View v) {
        // OnSingleClickListener routes the click here, so repeated taps do not each trigger a
        // refresh.
        AppUtils.getSdkCore().unlockBlippLock();
    }
}
