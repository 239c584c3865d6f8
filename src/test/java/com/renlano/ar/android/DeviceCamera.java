package com.renlano.ar.android;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;
import java.util.List;

/**
 * The device's cameras, a back and a front one, with the settings a device has where Robolectric's
 * have none: a view angle and a torch.
 */
@Implements(Camera.Parameters.class)
public class DeviceCamera extends ShadowCamera.ShadowParameters {
    /**
     * The horizontal view angle is fixed at 60 degrees, so anything computed from it is the same
     * on every run.
     */
    @Implementation
    protected float getHorizontalViewAngle() {
        return 60f;
    }

    @Implementation
    protected List<String> getSupportedFlashModes() {
        // Torch is listed next to off, so a check for torch support passes.
        return Arrays.asList(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
    }

    /**
     * Adds a back and a front camera, each at 90 degrees orientation; the facing value is also
     * used as the camera id.
     */
    static void install() {
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }
}
