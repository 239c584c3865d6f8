/*
 * Discards every message, while the base class still runs level checks and tag handling.
 */
package com.renlano.ar.android.sdk.log;

public class NullLogger extends Logger {
    @Override
    public void log(final int priority, final String tag, final String message) {

    }

    @Override
    public void log(final int priority, final String tag, final Throwable throwable) {

    }
}
