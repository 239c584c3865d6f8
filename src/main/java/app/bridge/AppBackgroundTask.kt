package app.bridge

import com.renlano.ar.android.sdk.BLog
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI

/**
 * A runnable that marks the app as being in the background
 * when it's executed.
 */
internal class AppBackgroundTask(private val owner: ActivityLifecycleTracker) : Runnable {
    override fun run() {
        // Runs on the main looper after the pause delay, so the flag flips only when no resume
        // cancelled it first.
        owner.inBackground = true

        BLog.i(owner.tag, "App went into background")
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.appBackground_get())

        // Clears the owner's reference so a later resume has no stale task to remove.
        owner.pendingTask = null
    }
}
