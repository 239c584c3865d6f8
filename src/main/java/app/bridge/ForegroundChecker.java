/*
 * Process-wide poller that refreshes the SDK's UI every 250 ms while running. start creates a
 * Handler and runs a PeriodicCheckRunnable, which calls checkSdk and re-posts itself through the
 * static accessors; stop removes the pending post. Both share the static lock with instance
 * creation, and a second start while running does nothing.
 */
package app.bridge;

import android.os.Handler;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.Renlano;

public class ForegroundChecker {
    public static volatile ForegroundChecker instance;
    public static final Object lock = new Object();

    public Handler handler;
    public Runnable task;

    public static void check(ForegroundChecker checker) {
        checker.checkSdk();
    }

    public static Runnable getTask(ForegroundChecker checker) {
        return checker.task;
    }

    public static Handler getHandler(ForegroundChecker checker) {
        return checker.handler;
    }

    public final void checkSdk() {
        if (Renlano.getSDK().isInitialised()) {
            AppUtils.getSdkCore().updateUI();
        }
    }

    /**
     * Double-checked lazy singleton; the volatile field lets the unlocked first read see a fully
     * built instance.
     */
    public static ForegroundChecker getInstance() {
        ForegroundChecker localInstance;
        if ((localInstance = instance) == null) {
            synchronized (lock) {
                if ((localInstance = instance) == null) {
                    localInstance = new ForegroundChecker();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the ticks run on the thread
     * that called start.
     */
    public void start() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler();
                task = new PeriodicCheckRunnable(this);
                task.run();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (handler != null) {
                handler.removeCallbacks(task);

                task = null;
                handler = null;
            }
        }
    }
}
