/*
 * Implements the SDK's DebugConsole by forwarding each call to the SDK core obtained from
 * AppUtils.getSdkCore(), while a TelnetPrefs instance stores the console port.
 */
package app.bridge;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.DebugConsole;
import com.renlano.ar.android.sdk.core.TelnetPrefs;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.utilities.NetworkUtils;

import app.listeners.AppUtils;

/**
 * DebugConsole implementation
 */
public class DebugConsoleImpl implements DebugConsole {
    public TelnetPrefs telnetPrefs;

    public DebugConsoleImpl(Context context) {
        // The stored preference starts from the native device handler's current telnet port.
        telnetPrefs = new TelnetPrefs(JNIDeviceHandler.instance.telnetPortNo(), context);
    }

    @Override
    @NonNull
    public String getIPAddress() {
        return NetworkUtils.getIPAddress(true);
    }

    @Override
    public int getPortNumber() {
        return AppUtils.getSdkCore().getConsoleTelnetPortNo();
    }

    @Override
    public boolean isRunning() {
        return AppUtils.getSdkCore().isConsoleEnabled();
    }

    @Override
    public void setPortNumber(int i) {
        // The new port goes to both the preference and the running core, so getPortNumber returns
        // it at once.
        telnetPrefs.setTelnetPort(i);
        AppUtils.getSdkCore().setConsoleTelnetPortNo(i);
    }

    @Override
    public boolean start() {
        return AppUtils.getSdkCore().connectConsole();
    }

    @Override
    public void stop() {
        AppUtils.getSdkCore().disconnectConsole();
    }
}
