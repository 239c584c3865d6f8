/*
 * Routes selections from the debug view's popup menu by item id, either to log actions on the
 * DebugView or to SDK cache clearing.
 */
package app.bridge;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.DebugView;

/**
 * Implementation of MenuItem#OnMenuItemClickListener for use in the Debug Log View's options menu
 */
public class DebugMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DebugView debugView;

    /**
     * @param debugView The DebugView object
     */
    public DebugMenuItemListener(final DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final int itemId = item.getItemId();

        // Ids are compared in order against ViewIds constants, and only the first match runs.
        if (itemId == ViewIds.copytoClipboard) {
            this.debugView.copyClipboard();
        } else if (itemId == ViewIds.clearLog) {
            this.debugView.clearLog();
        } else if (itemId == ViewIds.clear_blipp_cache) {
            Renlano.getSDK().clearAllEntityData();
        } else if (itemId == ViewIds.clear_sideload_cache) {
            Renlano.getSDK().clearDebugSideloadCache();
        }

        // Returns true for every item, matched or not, so the click always counts as handled,
        // while unknown ids do nothing.
        return true;
    }
}
