/*
 * Tests of the engine's debug view over the camera view and of the telnet debug console. The first
 * test turns the view on and off through the director callback the native app core calls, writes a
 * telnet log line, and checks the view's log, blipp name, resource stats and logging toggle. The
 * second starts the console, changes its port, and checks that the native device handler's port
 * callback returns the new port. Both start the session behind the licence check.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.internal.CallbacksJNI;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.DebugConsole;
import com.renlano.ar.android.sdk.DebugView;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoDebugSDK;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The engine's debug view over the camera view, and its telnet console. */
@RunWith(RobolectricTestRunner.class)
public class DebugViewTest {
    @Test
    public void engineTurnsOnTheDebugViewWhichShowsItsLogAndState() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();

        // Calls the same director entry point the native app core uses, with the activity's
        // handler, as if the engine enabled the view.
        CallbacksJNI.SwigDirector_JNIAppCoreHandler_setDebugViewEnabled(activity.appCoreHandler, true);
        DebugView debugView = activity.uiFragment.debugView;
        assertEquals(View.VISIBLE, debugView.getVisibility());

        // A warning written to the telnet log; after 3 seconds of looper time it is expected in
        // the debug text, prefixed with ">".
        BLog.telnet().w("scene ready");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(debugView.mDebugTextView.getText().toString(), debugView.mDebugTextView.getText().toString().contains(">scene ready"));
        assertEquals(activity.getString(R.string.blipparsdk_debug_blipp_folder), debugView.mBlippName.getText().toString());
        // With no blipp loaded, the name and resource stats show the not-set strings.
        assertEquals(activity.getString(R.string.blipparsdk_debug_blipp_folder_not_set), debugView.mResourceStats.getText().toString());

        // The logging label toggles the log off: the text view hides (INVISIBLE, not GONE) and the
        // label switches to the off string.
        debugView.mTextviewLogging.performClick();
        assertEquals(View.INVISIBLE, debugView.mDebugTextView.getVisibility());
        assertEquals(activity.getString(R.string.blipparsdk_debug_log_status_off), debugView.mTextviewLogging.getText().toString());

        CallbacksJNI.SwigDirector_JNIAppCoreHandler_setDebugViewEnabled(activity.appCoreHandler, false);
        // Turning the view off removes it from layout, GONE rather than INVISIBLE.
        assertEquals(View.GONE, debugView.getVisibility());
    }

    @Test
    public void telnetConsoleRunsOnThePortTheEngineReads() {
        ArSession.startBehindLicenceCheck();
        DebugConsole console = ((RenlanoDebugSDK) Renlano.getSDK()).getDebugConsole();

        // The console is expected to start on port 1123 before any change.
        assertEquals(1123, console.getPortNumber());
        assertTrue(console.start());
        assertTrue(console.isRunning());

        console.setPortNumber(2323);
        assertEquals(2323, console.getPortNumber());
        // The engine reads the port through this director callback, so a port set from Java has to
        // show up there too.
        assertEquals(2323, JNIHandlersJNI.SwigDirector_JNIDeviceHandler_telnetPortNo(JNIDeviceHandler.instance));

        console.stop();
        assertFalse(console.isRunning());
    }
}
