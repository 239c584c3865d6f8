/*
 * Sends log calls to the native engine logger. The thread's pending visibility set becomes a
 * target bit mask, and the Android priority becomes an engine LogLevel.
 */
package com.renlano.ar.android.sdk.log;

import android.util.Log;

import app.support.bridge.LogTarget;

import com.renlano.ar.android.sdk.BLog.LogVisibility;
import com.renlano.ar.android.sdk.internal.EngineJNI;
import com.renlano.ar.android.sdk.internal.LogLevel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.EnumSet;

public class AndroidLogger extends Logger {

    @Override
    public void log(final int priority, final String tag, final String message) {
        // Consumes this thread's visibility; with none set the default {Internal} yields Console
        // only, and for example sdk().w(...) gives {Internal, Sdk}, so the mask is Console|SDK.
        final EnumSet<LogVisibility> visibilities = getAndClearVis();
        int mask = LogTarget.None.mask;
        if (visibilities.contains(LogVisibility.Internal)) {
            mask |= LogTarget.Console.mask;
        }
        if (visibilities.contains(LogVisibility.Sdk)) {
            mask |= LogTarget.SDK.mask;
        }
        if (visibilities.contains(LogVisibility.Screen)) {
            mask |= LogTarget.Screen.mask;
        }
        if (visibilities.contains(LogVisibility.Remote)) {
            mask |= LogTarget.Remote.mask;
        }

        // VERBOSE, DEBUG and any priority not listed, such as Log.ASSERT, fall through to Debug.
        LogLevel level = LogLevel.Debug;
        switch (priority) {
            case Log.INFO:
                level = LogLevel.Info;
                break;
            case Log.WARN:
                level = LogLevel.Warning;
                break;
            case Log.ERROR:
                level = LogLevel.Error;
                break;
        }

        // A null tag becomes an empty string before crossing into native code.
        EngineJNI.LoggerWrapper_log(level.swigValue(), mask, tag == null ? "" : tag, message);

        // Also drops a tag set by tag() when this method is called directly instead of through
        // getTag.
        clearThreadLocalStorage();
    }

    @Override
    public boolean shouldLog(final int priority) {
        return priority >= mMinimumLogLevel;
    }

    @Override
    public void log(final int priority, final String tag, final Throwable throwable) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter   = new PrintWriter(stringWriter);
        // The stack trace is rendered to text and sent through the String overload, so the same
        // mask and level mapping apply.
        throwable.printStackTrace(printWriter);
        log(priority, tag, stringWriter.toString());
    }
}
