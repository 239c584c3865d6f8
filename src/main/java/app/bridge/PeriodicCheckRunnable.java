/*
 * One poll tick: refreshes the SDK UI through the singleton, then re-posts the owner's task 250 ms
 * later, so the loop continues until stop clears both.
 */
package app.bridge;

public class PeriodicCheckRunnable implements Runnable {
    public final ForegroundChecker owner;

    public PeriodicCheckRunnable(ForegroundChecker checker) {
        this.owner = checker;
    }

    @Override
    public void run() {
        ForegroundChecker.check(ForegroundChecker.getInstance());

        ForegroundChecker.getHandler(owner).postDelayed(ForegroundChecker.getTask(owner), 250);
    }
}
