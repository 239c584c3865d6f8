/*
 * Robolectric tests that take the main activity past onboarding with the camera permission granted
 * and record each initialisation outcome the SDK reports. startAfterOnboarding grants the
 * permission, clears the first-launch flag and registers the listener before it builds the
 * activity. The first test lets delayed main-looper work run and expects exactly one
 * InvalidLicense report. The second calls the validation callback itself with Success, then
 * expects the latest report to be a success and a RenlanoView placed in the usable screen.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;

import android.view.ViewGroup;

import com.renlano.ar.android.sdk.RenlanoView;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.auth.settings.OnboardingPrefs;
import app.bridge.RenlanoSDKImpl;
import app.bridge.ViewIds;

/** After onboarding, with the camera granted: the camera SDK starts and its licence check runs. */
@RunWith(RobolectricTestRunner.class)
public class CameraStartTest {
    /**
     * Each listener call adds one entry: null for onInitialiseSuccess and the error for
     * onInitialiseError, so the size counts reports and the last entry is the latest outcome.
     */
    private final List<InitialisationError> results = new ArrayList<>();

    /**
     * The permission, the flag and the listener are all set before buildActivity, so the activity
     * starts with them already in place.
     */
    private RenlanoMainActivity startAfterOnboarding() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Writing false under the first-launch key is what lets the first test expect
        // isOnboardingState() to be false.
        new OnboardingPrefs(RuntimeEnvironment.getApplication()).setBoolValue("PREFERENCE_KEY_FIRST_LAUNCH", false);
        Renlano.getSDK().addSDKListener(new RenlanoSDK.RenlanoSDKListener() {
            @Override public void onInitialiseSuccess() { results.add(null); }
            @Override public void onInitialiseError(InitialisationError error) { results.add(error); }
            @Override public void onShutdown() {}
        });
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
    }

    @Test
    public void sdkStartsBehindTheLicenceCheckWhichRefusesTheKey() {
        RenlanoMainActivity activity = startAfterOnboarding();
        // idleFor runs main-looper tasks due within the next 5 seconds, including delayed ones,
        // which is what lets the licence check's report arrive before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(activity.uiFragment.isOnboardingState());
        assertNotNull(activity.sdkFragment);
        assertEquals(1, results.size());
        // A null entry here would mean success; the key is expected to be refused instead.
        assertEquals(InitialisationError.InvalidLicense, results.get(0));
    }

    /** Behind the check: the test's own call reports a passed validation; the camera view starts. */
    @Test
    public void passedValidationStartsTheNativeSdkAndTheArView() {
        RenlanoMainActivity activity = startAfterOnboarding();
        RenlanoSDKImpl sdk = (RenlanoSDKImpl) Renlano.getSDK();
        // Calling the validation callback directly with Success and no rejection reason replaces
        // the licence check's own answer.
        sdk.validationFunctorImpl.call(ValidationResult.Success, ValidationRejectionReason.None);
        // Runs the tasks that call posted to the main looper, such as the listener report and the
        // view setup.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last entry is checked, because earlier entries may hold the licence check's own
        // error.
        assertNull(results.get(results.size() - 1));
        ViewGroup usableScreen = activity.findViewById(ViewIds.usableScreen);
        // The AR view is expected as the first child, index 0, of the usable screen.
        assertTrue(usableScreen.getChildAt(0) instanceof RenlanoView);
    }
}
