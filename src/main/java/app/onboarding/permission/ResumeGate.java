package app.onboarding.permission;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// Holds a permission result back until the plugin is started again.
public class ResumeGate {

    /**
     * Guards resumed, pending and pendingAction, which the permission result path and the start
     * and stop callbacks share.
     */
    public final Lock lock = new ReentrantLock();

    /**
     * True between the plugin's onStart and onStop.
     */
    public boolean resumed = false;

    public boolean pending = false;

    /**
     * Runs at most once, on the next start, and is then cleared.
     */
    public Runnable pendingAction = null;
}
