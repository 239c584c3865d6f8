/*
 * Holds an advertising ID and an opt-out flag; by default it has a placeholder ID with ad tracking
 * limited.
 */
package renlano.services.adid;

public class AdvertisingIdInfo {
    public String advertisingId;
    public boolean limitAdTrackingEnabled;

    public AdvertisingIdInfo() {
        this.advertisingId = "WARNING_NO_ADVERTISING_ID_AVAILABLE";
        this.limitAdTrackingEnabled = true;
    }
}
