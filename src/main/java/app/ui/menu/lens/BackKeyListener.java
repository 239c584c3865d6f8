/*
 * Sends a close-selector analytics event when the back key reaches the lens selector's root view
 * before any lens was picked. It then turns tracking off so the event goes out only once.
 */
package app.ui.menu.lens;

import android.view.KeyEvent;
import android.view.View;

import app.support.bridge.ServerConfig;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.internal.StringMap;

public class BackKeyListener implements View.OnKeyListener {
    public final LensSelectorFragment fragment;

    public BackKeyListener(LensSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Report closing the selector with back only while no lens has been chosen
        if (keyCode == KeyEvent.KEYCODE_BACK && LensSelectorFragment.isTrackClose(fragment)) {
            StringMap payload = LensSelectorFragment.getAnalyticsPayload(fragment);
            ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appCloseLensSelector_get(), payload);
            // Cleared on the first call so the matching key-up, or a repeat, does not send a
            // second report.
            LensSelectorFragment.setTrackClose(fragment, false);
        }
        // The key is never consumed, so the usual back handling still runs.
        return false;
    }
}
