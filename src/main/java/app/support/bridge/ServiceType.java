/*
 * Numbers service types 0 to 8 in declaration order; NumServices comes last, so its index 8 equals
 * the number of services before it.
 */
package app.support.bridge;

public enum ServiceType {
    SDKGateway,
    Reco,
    Assets,
    Dynamic,
    LensIndex,
    Accounts,
    Analytics,
    Website,
    NumServices;

    public final int index;

    private ServiceType() {
        this.index = ServiceTypeCounter.next++;
    }

    private static class ServiceTypeCounter {
        public static int next = 0;

        private ServiceTypeCounter() {
        }
    }
}
