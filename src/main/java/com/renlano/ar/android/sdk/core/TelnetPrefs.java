/*
 * Stores one integer, the telnet port, in the user preference store named renlano_telnet, with a
 * default port fixed per instance at construction.
 */
package com.renlano.ar.android.sdk.core;

import android.content.Context;

import com.renlano.ar.android.sdk.UserPrefsBase;

public class TelnetPrefs extends UserPrefsBase {
    public static final String LOG_TAG = "TelnetPrefs";

    public static final String LOCAL_STORE_KEY = "renlano_telnet";
    public static final String TELNET_PORT_NUMBER = "port_no";
    public final int DEFAULT_PORT_NUMBER;

    public TelnetPrefs(final int defaultPortNumber,
                       final Context context) {
        super(LOCAL_STORE_KEY, context);
        DEFAULT_PORT_NUMBER =  defaultPortNumber;
    }

    public void setTelnetPort(final int portNumber) {
        setIntValue(TELNET_PORT_NUMBER, portNumber);
    }

    public int telnetPort() {
        // Reads port_no, passing DEFAULT_PORT_NUMBER to getIntValue as the fallback value.
        return getIntValue(TELNET_PORT_NUMBER, DEFAULT_PORT_NUMBER);
    }
}
