/*
 * Ties the foreground checker to the host's lifecycle: polling starts on resume and stops on
 * pause, so the UI refresh runs only while resumed.
 */
package app.bridge;

import app.fragment.plugin.NoOpFragmentPlugin;

import com.renlano.ar.android.sdk.core.patterns.plugins.ActivityPlugin;

public class CacheLifecyclePlugin extends NoOpFragmentPlugin implements ActivityPlugin {
    @Override
    public void onResume() {
        ForegroundChecker.getInstance().start();
    }

    @Override
    public void onPause() {
        ForegroundChecker.getInstance().stop();
    }
}
