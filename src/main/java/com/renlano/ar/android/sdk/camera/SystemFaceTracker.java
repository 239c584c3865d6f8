/*
 * Runs Google Play Services face detection on camera frames and sends the results to native code.
 * Native code constructs it with a pointer and toggles it with JNI_activateFaceTracking, which
 * registers or removes it as a camera listener. onCameraFrame hands a frame to the shared
 * TaskExecutor only while no task is running. The task builds a vision Frame from the Y plane,
 * runs the detector, converts the faces to FaceDetect entries and passes them to
 * sendFaceDetectEntriesNative. The camera thread and the task share the detector, the busy flag
 * and the request and cancel flags, all guarded by mFaceDetectSyncObj. A change in screen
 * orientation rebuilds the detector.
 */
package com.renlano.ar.android.sdk.camera;

import android.graphics.ImageFormat;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import app.ar.camera.TaskExecutor;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.List;

public class SystemFaceTracker implements CameraListener {

    public static final String LOG_TAG;

    static {
        LOG_TAG = "SystemFaceTracker";
    }

    /**
     * Looked up by name, so a missing vision library makes isFaceTrackingAvailable return false
     * instead of failing at load.
     */
    public static final String FACE_TRACKING_SERVICES_CLASS_PATH = "com.google.android.gms.vision.face.FaceDetector";
    public long mNativePtr = 0;
    /**
     * Guards the detector and the flags below, which both the camera callback thread and the
     * executor thread touch.
     */
    public final Object mFaceDetectSyncObj = new Object();
    public boolean mIsFaceDetectFeatureRequested = false; // mirrors face detect state required in CPP Code
    /**
     * Set when tracking is switched off; the post-execute step of the next finished task releases
     * the detector and clears this flag.
     */
    public boolean mIsFaceDetectCancelled = false;
    /**
     * Degrees taken from the latest frame; calibrateFaceDetectOrientation treats 90 and 270
     * specially for the front camera.
     */
    public int mCurrentScreenOrientation = 0;
    public final int UNINITIALISED_ROTATION = -1;
    /**
     * Because -1 never equals a real orientation, the first frame always rebuilds the detector.
     */
    public int mLastRotation = UNINITIALISED_ROTATION;
    public FaceDetectStats mFaceDetectStats = new FaceDetectStats();
    public boolean mIsGooglePlayServicesAvailable = false;
    public com.google.android.gms.vision.face.FaceDetector mGoogleFaceDetector = null;
    /**
     * True from task submission until post-execute. Frames arriving in that window are counted as
     * missed and are never acquired.
     */
    public boolean mIsDetectingFace;

    public static final boolean USE_FACE_DETECT_THREADPOOL = true;

    /**
     * Dividing a nanoTime difference by this gives whole milliseconds.
     */
    public static final int NANOS_TO_MS = 1000000;

    @Keep
    public SystemFaceTracker(long nativePtr) {
        mNativePtr = nativePtr;
        // Availability is checked only once, here. If it is false, JNI_activateFaceTracking and
        // onCameraFrame do nothing.
        mIsGooglePlayServicesAvailable = isFaceTrackingAvailable();
        if (!mIsGooglePlayServicesAvailable) {
            BLog.tag(LOG_TAG).w("No face scanning available (Google Play Services disabled or out of date!)");
        }
    }

