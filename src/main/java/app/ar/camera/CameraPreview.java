/*
 * Drives a legacy android.hardware.Camera on a dedicated "camera" thread and feeds its preview
 * frames to the native side. startCameraThread runs StartCameraTask, which opens the camera, picks
 * a preview size, sets the focal length and calls initializeCamera, while the caller blocks on a
 * latch. stop posts StopPreviewTask to that thread's handler and blocks again. Frames move through
 * a pool: initializeCamera adds frames and callback buffers, onPreviewFrame takes a frame and
 * pushes it natively, and releaseFrame returns the buffer to the camera and the frame to the pool.
 * cameraLock guards the camera reference and frameLock guards the pool.
 */
package app.ar.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.Surface;

import app.bridge.ActivityOrientationHelper;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.camera.DirectCameraFrame;
import com.renlano.ar.android.sdk.camera.DirectCameraNative;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class CameraPreview implements CameraHost, Camera.PreviewCallback {

    public static final String TAG = "CameraPreview";
    /**
     * Held while the camera is opened, released or reconfigured, and while buffers are returned,
     * so no call reaches a released camera.
     */
    public final Object cameraLock = new Object();
    /**
     * Guards the frames pool, which the camera thread and releaseFrame callers both touch.
     */
    public final Object frameLock = new Object();
    public final DirectCameraNative nativeCamera;
    public final ActivityOrientationHelper frameSettings;
    public final Camera.AutoFocusCallback focusCallback = new FocusCallback(this);
    /**
     * Static, so shared by every instance: written by selectPreviewSize, read by onPreviewFrame,
     * initializeCamera and StartCameraTask.
     */
    public static int previewWidth;
    public static int previewHeight;
    /**
     * Only ever set to true, so once a selection falls back, every later selectPreviewSize call in
     * the process also ends at 640x480.
     */
    public static boolean sizeFallback;
    /**
     * Five arrays handed to the camera as preview callback buffers; kept across initializations
     * while the frame size stays the same.
     */
    public byte[][] callbackBuffers;
    /**
     * Byte size of each callback buffer, 0 until the first initializeCamera.
     */
    public long bufferSize;
    /**
     * Requested torch state; applied by setTorch on an open camera and again by each
     * initializeCamera.
     */
    public boolean torchOn;
    public int cameraId;
    /**
     * Posts to the camera thread's looper; null before the thread starts and after releaseHandler.
     */
    public Handler handler;
    public SurfaceTexture surfaceTexture;
    /**
     * Outcome of the last start attempt, which startCameraThread returns.
     */
    public boolean started;
    public boolean autoFocus;
    /**
     * True when the camera reports at least one focus area.
     */
    public boolean focusAreaSupported;
    // Pool of frames ready to receive preview data
    public final List<DirectCameraFrame> frames = new ArrayList<>();
    public Camera camera;


    public CameraPreview(final DirectCameraNative nativeCamera,
                         final ActivityOrientationHelper frameSettings) {
        this.nativeCamera = nativeCamera;
        this.frameSettings = frameSettings;
    }

    /**
     * Static accessors used by StartCameraTask and StopPreviewTask; each setter returns the value
     * it stored.
     */
    public static Object getCameraLock(final CameraPreview preview) {
        return preview.cameraLock;
    }

    public static Camera getCamera(final CameraPreview preview) {
        return preview.camera;
    }

    public static boolean initializeCameraOf(final CameraPreview preview) {
        return preview.initializeCamera();
    }

    public static int getCameraId(final CameraPreview preview) {
        return preview.cameraId;
    }

    public static DirectCameraNative getNativeCamera(final CameraPreview preview) {
        return preview.nativeCamera;
    }

    public static Camera setCamera(final CameraPreview preview, final Camera camera) {
        preview.camera = camera;
        return camera;
    }

    public static boolean setAutoFocus(final CameraPreview preview, final boolean autoFocus) {
        preview.autoFocus = autoFocus;
        return autoFocus;
    }

    public static Handler setHandler(final CameraPreview preview, final Handler handler) {
        preview.handler = handler;
        return handler;
    }

    public static int setCameraId(final CameraPreview preview, final int cameraId) {
        preview.cameraId = cameraId;
        return cameraId;
    }

    public static boolean setStarted(final CameraPreview preview, final boolean started) {
        preview.started = started;
        return started;
    }

    public static void applyPreviewSize(final CameraPreview preview, final int width, final int height) {
        preview.selectPreviewSize(width, height);
    }

    public void stop() {
        // Blocks until StopPreviewTask has run on the camera thread. handler must be non-null
        // here, so calling stop before a start, or twice, throws a NullPointerException.
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(new StopPreviewTask(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            BLog.tag(TAG).e("JNI_stop()", e);
        }
        // By now the camera is released. Only frames still in the pool are destroyed; frames held
        // by the native side are not in the list.
        synchronized (frameLock) {
            for (DirectCameraFrame cameraFrame : frames) {
                cameraFrame.destroy();
            }
            frames.clear();
        }
    }

    /**
     * Copies the preview data into a pooled frame and hands it to the native side.
     */
    @Override
    public void onPreviewFrame(byte[] jniFrame, final Camera camera) {
        if (jniFrame == null) {
            return;
        }
        DirectCameraFrame cameraFrame;
        synchronized (frameLock) {
            // When the pool is empty the frame is dropped and its buffer is returned to the
            // camera.
            cameraFrame = frames.size() > 0 ? frames.remove(0) : null;
        }
        if (cameraFrame != null) {
            // Dimensions come from the camera's current parameters, not from the static preview
            // fields that are passed to the native push below.
            Camera.Size size = camera.getParameters().getPreviewSize();
            cameraFrame.setFrameData(jniFrame, size.width, size.height);
            final ActivityOrientationHelper.OrientationState frameState = frameSettings.state;
            // -1 marks an unknown orientation; the device orientation is read once and cached in
            // the shared state for later frames.
            if (frameState.lastOrientation == -1) {
                frameState.lastOrientation = AppUtils.getSdkCore().getDeviceOrientation();
            }
            final int rotation = frameState.lastOrientation;
            // The frame stays out of the pool after the push until releaseFrame is called for it.
            cameraFrame.releasePlane(rotation);
            nativeCamera.pushCameraFrame(cameraFrame, jniFrame,
                    previewWidth, previewHeight, rotation);
        } else {
            camera.addCallbackBuffer(jniFrame);
        }
    }

    /**
     * Precondition: camera is open and previewWidth and previewHeight have been chosen. Applies
     * the preview size, focus, fps, flash and NV21 format, fills the pool and buffers, attaches a
     * preview texture and starts the preview. Returns false only if the texture cannot be attached
     * or startPreview throws. Every call adds five new frames to the pool; stop() empties it.
     */
    public final boolean initializeCamera() {
        Camera.Parameters parameters = camera.getParameters();
        focusAreaSupported = parameters.getMaxNumFocusAreas() > 0;
        parameters.setPreviewSize(previewWidth, previewHeight);
        // Continuous-picture focus wins over continuous-video; if neither is supported the focus
        // mode is left as it is.
        if (autoFocus) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        //Pick the range with the highest minimum fps
        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
        boolean success = true;
        int minFps = 0;
        int maxFps = 0;
        if (fpsRanges != null) {
            for (int[] range : fpsRanges) {
                if (AppUtils.isInternalDistribution())
                    BLog.telnet().d(TAG, "Supported fps range: " + range[0] + " - " + range[1]);
                // Ranges are in thousandths of fps. With >=, a later range wins a tie: for
                // [15000,30000] then [30000,30000], the result is 30000-30000.
                if (range[0] >= minFps) {
                    minFps = range[0];
                    maxFps = range[1];
                }
            }
        }
        // A minimum of at least 30 fps uses the range API. Otherwise the highest legacy frame rate
        // is set, and if the camera lists no rates, 0 is passed.
        if (minFps >= 30000) {
            if (AppUtils.isInternalDistribution())
                BLog.telnet().d(TAG, "Setting fps range: " + minFps + " - " + maxFps);
            parameters.setPreviewFpsRange(minFps, maxFps);
        } else {
            List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
            int maxRate = 0;
            if (frameRates != null) {
                for (Integer rate : frameRates) {
                    if (AppUtils.isInternalDistribution())
                        BLog.telnet().d(TAG, "Supported fps rate: " + rate);
                    if (rate > maxRate) {
                        maxRate = rate;
                    }
                }
            }
            if (AppUtils.isInternalDistribution())
                BLog.telnet().d(TAG, "Setting fps rate: " + maxRate);
            parameters.setPreviewFrameRate(maxRate);
        }

        List<String> flashModes = parameters.getSupportedFlashModes();
        boolean flashPresent = false;
        if (flashModes != null) {
            // The torch state is applied only if the camera lists that mode. flashPresent
            // separately records whether torch exists at all and is persisted for hasFlash.
            String flashMode = torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            flashPresent = flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
        }
        PreferencesManager.CameraFlashStatus flashStatus = flashPresent ? PreferencesManager.CameraFlashStatus.Present
                : PreferencesManager.CameraFlashStatus.NotPresent;
        new PreferencesManager(AppUtils.appContext).setCameraFlashCheckStatus(flashStatus);

        List<Integer> formats = parameters.getSupportedPreviewFormats();
        if (formats != null) {
            boolean nv21Supported = false;
            for (Integer format : formats) {
                if (format == ImageFormat.NV21) {
                    nv21Supported = true;
                }
            }
            // Without NV21 the camera keeps its default format, and the supported list is logged
            // as, for example, "[17,842094169]".
            if (nv21Supported) {
                parameters.setPreviewFormat(ImageFormat.NV21);
            } else {
                StringBuilder builder = new StringBuilder("[");
                for (int index = 0; index < formats.size(); index++) {
                    if (index != 0) {
                        builder.append(",");
                    }
                    builder.append(formats.get(index));
                }
                builder.append("]");
                BLog.tag(TAG).w("Unsupported preview format encountered. Supported formats: " + builder.toString());
            }
        }
        // A rejected parameter set is only logged; setup continues, and the buffer size below
        // still comes from the local parameters object.
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            BLog.tag(TAG).e("initializeCamera()", e);
        }

        PixelFormat pixelFormat = new PixelFormat();
        PixelFormat.getPixelFormatInfo(parameters.getPreviewFormat(), pixelFormat);
        Camera.Size previewSize = parameters.getPreviewSize();
        // Buffer size in bytes, for example NV21 at 12 bits per pixel: 640 * 480 * 12 / 8 =
        // 460800.
        int frameSize = previewSize.width * previewSize.height * pixelFormat.bitsPerPixel / 8;
        synchronized (frameLock) {
            for (int index = 0; index < 5; index++) {
                frames.add(new DirectCameraFrame(parameters.getPreviewFormat()));
            }
        }
        //Reallocate the callback buffers only when the frame size changed
        if (bufferSize != frameSize) {
            callbackBuffers = new byte[5][frameSize];
            bufferSize = frameSize;
        }
        // The camera fills these buffers in turn. A buffer comes back either through the drop path
        // in onPreviewFrame or through releaseFrame.
        for (int index = 0; index < 5; index++) {
            camera.addCallbackBuffer(callbackBuffers[index]);
        }
        camera.setPreviewCallbackWithBuffer(this);
        try {
            // startPreview needs a preview target, so a SurfaceTexture is attached even though
            // frames are read through the buffer callback.
            surfaceTexture = new SurfaceTexture(-1);
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            BLog.tag(TAG).e("Cound not setup camera preview surface", e);
            success = false;
        } catch (Surface.OutOfResourcesException e) {
            BLog.tag(TAG).e("No resources to setup camera preview surface", e);
            success = false;
        }
        if (!success) {
            return false;
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            BLog.tag(TAG).e("initializeCamera()", e);
            success = false;
        }
        return success;
    }

    /**
     * torchOn is stored before the null check, so a torch request made while no camera is open
     * still applies at the next initializeCamera.
     */
    public void setTorch(final boolean enabled) {
        torchOn = enabled;
        synchronized (cameraLock) {
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
            }
        }
    }

    /**
     * The display rotation angle.
     *
     * @return Angle in degrees.
     */
    public int getDisplayRotation() {
        // Adds an offset to the sensor orientation. Only large or xlarge tablets with a landscape
        // picture size and sensor orientation 0 get an offset: 270 for front, 90 for back. For
        // example, back camera, 4000x3000 picture, orientation 0 gives 90. The yellowstone device
        // always adds 270. The sum is not reduced modulo 360. Requires an open camera.
        Camera.CameraInfo m_info = AppUtils.findCameraInfo(cameraId);
        int rotation = m_info.orientation;
        Camera.Parameters params = camera.getParameters();
        Camera.Size picSize = params.getPictureSize();
        Context context = AppUtils.appContext;
        boolean isLarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        boolean isXLarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean isTablet = isLarge || isXLarge;
        int offset = 0;
        if (isTablet) {
            if (picSize.width > picSize.height) {
                if (m_info.orientation == 0) {
                    if (m_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                        offset = 270;
                    else if (m_info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                        offset = 90;
                }
            }
        }

        // For Yellowstone
        if ("yellowstone".equals(Build.DEVICE)) {
            offset = 270;
        }
        return rotation + offset;
    }

    /**
     * Blocks until StartCameraTask counts the latch down, then returns started. If interrupted, it
     * returns whatever started holds at that moment.
     */
    public boolean startCameraThread(int cameraId, final int width, final int height) {
        //Start the camera thread
        CountDownLatch latch = new CountDownLatch(1);
        Thread cameraThread = new Thread(new StartCameraTask(this, cameraId, latch, width, height));
        cameraThread.setName("camera");
        cameraThread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            BLog.tag(TAG).e("startCameraThread()", e);
        }
        return started;
    }

    /**
     * Selects the preview size of the open camera. Among the supported sizes whose width is
     * divisible by 4 and lies between 600 and 1000, the one whose height is closest to the short
     * side of the requested size is chosen, preferring sizes with a matching aspect ratio that are
     * not much taller than requested. Falls back to 640x480.
     *
     * @param _width  requested width
     * @param _height requested height
     */
    public final void selectPreviewSize(final int _width, final int _height) {
        // Comparing long side against short side makes portrait and landscape requests select
        // alike.
        int width = Math.max(_width, _height);
        int height = Math.min(_width, _height);

        if (AppUtils.isInternalDistribution())
            BLog.telnet().d(TAG, "sizeLong = " + width + ", sizeShort = " + height);
        // Example: 1920x1080 becomes 1000 by 1080 * 1000 / 1920 = 562 after truncation, so factor
        // is about 1.779.
        if (width > 1000) {
            //hard-limit the long side to 1000
            height = (int) ((float) height * 1000F / (float) width);
            width = 1000;
        }
        if (AppUtils.isInternalDistribution())
            BLog.telnet().d(TAG, "sizeLong = " + width + ", sizeShort = " + height);

        //Aspect ratio of the requested size
        double factor = (double) width / (double) height;

        double minDiff = Double.MAX_VALUE;
        double fallbackMinDiff = Double.MAX_VALUE;
        Camera.Size size = null;
        Camera.Size fallbackSize = null;
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();

        if (sizes != null) {
            for (Camera.Size sizeIt : sizes) {
                double sizeFactor = (double) sizeIt.width / (double) sizeIt.height;
                double atol = Math.abs(sizeFactor - factor);
                double rtol = (double) sizeIt.height / (double) height;

                if (AppUtils.isInternalDistribution())
                    BLog
                            .telnet()
                            .d(TAG, "checking size (" + sizeIt.width + ", " + sizeIt.height + "), ratio = " + sizeFactor + ", diff = " + Math.abs(sizeIt.height - height) + ", atol = " + atol + ", rtol = " + rtol);
                Pair<Camera.Size, Double> result;
                // The first candidate tracks the closest height among all sizes that pass
                // checkPreviewSize, whatever their aspect ratio.
                if ((result = checkPreviewSize(sizeIt, height, minDiff)) != null) {
                    //Current selected minimum difference
                    size = result.first;
                    minDiff = result.second;
                }

                // Only sizes within 0.3 of the requested ratio and at most 20% taller than it
                // compete for the fallback candidate. Any fallback found overrides the first
                // candidate. Example for a 562 target: 960x540 (ratio 1.778, diff 22) beats
                // 800x480 (diff 82), and 960x720 is excluded.
                if (atol > 0.3) {
                    //Aspect ratio too different
                    continue;
                }

                if (sizeIt.height > height && rtol > 1.2d) {
                    //Too large
                    continue;
                }
                if ((result = checkPreviewSize(sizeIt, height, fallbackMinDiff)) != null) {
                    //Current selected minimum difference
                    fallbackSize = result.first;
                    fallbackMinDiff = result.second;
                }
            }
            if (fallbackSize != null) {
                size = fallbackSize;
            }
        }

        final String model = Build.MODEL.toUpperCase(Locale.US);
        if (size == null || model.contains("SCH-I535") || model.contains("SC-06D") || model.contains("SGH-I747")) {
            //These models always use the 640x480 fallback
            if (AppUtils.isInternalDistribution())
                BLog.telnet().w(TAG, "Unable to find an optimal preview size!! Falling back to 640x480");
            BLog.telnet().tag(TAG).d("Unable to find an optimal preview size!! Falling back to 640x480");
            sizeFallback = true;
            size = camera.new Size(640, 480);
        }
        if (AppUtils.isInternalDistribution())
            BLog
                    .telnet()
                    .d(TAG, "selectPreviewSize: " + size.width + "x" + size.height);
        // Both static fields change for all instances; sizeFallback forces 640x480 even if a size
        // was found.
        previewWidth = size.width;
        previewHeight = size.height;
        if (sizeFallback) {
            previewWidth = 640;
            previewHeight = 480;
        }

    }

    /**
     * Quits the camera thread's looper and drops the handler and the preview texture.
     */
    public static void releaseHandler(final CameraPreview cameraPreview) {
        //Destroy the handler
        Handler handler = cameraPreview.handler;
        // Quitting the looper ends Looper.loop in StartCameraTask, so the camera thread's run
        // method returns. StopPreviewTask calls this on the camera thread itself.
        if (handler != null) {
            handler.getLooper().quit();
            cameraPreview.handler = null;
            cameraPreview.surfaceTexture = null;
        }
    }

    /**
     * Internal release frame method.
     *
     * @param reuse       True to release the frame for later reuse, false to just clean up the frame resources.
     * @param cameraFrame Frame to release
     */
    public void releaseFrame(boolean reuse, DirectCameraFrame cameraFrame) {
        // The parameter is already a DirectCameraFrame, so this check only rejects null.
        if (!(cameraFrame instanceof DirectCameraFrame)) {
            return;
        }
        //Return the buffer to the camera
        byte[] buffer = cameraFrame.getPlaneData(0);
        // Under cameraLock the buffer goes back only while a camera is open; after release it is
        // dropped.
        synchronized (cameraLock) {
            if (camera != null && buffer != null) {
                camera.addCallbackBuffer(buffer);
            }
        }
        // A reused frame is cleared and becomes available to onPreviewFrame again. Otherwise it is
        // destroyed and the pool shrinks by one.
        if (reuse) {
            cameraFrame.clearFrameData();
            synchronized (frameLock) {
                frames.add(cameraFrame);
            }
        } else {
            cameraFrame.destroy();
        }
    }

    public boolean hasFlash() {
        // Reads the status that initializeCamera persists; Unchecked and NotPresent both give
        // false.
        PreferencesManager.CameraFlashStatus status = new PreferencesManager(AppUtils.appContext).getCameraFlashCheckStatus();
        return status != PreferencesManager.CameraFlashStatus.Unchecked && status == PreferencesManager.CameraFlashStatus.Present;
    }

    /**
     * Checks if the provided preview size fulfills the minimum requirements and is a closer match
     * than the current selection.
     *
     * @param size preview size
     * @param targetHeight height to match
     * @param previousMinDiff previous minimum difference of sizes (current minimum)
     * @return new preview size and difference of height, or null if not matching
     */
    public final Pair<Camera.Size, Double> checkPreviewSize(final Camera.Size size,
                                                       final int targetHeight,
                                                       final double previousMinDiff) {
        Pair<Camera.Size, Double> result = null;
        // Both width bounds are strict, so widths 600 and 1000 are rejected. Because the diff must
        // be strictly smaller, a tie keeps the earlier size.
        if (size.width % 4 == 0
                && size.width > 600
                && size.width < 1000
                && Math.abs(size.height - targetHeight) < previousMinDiff) {
            double diff = Math.abs(size.height - targetHeight);
            result = new Pair<>(size, diff);
            if (AppUtils.isInternalDistribution())
                BLog
                        .telnet()
                        .d(TAG, "sanityCheckPreviewSize(): size (" + size.width + " x " + size.height + ") divisible by 4 (minDiff was " + previousMinDiff + ", now " + diff + ")");
        }
        return result;
    }

    /**
     * Maps a coordinate within the given extent to the camera focus range -1000 to 1000.
     *
     * @param _screen Extent of the axis.
     * @param renderCoordinate Coordinate on that axis.
     * @return Value to be used for the focus area bounds.
     */
    public static int toFocusCoordinate(final int _screen,
                                          final int renderCoordinate) {
        // Maps linearly from the range 0 to _screen onto -1000 to 1000 and clamps the result. For
        // example, extent 1000 and coordinate 250 give 500000 / 1000 - 1000 = -500. An extent of 0
        // throws ArithmeticException.
        return Math.max(Math.min((renderCoordinate * 1000) * 2 / _screen - 1000, 1000), -1000);
    }

}
