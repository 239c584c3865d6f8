package app.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.renlano.ar.android.sdk.BLog
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI

/**
 * A tracker that listens for activity lifecycle events and uses
 * them to determine if the current app is in the background
 * or foreground.
 *
 * There's a flag for when the app is considered to be in the
 * background as well as cleaning up any background tasks
 * that could be queued up.
 */
internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var inBackground = false

    val tag = ActivityLifecycleTracker::class.java.simpleName
    /**
     * Grace period between a pause and declaring background; an activity switch resumes within it
     * and sends no event.
     */
    val backgroundDelayMs = 5000L

    val handler = Handler(Looper.getMainLooper())
    var pendingTask: Runnable? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Cancels the background task queued by the preceding pause, so switching activities never
        // counts as backgrounding.
        pendingTask?.let(handler::removeCallbacks)
        pendingTask = null

        // The foreground event is sent only after a completed background transition, never on a
        // first resume.
        if (inBackground) {
            BLog.i(tag, "App came to the foreground")
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AnalyticsEventsJNI.appForeground_get())
        }

        inBackground = false
    }

    override fun onActivityPaused(activity: Activity) {
        // Each pause posts a new task and overwrites the reference; a resume removes only the
        // latest one.
        pendingTask = AppBackgroundTask(this).also {
            handler.postDelayed(it, backgroundDelayMs)
        }
    }
}
