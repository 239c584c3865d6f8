/*
 * Runs the real start path. The manifest's application is created before the test body, so the SDK
 * singleton already exists; the launcher activity is then built through setup() and the main
 * looper drained. On a first launch the UI fragment is in onboarding state, no SDK fragment exists
 * yet, and the UI fragment's child fragment manager holds a visible OnboardingFragment whose
 * notice text is checked.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.onboarding.permission.OnboardingFragment;

/** The program's start: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsOnboardingWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RenlanoApplication);
        assertNotNull(Renlano.getSDK());

        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        // Drains posted main-looper work before the onboarding fragment is searched for.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.uiFragment.isOnboardingState());
        // The camera SDK fragment waits until onboarding is over.
        assertNull(activity.sdkFragment);
        OnboardingFragment onboarding = null;
        // Scans the UI fragment's children; the last OnboardingFragment found is kept, and null
        // means none was added.
        for (android.support.v4.app.Fragment f : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof OnboardingFragment) onboarding = (OnboardingFragment) f;
        }
        assertNotNull(onboarding);
        assertTrue(onboarding.isVisible());
        TextView notice = onboarding.getView().findViewById(R.id.tv_notice);
        assertEquals("Terms and Conditions, Privacy Policy & Cookie Notice", notice.getText().toString());
    }
}
