package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The screens the app starts for a result, and taps on them. */
final class ModalScreens {
    private ModalScreens() {}

    /**
     * Runs only tasks already due; the clock is not advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, a second after the last one (the app's buttons ignore taps closer than that). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Lets work posted by the click run before the caller asserts.
        idle();
    }

    /** The screen the app started for a result, built from its intent. */
    static <T extends Activity> T open(Activity host, Class<T> screen, ShadowActivity.IntentForResult started) {
        // Fails if the app started some other screen, before anything is built from the intent.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the app, as the platform does. */
    static void returnResult(Activity host, ShadowActivity.IntentForResult started, Activity screen) {
        // Delivers the finished screen's code and data against the original intent, so the host's
        // result handling runs; idling lets any posted follow-up happen.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }
}
