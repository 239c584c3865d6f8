/*
 * Maps network outcomes to int codes: 0 for Ok and a separate negative code for each failure.
 */
package app.support.bridge;

public enum NetworkResult {
    Ok(0),
    NotConnected(-1),
    TimedOut(-2),
    StatusCodeError(-3),
    OtherError(-4);

    public final int code;

    private NetworkResult(int i) {
        this.code = i;
    }
}
