/*
 * Runs the location settings check on the manager held by the address result receiver, for
 * whatever executes this task.
 */
package app.bridge;

import com.renlano.ar.android.sdk.LocationManager;

public class AddressReceiverRunnable implements Runnable {
    public final LocationManager.AddressResultReceiver receiver;

    public AddressReceiverRunnable(LocationManager.AddressResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.manager.checkSettingsAndNotify();
    }
}
