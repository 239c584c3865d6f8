package com.renlano.ar.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import app.ui.settings.fragments.SettingsFragment;

/** Finds the menu screens the app shows. */
final class MenuScreens {
    private MenuScreens() {}

    static <T extends Fragment> T shown(RenlanoMainActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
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
}
