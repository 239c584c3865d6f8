package com.renlano.ar.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import java.time.Duration;

import app.ui.settings.fragments.SettingsFragment;

/** Finds the menu screens the app shows, and taps on the screen. */
final class MenuScreens {
    private MenuScreens() {}

    /**
     * Idles first so pending fragment transactions are committed before the search. Only
     * uiFragment's child fragments are searched, and a hidden instance does not count.
     */
    static <T extends Fragment> T shown(RenlanoMainActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
        // No visible match fails the test with the type's simple name, rather than returning null.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static SettingsFragment openSettings(RenlanoMainActivity activity) {
        activity.findViewById(R.id.tab_nav_menu).performClick();
        return shown(activity, SettingsFragment.class);
    }

    static void back(RenlanoMainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A real tap at the middle of the view's place on the screen, a second after the last one: the
     * window hands it to whatever lies on top there.
     */
    static void tapAt(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates: a 200 by 100 view at (0, 1800) is tapped at (100,
        // 1850).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so the window reads them as a single gesture started at
        // the view's middle.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // a few frames on, so that what the tap opened is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