    /**
     * Returns true only when a new detector was built. Re-enabling with an existing detector, or
     * disabling, returns false.
     */
    @Keep
    public boolean JNI_activateFaceTracking(boolean isOn) {
        if (mIsGooglePlayServicesAvailable) {
            synchronized (mFaceDetectSyncObj) {
                if (isOn) {

                    Renlano.getSDK().getCamera().addListener(this);

                    if (mGoogleFaceDetector == null) {
                        BLog.tag(LOG_TAG).i("JNI_activateFaceTracking(): start face mGoogleFaceDetector!");
                        mIsFaceDetectFeatureRequested = true;
                        mIsFaceDetectCancelled = false;
                        initGoogleVisionFaceDetector();
                        return true;
                    } else {
                        BLog.tag(LOG_TAG).i("JNI_activateFaceTracking(): ERROR: attempt to re-init non-null face mGoogleFaceDetector!");
                        // The existing detector is kept, and clearing the cancel flag stops the
                        // next finished task from releasing it.
                        mIsFaceDetectFeatureRequested = true;
                        mIsFaceDetectCancelled = false;
                    }
                } else { // off
                    BLog.tag(LOG_TAG).i("JNI_activateFaceTracking(): stopping face mGoogleFaceDetector!");
                    // Disabling does not free the detector here. It only flags cancellation, and
                    // the release happens in the post-execute step of a task that finishes later.
                    mIsFaceDetectFeatureRequested = false;
                    mIsFaceDetectCancelled = true;
                    Renlano.getSDK().getCamera().removeListener(this);
                }
            }
        }
        return false;
    }

