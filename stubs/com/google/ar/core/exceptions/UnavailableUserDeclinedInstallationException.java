// Stand-in for ARCore's com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException.
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends Exception {
    public UnavailableUserDeclinedInstallationException() {
    }
}
