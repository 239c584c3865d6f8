/*
 * Drives a repeating debug refresh: when the shared timer's view is visible and the SDK reports
 * itself initialised, it updates stats and screen logs, then posts the timer's update runnable
 * again after intervalMs; otherwise it logs an error and posts nothing.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.DebugView;

public class DebugStatsUpdater implements Runnable
{
    public final DebugView.StatsUpdateTimer state;

    public DebugStatsUpdater(DebugView.StatsUpdateTimer state)
    {
        this.state = state;
    }

    @Override
    public void run()
    {
        // Only run if view is visible and if Renlano is ready
        if (state.view.getVisibility() == View.VISIBLE && Renlano.getSDK().isInitialised())
        {
            state.view.updateBlippStats();
            state.view.updateScreenLogs();
            state.handler.postDelayed(state.updateRunnable, state.intervalMs);
        }
        else
        {
            BLog.remote()
            .tag(DebugView.LOG_TAG)
            .e("DebugStatsAndLogUpdateTimer.run(): view isn't visible or renlano sdk is not ready");
        }
    }
}
