package com.renlano.ar.android.sdk.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import app.listeners.AppUtils;

/**
 * Facts about the device's hardware, for request headers and crash reports.
 */
public class HardwareInfo {
    /** The CPU ABIs the device supports, most preferred first, comma separated. */
    public static String getCpuArchitectureAbis() {
        // Build.SUPPORTED_ABIS is ordered most preferred first, so that order carries into the
        // joined text.
        return android.text.TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /** The OpenGL ES version the device supports, e.g. "3.2"; "" when it cannot be read. */
    public static String getOpenGlEsVersion() {
        ActivityManager manager = (ActivityManager) AppUtils.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Either a missing service or missing configuration info gives "".
        if (manager == null || manager.getDeviceConfigurationInfo() == null) {
            return "";
        }
        return manager.getDeviceConfigurationInfo().getGlEsVersion();
    }

    /** The number of cameras and the way each faces, e.g. "2 cameras: back, front". */
    public static String getCameraInfo() {
        int count = Camera.getNumberOfCameras();
        // One camera reads "1 camera"; zero reads "0 cameras", with no list after it because the
        // loop never runs.
        StringBuilder info = new StringBuilder().append(count).append(count == 1 ? " camera" : " cameras");
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // Any facing other than front, external included, is reported as back.
            info.append(i == 0 ? ": " : ", ").append(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return info.toString();
    }

    /**
     * True when any one of these build fields carries a value used by the Android emulator images.
     */
    public static boolean isRunningInEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }
}
