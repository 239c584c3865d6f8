// Stand-in for the engine's camera behind sdk.internal.CameraModuleJNI, DirectCameraNative and
// DirectCameraFrame. The engine drives the app's DirectCamera (a Java object it was handed) through
// its JNI_ entry points: start, stop, torch and direction go to it; the frames it pushes are handed
// on, as they came, to the capture listeners the app registered, and then handed back to it.
package standin.engine;

import com.renlano.ar.android.sdk.camera.DirectCamera;
import com.renlano.ar.android.sdk.camera.DirectCameraFrame;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.CameraFrame;
import com.renlano.ar.android.sdk.internal.CameraInterface;
import com.renlano.ar.android.sdk.internal.CameraModuleJNI;
import com.renlano.ar.android.sdk.internal.CameraNative;
import com.renlano.ar.android.sdk.internal.JNICameraCaptureListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.support.bridge.CameraPixelFormat;

/**
 * Routes the camera's native entry points to Java objects held in NativeObjects: a camera handle
 * resolves to the app's DirectCamera, which the start, stop, torch and direction calls drive
 * directly, and a change of direction while the camera is started stops and restarts it.
 * Registered capture listeners sit in a static list, which the Resetter clears between tests along
 * with the direction and sensor orientation. Each pushed frame is cloned once into a Frame, and
 * each listener gets a new handle to that same copy. The app's frame then goes back through
 * DirectCamera's non-public release method, called by reflection.
 */
@Implements(className = "com.renlano.ar.android.sdk.internal.CameraModuleJNI")
public class ShadowCameraModuleJNI {
    /** A frame as the engine holds it: an NV21 image and the device orientation it was taken at. */
    static final class Frame {
        final byte[] data;
        final int width;
        final int height;
        final int orientation;

        Frame(byte[] data, int width, int height, int orientation) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.orientation = orientation;
        }
    }

    static final List<JNICameraCaptureListener> listeners = new CopyOnWriteArrayList<>();
    static CameraDirection direction = CameraDirection.Back;
    static int sensorOrientation;

    @Resetter
    public static void reset() {
        listeners.clear();
        direction = CameraDirection.Back;
        sensorOrientation = 0;
    }

    static DirectCamera directCamera(long camera) {
        return (DirectCamera) NativeObjects.get(camera);
    }

    /** The engine's camera starts the app's camera facing the chosen way, at its default size. */
    static boolean start(long camera) {
        int facing = direction == CameraDirection.Front ? android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
                : android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        return directCamera(camera).JNI_start(facing, 0, 0);
    }

    static boolean stop(long camera) {
        directCamera(camera).JNI_stop();
        return true;
    }

    static void active(boolean active) {
        for (JNICameraCaptureListener listener : listeners) {
            if (active) CameraModuleJNI.SwigDirector_JNICameraCaptureListener_onCameraStart(listener);
            else CameraModuleJNI.SwigDirector_JNICameraCaptureListener_onCameraStop(listener);
        }
    }

    /** Each listener gets its own handle on the frame; the app's frame then goes back to its camera. */
    static void frame(long camera, DirectCameraFrame cameraFrame, byte[] data, int width, int height, int orientation) {
        Frame frame = new Frame(data.clone(), width, height, orientation);
        for (JNICameraCaptureListener listener : listeners) {
            CameraModuleJNI.SwigDirector_JNICameraCaptureListener_onCameraFrame(listener, NativeObjects.create(frame));
        }
        try {
            Method release = DirectCamera.class.getDeclaredMethod("JNI_releaseCameraFrame", DirectCameraFrame.class);
            release.setAccessible(true);
            release.invoke(directCamera(camera), cameraFrame);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Frame frame(long frame) {
        return (Frame) NativeObjects.get(frame);
    }

    @Implementation
    public static long CameraNative_SWIGSmartPtrUpcast(long camera) {
        return camera;
    }

    @Implementation
    public static long Camera_SWIGSmartPtrUpcast(long camera) {
        return camera;
    }

    @Implementation
    public static long new_JNICameraCaptureListener() {
        return NativeObjects.create();
    }

    @Implementation
    public static void JNICameraCaptureListener_director_connect(JNICameraCaptureListener listener, long handle, boolean memOwn, boolean weakGlobal) {
        NativeObjects.connect(handle, listener);
    }

    @Implementation
    public static void CameraNative_addListener(long camera, CameraNative camera_, long listener, JNICameraCaptureListener listener_) {
        listeners.add(listener_);
    }

    @Implementation
    public static void CameraNative_removeListener(long camera, CameraNative camera_, long listener, JNICameraCaptureListener listener_) {
        listeners.remove(listener_);
    }

    @Implementation
    public static int CameraNative_sensorOrientation(long camera, CameraNative camera_) {
        return sensorOrientation;
    }

    @Implementation
    public static boolean CameraNative_isTorchPresent(long camera, CameraNative camera_) {
        return directCamera(camera).JNI_hasTorch();
    }

    @Implementation
    public static boolean CameraNative_isTorchOn(long camera, CameraNative camera_) {
        return directCamera(camera).JNI_isTorchEnabled();
    }

    @Implementation
    public static boolean CameraNative_setTorch(long camera, CameraNative camera_, boolean on) {
        directCamera(camera).JNI_setTorchEnabled(on);
        return directCamera(camera).JNI_isTorchEnabled() == on;
    }

    @Implementation
    public static boolean CameraInterface_isCameraOn(long camera, CameraInterface camera_) {
        return directCamera(camera).started;
    }

    @Implementation
    public static int CameraInterface_getDirection(long camera, CameraInterface camera_) {
        return direction.swigValue();
    }

    /** A running camera is restarted facing the new way. */
    @Implementation
    public static void CameraInterface_setDirection(long camera, CameraInterface camera_, int value) {
        direction = CameraDirection.swigToEnum(value);
        if (directCamera(camera).started) {
            stop(camera);
            start(camera);
        }
    }

    @Implementation
    public static int CameraFrame_format(long frame, CameraFrame frame_) {
        return CameraPixelFormat.NVxx.index;
    }

    @Implementation
    public static int CameraFrame_width(long frame, CameraFrame frame_) {
        return frame(frame).width;
    }

    @Implementation
    public static int CameraFrame_height(long frame, CameraFrame frame_) {
        return frame(frame).height;
    }

    @Implementation
    public static int CameraFrame_deviceOrientation(long frame, CameraFrame frame_) {
        return frame(frame).orientation;
    }

    @Implementation
    public static int CameraFrame_numberOfPlanes(long frame, CameraFrame frame_) {
        return 1;
    }

    @Implementation
    public static ByteBuffer CameraFrame_data__SWIG_0(long frame, CameraFrame frame_) {
        return ByteBuffer.wrap(frame(frame).data);
    }

    @Implementation
    public static ByteBuffer CameraFrame_data__SWIG_1(long frame, CameraFrame frame_, int plane) {
        return ByteBuffer.wrap(frame(frame).data);
    }

    @Implementation
    public static void delete_CameraFrame(long frame) {
        NativeObjects.delete(frame);
    }
}
