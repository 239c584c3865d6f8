/*
 * Opens the menu screen behind the licence check. The close button on the toolbar must empty the
 * UI fragment's back stack and hide the toolbar, and only a later back press may finish the
 * activity.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back closes the UI fragment's screens first; the toolbar's close button does the same. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void closeButtonAndBackPopScreensThenBackFinishes() {
        RenlanoMainActivity activity = ArSession.startScanning();
        Toolbar toolbar = activity.findViewById(R.id.ui_toolbar);
        // Opening the menu tab pushes exactly one entry onto uiFragment's child back stack, which
        // the close button then pops.
        activity.findViewById(R.id.tab_nav_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.uiFragment.getChildFragmentManager().getBackStackEntryCount());
        assertTrue(toolbar.isShown());

        closeButton(toolbar).performClick();
        assertEquals(0, activity.uiFragment.getChildFragmentManager().getBackStackEntryCount());
        assertFalse(toolbar.isShown());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The toolbar's navigation button is an ImageButton child. The first one found is taken, and
     * if there is none the test fails.
     */
    private static View closeButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no close button");
    }
}
