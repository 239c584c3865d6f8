/*
 * Numbers touch actions from Down = 0 to DeferredDown = 5, because the field initializer runs once
 * per constant in declaration order.
 */
package app.support.bridge;

public enum TouchAction {
    Down,
    Move,
    Up,
    Cancelled,
    Held,
    DeferredDown;

    public final int index = TouchActionCounter.next++;

    private static class TouchActionCounter {
        public static int next = 0;

        private TouchActionCounter() {
        }
    }
}
