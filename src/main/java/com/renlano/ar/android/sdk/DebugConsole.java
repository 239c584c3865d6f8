package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

/**
 * Interface for the debug console server. */
public interface DebugConsole {

    /**
     * Returns the port number that the debug console listens on. */
    int getPortNumber();

    /**
     * Sets the port number that the debug console listens on.
     * @param portNumber  The port number. */
    void setPortNumber(int portNumber);

    /** Returns the IP address of the console server. */
    @NonNull
    String getIPAddress();

    /** Returns true if the console server is running, otherwise false. */
    boolean isRunning();

    /**
     * Starts the debug console server. */
    boolean start();

    /**
     * Stops the debug console server. */
    void stop();
}