    /**
     * Tracking needs both the vision class on the classpath and Play Services reporting SUCCESS.
     */
    private boolean isFaceTrackingAvailable() {
        Boolean result = true;
        try {
            Class.forName(FACE_TRACKING_SERVICES_CLASS_PATH);
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppUtils.appContext) != ConnectionResult.SUCCESS) {
                result = false;
            }
        } catch (ClassNotFoundException e) {
            result = false;
        }
        return result;
    }

    private boolean initGoogleVisionFaceDetector() {
        // Callers may already hold this lock; Java monitors are reentrant, so nesting is allowed.
        // The detector is built in fast mode with no landmarks or classifications.
        synchronized (mFaceDetectSyncObj) {
            long tStart = System.nanoTime();

            mGoogleFaceDetector = new FaceDetector.Builder(AppUtils.appContext)
                    .setClassificationType(FaceDetector.NO_CLASSIFICATIONS)
                    .setLandmarkType(FaceDetector.NO_LANDMARKS)
                    .setMode(FaceDetector.FAST_MODE)
                    .setProminentFaceOnly(true) // only track the most prominent face
                    .build();

            long tEnd = System.nanoTime();
            BLog.tag(LOG_TAG).d("initGoogleVisionFaceDetector(): mGoogleFaceDetector setup took " + String.format("%d", (tEnd - tStart)/NANOS_TO_MS) + " ms");

        }
        return true;
    }

    private void releaseGoogleVisionFaceDetector() {
        synchronized (mFaceDetectSyncObj) {
            if (mGoogleFaceDetector != null) {
                mGoogleFaceDetector.release();
                mGoogleFaceDetector = null;
            }
        }
    }

    @Override
    public void onCameraFrame(@NonNull ImageReader imageReader) {
        // These checks outside the lock are only an early exit; the detector is checked again
        // under the lock before it is used.
        if (mIsGooglePlayServicesAvailable && mGoogleFaceDetector != null) {
            synchronized (mFaceDetectSyncObj) {
                if (!mIsDetectingFace) {
                    CameraFrame cameraFrame = imageReader.acquireImage();

                    mCurrentScreenOrientation = cameraFrame.getOrientation().degrees;

                    // Rotating from 0 to 90 degrees, for example, rebuilds the detector. The -1
                    // reset in onCameraStart makes the first frame after a start do the same.
                    if (mLastRotation != mCurrentScreenOrientation) {
                        // Orientation has changed, re-make the face mGoogleFaceDetector
                        releaseGoogleVisionFaceDetector();
                        initGoogleVisionFaceDetector();
                        mLastRotation = mCurrentScreenOrientation;
                    }

                    if (mGoogleFaceDetector != null && mGoogleFaceDetector.isOperational()) {
                        long tStart = System.nanoTime();
                        FaceDetectTask faceDetectTask;
                        if (USE_FACE_DETECT_THREADPOOL) {
                            faceDetectTask = new FaceDetectTask(cameraFrame);
                            // The flag is set before the task is submitted, so the next frame sees
                            // the busy flag even if the task has not started yet.
                            mIsDetectingFace = true;
                            TaskExecutor.instance.executor.execute(faceDetectTask);
                            TaskExecutor.incrementActiveCount();
                        }
                        long tEnd = System.nanoTime();
                        mFaceDetectStats.setupTimeTotal += (tEnd - tStart) / 1000000f;
                        mFaceDetectStats.attempts++;
                    } else {
                        // There is no usable detector, so no task will close the frame; it is
                        // closed here.
                        mFaceDetectStats.nullDetectorCount++;
                        try {
                            cameraFrame.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    mFaceDetectStats.missedDetects++;
                }
            }
        }
    }

    @Override
    public void onCameraStart() {
        synchronized (mFaceDetectSyncObj) {
            mLastRotation = -1; // so forces mGoogleFaceDetector init on first frame
        }
    }

    @Override
    public void onCameraStop() {
        // Logs the accumulated counters. They are never reset, so the totals cover every start
        // since construction.
        BLog.tag(LOG_TAG).d(mFaceDetectStats.toString());
    }

    /**
     * Native code receives the converted face list; callers here ignore the returned int.
     */
    private native int sendFaceDetectEntriesNative(long nativePtr, List<FaceDetect> faceList);

    /**
     * Counters used only for the log. Averages use integer division, so 7 ms over 2 attempts
     * prints 3.
     */
    final class FaceDetectStats {
        public int attempts = 0;
        public int detectTimeTotal = 0;
        public int setupTimeTotal = 0;
        public int missedDetects = 0;
        public int nullDetectorCount = 0;

        public String toString() {
            return "FaceDetectStats:\n" +
                    "    detect attempts: " + attempts + "\n" +
                    "    avg task setup time: " + ((attempts == 0) ? "NAN" : setupTimeTotal / attempts) + ((attempts == 0) ? "\n" : " milliSecs\n") +
                    "    avg detect time: " + ((attempts == 0) ? "NAN" : detectTimeTotal / attempts) + ((attempts == 0) ? "\n" : " milliSecs\n") +
                    "    missed detects (already detecting): " + missedDetects + "\n" +
                    "    mGoogleFaceDetector was null/inoperational " + nullDetectorCount + " times\n";
        }
    }

    /**
     * Runs on the executor: detection, then post-execute to clear the busy flag, then closing the
     * frame. The frame is also closed after the early -1 and 0 returns.
     */
    private class FaceDetectTask implements Runnable {
        public CameraFrame frame;

        public FaceDetectTask(CameraFrame cameraFrame) {
            this.frame = cameraFrame;
        }

        @Override
        public void run() {
            int result = faceDetectThreadedTask(frame);
            faceDetectThreadedTaskPostExecute(result, frame);

            try {
                frame.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     The FaceDetector API does not do the orientation conversion itself, so the rotation passed
     to it is derived here from the camera sensor orientation and the screen orientation.
    */

    private int calibrateFaceDetectOrientation() {
        // 0 is 0 degrees, 1 is 90 degrees, 2 is 180, 3 is 270 degrees
        int nativeOrienationForCameraModule = Renlano.getSDK().getCamera().getSensorOrientation();
        CameraDirection direction = Renlano.getSDK().getCamera().getDirection();
        int addToScreenOrientation = 0;
        if (direction == CameraDirection.Front &&
                (mCurrentScreenOrientation == 90 || mCurrentScreenOrientation == 270)) {
            addToScreenOrientation = 180;
        }
        // Example: a back camera with sensor 90 and screen 0 gives (90-0+360)%360=90, so
        // ROTATION_90. A front camera with sensor 270 and screen 90 adds 180, giving
        // (270-270+360)%360=0, so ROTATION_0. Any other result, including a negative one, leaves
        // ROTATION_0.
        int rotationNeededForDetect = (nativeOrienationForCameraModule - (mCurrentScreenOrientation + addToScreenOrientation) + 360) % 360;
        int google_frame_orientation = 0;
        switch (rotationNeededForDetect) {
            case 0:
                google_frame_orientation = Frame.ROTATION_0;
                break;
            case 90:
                google_frame_orientation = Frame.ROTATION_90;
                break;
            case 180:
                google_frame_orientation = Frame.ROTATION_180;
                break;
            case 270:
                google_frame_orientation = Frame.ROTATION_270;
                break;
        }
        return google_frame_orientation;
    }

    /**
     * Returns the number of faces sent. It returns -1 when services are missing or the orientation
     * changed, and 0 when the detector is gone.
     */
    private int faceDetectThreadedTask(CameraFrame frame) {
        if (!mIsGooglePlayServicesAvailable)
            return -1;

        // cancel the scan early if the orientation changed mid-scan
        if (mCurrentScreenOrientation != mLastRotation)
            return -1;

        java.nio.ByteBuffer YUVFrame;
        // The busy flag is set under the lock; post-execute clears it on every path.
        synchronized (mFaceDetectSyncObj) {
            if (mGoogleFaceDetector == null)
                return 0;
            // Only the Y plane is read under the lock. The vision Frame is built outside it, so
            // the camera thread is not blocked during that step.
            YUVFrame = frame.getData(0); // get Y plane.
            mIsDetectingFace = true;
        }

        java.util.Date currentTime = new java.util.Date();

        int google_frame_orientation = calibrateFaceDetectOrientation();

        // The Y plane is passed as NV21 with the frame's full width and height. The id is the
        // millisecond clock cast to int.
        Frame gmsFrame = new Frame.Builder()
                .setImageData(YUVFrame, frame.getWidth(), frame.getHeight(), ImageFormat.NV21)
                .setRotation(google_frame_orientation)
                .setId((int) currentTime.getTime())
                .setTimestampMillis(currentTime.getTime())
                .build();

        SparseArray<Face> faceListFrame;

        synchronized (mFaceDetectSyncObj) {
            if (mGoogleFaceDetector == null)
                return 0;
            // detect runs under the lock so that another thread cannot release the detector
            // mid-detection. It also blocks onCameraFrame for as long as detection takes.
            faceListFrame = mGoogleFaceDetector.detect(gmsFrame);
        }

        // The Frame rotation constant is passed as the heading, and FaceDetect switches on it with
        // cases 0 to 3.
        List<FaceDetect> faceDetectList = getFaceDetectList(faceListFrame, google_frame_orientation, frame, currentTime.getTime());
        sendFaceDetectEntriesNative(mNativePtr, faceDetectList);
        return faceDetectList.size();
    }

    /**
     * Runs after every task. If tracking was switched off meanwhile, the detector is released and
     * rebuilt only when tracking is still requested.
     */
    private void faceDetectThreadedTaskPostExecute(int detectedFaceCount, CameraFrame frame) {
        synchronized (mFaceDetectSyncObj) {
            mIsDetectingFace = false;
            if (mIsFaceDetectCancelled == true) {
                // release the detector, and re-create it if the feature is requested again
                releaseGoogleVisionFaceDetector();

                mIsFaceDetectCancelled = false;
                if (mIsFaceDetectFeatureRequested == true) {
                    initGoogleVisionFaceDetector();
                }
            }
        }
    }

    /**
     * Builds one FaceDetect per detected face, all with the same timestamp; an empty array gives
     * an empty list.
     */
    private List<FaceDetect> getFaceDetectList(SparseArray<Face> faceListFrame, int cameraHeading, CameraFrame frame, long timestampMillis) {

        List<FaceDetect> faceDetectList = new ArrayList<>();

        FaceDetect faceFrameEntry;

        for (int i = 0; i < faceListFrame.size(); i++) {
            Face face = faceListFrame.valueAt(i);

            faceFrameEntry = new FaceDetect(face, timestampMillis, cameraHeading, frame);

            faceDetectList.add(faceFrameEntry);
        }

        return faceDetectList;
    }

}
