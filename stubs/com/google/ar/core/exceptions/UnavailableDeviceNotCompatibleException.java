// Stand-in for ARCore's com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends Exception {
    public UnavailableDeviceNotCompatibleException() {
    }
}
