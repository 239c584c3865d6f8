/*
 * Fluent logging front end whose tag and sink choice live in per-thread state. tag() and the sink
 * methods store values for the current thread, then a level method compares the priority with
 * mMinimumLogLevel. It either passes the message to the subclass's log with the consumed tag, or
 * clears the thread's state and drops it. Calls chain as tag("x").sdk().w("msg"). An unset tag
 * falls back to DEFAULT_TAG, and unset visibility falls back to Internal only.
 */
package com.renlano.ar.android.sdk.log;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.renlano.ar.android.sdk.BLog.LogVisibility;

import java.util.Arrays;
import java.util.EnumSet;

public abstract class Logger {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public static final String                      DEFAULT_TAG            = "ar-sdk";
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public static final EnumSet<LogVisibility>      DEFAULT_LOG_VISIBILITY = EnumSet.of(LogVisibility.Internal);
    /**
     * Thread-local, so chains built on different threads do not mix tags or sinks.
     */
    public final        ThreadLocal<String>              mSelectedTag     = new ThreadLocal<>();
    public final        ThreadLocal<EnumSet<LogVisibility>> mLogVisibility   = new ThreadLocal<>();
    /**
     * Compared with Android priorities (VERBOSE 2 to ERROR 6): at WARN (5) only w and e pass, and
     * v, d and i are dropped.
     */
    public              int                              mMinimumLogLevel = Log.WARN; // set Warn as the default so sdk logs only errors and warnings

    public abstract void log(int priority, String tag, String message);

    public abstract void log(int priority, String tag, Throwable throwable);

    // region public interface

    public final Logger tag(final String tag) {
        mSelectedTag.set(tag);
        return this;
    }

    public final Logger v(String msg) {
        logByLevelCheck(Log.VERBOSE, msg);
        return this;
    }

    public final Logger d(String msg) {
        logByLevelCheck(Log.DEBUG, msg);
        return this;
    }

    public final Logger i(String msg) {
        logByLevelCheck(Log.INFO, msg);
        return this;
    }

    public final Logger w(String msg) {
        logByLevelCheck(Log.WARN, msg);
        return this;
    }

    public final Logger e(String msg) {
        logByLevelCheck(Log.ERROR, msg);
        return this;
    }

    public final Logger v(String tag, String msg) {
        return tag(tag).v(msg);
    }

    public final Logger d(String tag, String msg) {
        return tag(tag).d(msg);
    }

    public final Logger i(String tag, String msg) {
        return tag(tag).i(msg);
    }

    public final Logger w(String tag, String msg) {
        return tag(tag).w(msg);
    }

    public final Logger e(String tag, String msg) {
        return tag(tag).e(msg);
    }

    /**
     * Checks ERROR against the minimum directly instead of going through logByLevelCheck.
     */
    public final Logger e(Throwable throwable) {
        if (shouldLog(Log.ERROR)) {
            logException(Log.ERROR, throwable);
        }
        return this;
    }

    public final Logger e(String msg, Throwable throwable) {
        if (shouldLog(Log.ERROR)) {
            logException(Log.ERROR, msg, throwable);
        }
        return this;
    }

    // The following methods specify which log sink to use.

    public Logger screen() {
        return addVis(LogVisibility.Screen);
    }

    /**
     * Same sink as screen().
     */
    public Logger telnet() {
        return screen();
    }

    public Logger sdk() {
        return addVis(LogVisibility.Sdk);
    }

    public Logger remote() {
        return addVis(LogVisibility.Remote);
    }

    public Logger sdkRemote() {
        sdk();
        remote();
        return this;
    }

    /**
     * Adds every LogVisibility value to whatever this thread already selected.
     */
    public Logger all() {
        final EnumSet<LogVisibility> vis = getVis();
        vis.addAll(Arrays.asList(LogVisibility.values()));
        setVis(vis);
        return this;
    }

    /**
     * A plain field, not thread-local, so the new level applies to all threads at once.
     */
    public void setLogLevel(int logLevel) {
        mMinimumLogLevel = logLevel;
    }

    // endregion public interface

    // region helper methods

    public String getTag() {
        // Removes the tag once it is read, so a tag applies to a single message.
        final String tag = mSelectedTag.get();
        if (null != tag) {
            mSelectedTag.remove();
            return tag;
        } else {
            return DEFAULT_TAG;
        }
    }

    @NonNull
    public EnumSet<LogVisibility> getAndClearVis() {
        return getVis(true);
    }

    @NonNull
    public EnumSet<LogVisibility> getVis() {
        return getVis(false);
    }

    @NonNull
    private EnumSet<LogVisibility> getVis(boolean clear) {
        // Without clear, this returns the live set stored for the thread, so addVis edits it in
        // place.
        final EnumSet<LogVisibility> vis = mLogVisibility.get();
        if (null == vis) {
            return DEFAULT_LOG_VISIBILITY.clone();
        }
        if (clear) {
            mLogVisibility.remove();
        }
        return vis;
    }

    public final Logger setVis(@NonNull EnumSet<LogVisibility> vis) {
        mLogVisibility.set(vis);
        return this;
    }

    public final Logger addVis(@NonNull final LogVisibility vis) {
        // The first addVis on a thread starts from a copy of the default, so screen() gives
        // {Internal, Screen}.
        final EnumSet<LogVisibility> visibilities = getVis();
        visibilities.add(vis);
        setVis(visibilities);
        return this;
    }

    private void log(int priority, String msg) {
        log(priority, getTag(), msg);
    }

    private void logException(int priority, Throwable throwable) {
        log(priority, getTag(), throwable);
    }

    private void logException(int priority, String msg, Throwable throwable) {
        log(priority, getTag(), msg);
        log(priority, getTag(), throwable);
    }

    public boolean shouldLog(int priority) {
        return priority >= mMinimumLogLevel;
    }

    /**
     * Clearing on a drop keeps a skipped message's tag and sinks from carrying into the next one.
     */
    private void logByLevelCheck(int priority, String msg) {
        if (shouldLog(priority)) {
            log(priority, msg);
        } else {
            clearThreadLocalStorage();
        }
    }
    // endregion helper methods

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public void clearThreadLocalStorage() {
        mSelectedTag.remove();
        mLogVisibility.remove();

    }
}
