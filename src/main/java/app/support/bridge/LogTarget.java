/*
 * Gives each log target a bit mask; All (255) contains every bit of the others.
 */
package app.support.bridge;

public enum LogTarget {
    None(0),
    Console(1),
    Screen(2),
    Remote(4),
    SDK(8),
    All(255);

    public final int mask;

    private LogTarget(int i) {
        this.mask = i;
    }
}
