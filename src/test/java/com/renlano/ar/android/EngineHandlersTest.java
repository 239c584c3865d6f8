/*
 * Drives the engine-facing handlers through their SWIG director entry points in JNIHandlersJNI, as
 * native code would, after starting an ArSession under Robolectric. The device-handler tests start
 * the session behind the licence check and then read the JNIDeviceHandler.instance it leaves
 * behind; the settings test uses a plain start and JNISettingsHandler.currentInstance. Results
 * come back in three ways: as Java values, as native list handles wrapped by list, or as state
 * recorded by Robolectric shadows and by ShadowAppSupportJNI on the engine's side.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;
import com.renlano.ar.android.sdk.internal.StringList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;

import standin.engine.ShadowAppSupportJNI;

/** The handlers the engine calls into: device, settings and motion sensors. */
@RunWith(RobolectricTestRunner.class)
public class EngineHandlersTest {
    /**
     * Wraps a native list handle returned by the handler. The false flag is SWIG's
     * memory-ownership argument, so this wrapper does not take ownership of the native list.
     */
    private static StringList list(long handle) {
        return new StringList(handle, false);
    }

    @Test
    public void deviceHandlerAnswersTheEngine() {
        Context context = RuntimeEnvironment.getApplication();
        // The handler instance is read only after the session has started, which is where the test
        // expects it to be set.
        ArSession.startBehindLicenceCheck();
        JNIDeviceHandler device = JNIDeviceHandler.instance;

        // Paths are checked against the Robolectric application's own directories. The
        // bundled-files path is the files directory plus /system/, with a trailing slash.
        assertEquals(context.getFilesDir().getAbsolutePath(), JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getRootPath(device));
        assertEquals(context.getFilesDir().getAbsolutePath() + "/system/", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getBundledFilesPath(device));
        assertEquals(context.getCacheDir().getAbsolutePath(), JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getCachePath(device));
        assertEquals("a-Medium", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getDeviceType(device));
        assertFalse(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_isTablet(device));
        assertEquals("3.0.0", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getSDKVersion(device));
        assertEquals("com.renlano.ar.android", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getAppPackageName(device));
        assertEquals("2.8", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getAppVersion(device));

        // Match returns every match of the pattern in order: [0-9]+ over a1b22c333 gives 1, 22 and
        // 333.
        assertEquals(Arrays.asList("1", "22", "333"),
                list(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_doRegularExpressionMatch(device, "a1b22c333", "[0-9]+")));
        // Split keeps empty pieces between adjacent separators, so a,b,,c gives four pieces, the
        // third of them empty.
        assertEquals(Arrays.asList("a", "b", "", "c"),
                list(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_doRegularExpressionSplit(device, "a,b,,c", ",")));
        // Replace substitutes each whole match, so a1b22 becomes a#b#, because the run 22 counts
        // as one match.
        assertEquals("a#b#", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_doRegularExpressionReplace(device, "a1b22", "[0-9]+", "#"));
        // an invalid pattern gives no matches rather than an error
        assertTrue(list(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_doRegularExpressionMatch(device, "abc", "(")).isEmpty());

        // Resource strings are looked up by name, and an unknown name yields an empty string
        // instead of an error.
        assertEquals(context.getString(R.string.ASHE_title), JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getResourceString(device, "ASHE_title"));
        assertEquals("", JNIHandlersJNI.SwigDirector_JNIDeviceHandler_getResourceString(device, "no_such_string"));
        // Only the shape is checked, 36 characters of lower-case hex digits and hyphens, since
        // each call yields a new value.
        assertTrue(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_createUUID(device).matches("[0-9a-f-]{36}"));

        // With the camera feature declared, the back direction is reported available while the
        // front one is not.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        assertTrue(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_isCameraDirectionAvailable(device, CameraDirection.Back.swigValue()));
        assertFalse(JNIHandlersJNI.SwigDirector_JNIDeviceHandler_isCameraDirectionAvailable(device, CameraDirection.Front.swigValue()));
    }

    @Test
    public void engineVibratesOnceThePermissionIsThere() {
        Context context = RuntimeEnvironment.getApplication();
        // The VIBRATE permission is granted before the session starts, and the 250 ms duration the
        // engine passes must reach the shadow vibrator unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        ArSession.startBehindLicenceCheck();

        JNIHandlersJNI.SwigDirector_JNIDeviceHandler_vibrate(JNIDeviceHandler.instance, 250);
        assertEquals(250, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void motionSensorsReachTheEngine() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The accelerometer is added to the shadow sensor manager before the session starts, so
        // the handler can find it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        ArSession.startBehindLicenceCheck();
        JNIDeviceHandler device = JNIDeviceHandler.instance;

        // Start registers a listener and the event is delivered to it, but only the update call
        // pushes the latest reading to the engine side.
        JNIHandlersJNI.SwigDirector_JNIDeviceHandler_startMotionSensors(device);
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 9.81f, 0f}).build();
        shadowSensors.sendSensorEventToListeners(event);
        JNIHandlersJNI.SwigDirector_JNIDeviceHandler_updateMotionSensorsData(device);
        // A y reading of 9.81 is expected to arrive as -1, that is, in units of gravity with the
        // opposite sign.
        assertEquals(-1f, ShadowAppSupportJNI.gravity[1], 0.001f);

        JNIHandlersJNI.SwigDirector_JNIDeviceHandler_stopMotionSensors(device);
        // Stopping must unregister the listener; the cast reaches the concrete handler's sensor
        // manager in order to name that listener.
        assertFalse(shadowSensors.hasListener(((app.bridge.DeviceHandler) device).sensorManager.sensorListener));
    }

    @Test
    public void settingsHandlerKeepsTheEngineValues() {
        // Settings need only a plain session start, not the licence-checked one.
        ArSession.start();
        JNISettingsHandler settings = JNISettingsHandler.currentInstance;

        JNIHandlersJNI.SwigDirector_JNISettingsHandler_write(settings, "lastScene", "intro");
        // read__SWIG_0 is the one-argument overload. read__SWIG_1 takes a default, which is
        // returned here because the key was never written.
        assertEquals("intro", JNIHandlersJNI.SwigDirector_JNISettingsHandler_read__SWIG_0(settings, "lastScene"));
        assertEquals("none", JNIHandlersJNI.SwigDirector_JNISettingsHandler_read__SWIG_1(settings, "unknownKey", "none"));
    }
}
