/*
 * Tests of the SDK camera running the app's camera preview under Robolectric, with DeviceCamera
 * registered as a shadow and installed before each test and ArSession ended after each. The
 * helpers reach the Java DirectCamera behind the SDK's native camera and its CameraPreview, so a
 * test can push a preview frame through the Robolectric camera shadow and inspect the preview's
 * frame pool and camera parameters. One test follows a frame, the torch and autofocus through a
 * start/stop cycle; another switches to the front camera while running; the last checks that face
 * tracking does not start without Play services.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.RenlanoSDKCamera;
import com.renlano.ar.android.sdk.camera.CameraFrame;
import com.renlano.ar.android.sdk.camera.CameraListener;
import com.renlano.ar.android.sdk.camera.DirectCamera;
import com.renlano.ar.android.sdk.camera.ImageReader;
import com.renlano.ar.android.sdk.camera.SystemFaceTracker;
import com.renlano.ar.android.sdk.internal.CameraDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ar.camera.CameraPreview;
import app.bridge.RenlanoSDKImpl;
import standin.engine.NativeObjects;

/** The engine's camera: the app's preview started through the SDK camera, its frames, torch and focus. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class CameraTest {
    /**
     * Runs after every test so a started session does not carry over into the next test.
     */
    @After
    public void closeApp() {
        ArSession.end();
    }

    /**
     * Runs before every test so the cameras are in place before any session starts.
     */
    @Before
    public void deviceCameras() {
        DeviceCamera.install();
    }

    /** The app's camera that the engine's camera drives, and its preview. */
    private static DirectCamera directCamera() {
        // Goes from the SDK's camera to its native camera handle and uses the pointer field as the
        // key into NativeObjects to get the Java object; the cast fails if that object is not a
        // DirectCamera.
        return (DirectCamera) NativeObjects.get(((RenlanoSDKImpl) Renlano.getSDK()).camera.getNativeCamera().swigCPtr3);
    }

    private static CameraPreview preview() {
        // The controller has to be a CameraPreview for the tests to reach the Android Camera and
        // its frame pool.
        return (CameraPreview) directCamera().cameraController;
    }

    @Test
    public void previewFramesReachCaptureListenersWhileTorchAndFocusFollowTheEngine() {
        ArSession.startBehindLicenceCheck();
        RenlanoSDKCamera camera = Renlano.getSDK().getCamera();
        final List<String> events = new ArrayList<>();
        camera.addListener(new CameraListener() {
            @Override public void onCameraStart() { events.add("start"); }
            @Override public void onCameraStop() { events.add("stop"); }

            @Override public void onCameraFrame(ImageReader reader) {
                // try-with-resources closes the frame after reading; any exception becomes an
                // AssertionError so a failure inside the callback fails the test.
                try (CameraFrame frame = reader.acquireImage()) {
                    events.add(frame.getWidth() + "x" + frame.getHeight() + " " + frame.getData().get(1));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });

        // Must precede preview(), since the preview and its camera only exist once the camera is
        // running.
        camera.start();
        assertTrue(camera.isRunning());
        assertEquals(90, camera.getSensorOrientation());
        CameraPreview preview = preview();
        // 640 * 480 * 3 / 2 = 460800 bytes, the size of a 12-bit-per-pixel 640x480 frame such as
        // NV21: 307200 luma bytes plus 153600 chroma bytes.
        byte[] image = new byte[640 * 480 * 3 / 2];
        // Byte 1 is set to 42 so the listener's getData().get(1) shows the frame's data arrived,
        // giving the event "640x480 42".
        image[1] = 42;
        shadowOf(preview.camera).invokePreviewCallback(image);
        // The engine hands the frame back: it returns to the pool.
        assertEquals(5, preview.frames.size());

        assertTrue(camera.isTorchPresent());
        camera.setTorchOn(true);
        assertTrue(camera.isTorchOn());
        // Switching the torch on is expected to set the Android camera's flash mode to torch, not
        // just the SDK flag.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, preview.camera.getParameters().getFlashMode());

        // Calls the native-facing focus entry point as the engine would; the shadow then records
        // the autofocus request.
        directCamera().JNI_focusAtPoint(0, 0);
        assertTrue(shadowOf(preview.camera).hasRequestedAutoFocus());

        camera.stop();
        assertFalse(camera.isRunning());
        // The listener saw exactly one frame, between start and stop, in that order.
        assertEquals(Arrays.asList("start", "640x480 42", "stop"), events);
    }

    @Test
    public void cameraToggleRestartsThePreviewFacingFront() {
        ArSession.startBehindLicenceCheck();
        RenlanoSDKCamera camera = Renlano.getSDK().getCamera();
        camera.start();
        // Set while the camera runs, so the preview has to reopen on the front camera rather than
        // wait for the next start.
        camera.setDirection(CameraDirection.Front);

        assertEquals(CameraDirection.Front, camera.getDirection());
        assertTrue(camera.isRunning());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, preview().cameraId);
        // Checks the camera id actually opened through the shadow as well as the id the preview
        // holds.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        camera.stop();
    }

    /** Play services are absent under Robolectric: the engine's face tracker stays off. */
    @Test
    public void faceTrackingStaysOffWithoutPlayServices() {
        ArSession.startBehindLicenceCheck();
        // A fresh native object gives the tracker its own handle, independent of the running
        // session.
        SystemFaceTracker tracker = new SystemFaceTracker(NativeObjects.create());

        assertFalse(tracker.JNI_activateFaceTracking(true));
        // Activation returns false and no Google detector is created.
        assertNull(tracker.mGoogleFaceDetector);
    }
}
