/*
 * Numbers connection types from NoConnection = 0; the no-argument constructor continues the count,
 * which gives Cellular 1 and Wifi 2.
 */
package app.support.bridge;

public enum ConnectionType {
    NoConnection(0),
    Cellular,
    Wifi;

    public final int value;

    private ConnectionType(int value) {
        this.value = value;
        ConnectionTypeCounter.next = value + 1;
    }

    private ConnectionType() {
        int i = ConnectionTypeCounter.next;
        ConnectionTypeCounter.next = i + 1;
        this.value = i;
    }

    private static class ConnectionTypeCounter {
        public static int next = 0;
    }
}
