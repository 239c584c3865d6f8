/*
 * Checks how the SDK starts through the main activity. start() opens an AR session and registers a
 * listener that records each initialisation callback in results; passing the licence check then
 * drives initialisation. A successful start puts a RenlanoView first in the usable-screen
 * container, holding a GL or plain surface view and a frame layout for web views, and its keyboard
 * and overlay handlers are the same objects the native callbacks received. Clearing
 * ShadowAppSupportJNI.cameraAvailable between start() and the licence check makes initialisation
 * report UnableToStartCamera, and no RenlanoView is placed.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.InitialisationError;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.RenlanoView;
import com.renlano.ar.android.sdk.internal.JNIMediaHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bridge.ViewIds;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** Behind the licence check, the SDK starts the engine and the camera view; a camera that fails stops it. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * One entry per initialisation callback, in order: null for success, the error otherwise.
     * JUnit makes a new instance for each test method, so the list starts empty every time.
     */
    private final List<InitialisationError> results = new ArrayList<>();

    /**
     * The listener is added before any licence check is passed, so the callbacks fired when the
     * check passes land in results; cameraThatCannotStartStopsTheSdk sets its camera flag between
     * this call and passLicenceCheck().
     */
    private RenlanoMainActivity start() {
        RenlanoMainActivity activity = ArSession.start();
        Renlano.getSDK().addSDKListener(new RenlanoSDK.RenlanoSDKListener() {
            @Override public void onInitialiseSuccess() { results.add(null); }
            @Override public void onInitialiseError(InitialisationError error) { results.add(error); }
            @Override public void onShutdown() {}
        });
        return activity;
    }

    @Test
    public void engineCameraAndArViewStart() {
        RenlanoMainActivity activity = start();
        ArSession.passLicenceCheck();

        // Exactly one callback fired. On success it holds null, so only the size is checked.
        assertEquals(1, results.size());
        assertTrue(Renlano.getSDK().isInitialised());
        // the engine's system files are copied from the assets
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "system/engine/system.txt").isFile());
        // The media handler the native side calls is the SDK's MediaHandler.
        assertTrue(JNIMediaHandler.currentInstance instanceof MediaHandler);
        // the camera is joined to the engine's, and the saved sound setting reached the engine
        assertFalse(Renlano.getSDK().getCamera().isRunning());
        assertTrue(Renlano.getSDK().isSoundEnabled());
        // the blipp UI elements are registered and scanning has begun
        assertTrue(Renlano.getSDK().getUIElementState("peelclosebutton") != null);
        assertTrue(Renlano.getSDK().isDetecting());

        // The SDK's view is expected as the first child of the usable-screen container; the cast
        // fails if something else sits there first.
        ViewGroup usableScreen = activity.findViewById(ViewIds.usableScreen);
        RenlanoView view = (RenlanoView) usableScreen.getChildAt(0);
        assertTrue(view.getChildAt(0) instanceof GLSurfaceView || view.getChildAt(0) instanceof SurfaceView);
        assertTrue(view.mWebviewsLayout instanceof FrameLayout);
        // These are identity checks: the handlers the view owns are the very instances given to
        // the native callbacks, so engine calls reach this view.
        assertSame(view.mKeyboardHandler, ShadowSdkCallbacksJNI.keyboardHandler);
        assertSame(view.mWebOverlayHandler, ShadowSdkCallbacksJNI.overlayHtmlHandler);
    }

    /** On a first launch onboarding shows and the SDK is not started; shutting it down then releases nothing. */
    @Test
    public void sdkThatNeverStartedShutsDown() {
        // Built directly rather than through ArSession, so no licence check is passed and
        // onboarding stays up.
        RenlanoMainActivity activity = Robolectric.buildActivity(RenlanoMainActivity.class).setup().get();
        assertTrue(activity.uiFragment.isOnboardingState());
        Renlano.getSDK().shutdown();
        assertFalse(Renlano.getSDK().isInitialised());
    }

    @Test
    public void cameraThatCannotStartStopsTheSdk() {
        RenlanoMainActivity activity = start();
        // Set after the session starts but before the licence check, so the flag is already in
        // place when initialisation tries the camera.
        ShadowAppSupportJNI.cameraAvailable = false;
        ArSession.passLicenceCheck();

        // The first and only recorded result is the error, not null.
        assertEquals(InitialisationError.UnableToStartCamera, results.get(0));
        assertFalse(Renlano.getSDK().isInitialised());
        ViewGroup usableScreen = activity.findViewById(ViewIds.usableScreen);
        // getChildAt(0) may also be null here; instanceof is false in both cases.
        assertFalse(usableScreen.getChildAt(0) instanceof RenlanoView);
    }
}
