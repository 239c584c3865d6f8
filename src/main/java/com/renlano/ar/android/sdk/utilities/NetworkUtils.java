package com.renlano.ar.android.sdk.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.bridge.ConnectionType;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's network connection and addresses.
 */
public class NetworkUtils {
    /** No connection, a mobile (cellular) one, or any other (Wi-Fi, Ethernet) one. */
    public static ConnectionType networkConnectionStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionType.NoConnection;
        }
        // Every connected type other than mobile counts as Wifi, Ethernet and VPN included.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? ConnectionType.Cellular : ConnectionType.Wifi;
    }

    /**
     * Any status other than Cellular or Wifi reads as no connection.
     */
    public static String networkConnectionStatusHumanReadable(Context context) {
        switch (networkConnectionStatus(context)) {
            case Cellular:
                return "Connected to a cellular network";
            case Wifi:
                return "Connected to a Wi-Fi network";
            default:
                return "No network connection";
        }
    }

    /**
     * The first address of the device that is not a loopback one, IPv4 or IPv6 as asked; "" when
     * there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Skips loopback addresses and the family not asked for: with useIPv4 true
                    // only Inet4Address passes, with false only IPv6 ones.
                    if (address.isLoopbackAddress() || (address instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    // IPv6 text may end in a zone index, e.g. "fe80::1%wlan0" gives "fe80::1".
                    int zone = text.indexOf('%');
                    // The first match in interface order wins; later interfaces are not looked at.
                    return zone < 0 ? text : text.substring(0, zone);
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return "";
    }
}
