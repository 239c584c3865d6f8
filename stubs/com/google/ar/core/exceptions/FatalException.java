// Stand-in for ARCore's com.google.ar.core.exceptions.FatalException.
package com.google.ar.core.exceptions;

public class FatalException extends RuntimeException {
    public FatalException() {
    }
}
