/*
 * Runs a dedicated Looper thread that owns an EGL context and draws each frame through a native
 * renderer proxy to an on-screen window surface. While recording is on, it draws each frame a
 * second time into a video encoder's input surface. A caller starts the thread, waits in
 * waitUntilReady, then drives it by posting RenderHandler messages: prepareGl creates the window
 * surface, frame-time messages call doFrame, and shutdown quits the loop, after which run tears
 * down EGL. doFrame and onSurfaceDestroyed share the object monitor so the window surface is not
 * released mid-frame. Two separate lock objects publish readiness and surface destruction to
 * waiting threads.
 */
package app.bridge.video.recording;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.support.bridge.AudioRoute;
import app.gl.egl.EglContextHolder;
import app.gl.egl.EglCore;
import app.gl.egl.EglWindowSurface;
import app.gl.egl.GlDebug;
import app.bridge.video.recording.encoder.AudioEncoder;
import app.bridge.video.recording.encoder.VideoEncoder;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.renderer.CommonRenderHandler;
import com.renlano.ar.android.sdk.renderer.NativeRendererProxy;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaMuxerWrapper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoRecordThread extends Thread {
    public static final String TAG = ObjectHelper.newBuilder("Acme_").append(VideoRecordThread.class.getSimpleName()).toString();

    /**
     * Guarded by mReadyLock; true from the end of EGL setup in run until teardown after the looper
     * quits.
     */
    public boolean mReady;
    public EglCore mEglCore;

    public EglWindowSurface mWindowSurface;
    public final Object mReadyLock = new Object();
    public Context appContext;
    /**
     * Set only by setRecording, after the encoders have either started or failed; doFrame and
     * recordFrame read it on the render thread.
     */
    public boolean mRecordingEnabled;
    public MediaMuxerWrapper mMuxer;
    public VideoEncoder mVideoEncoder;
    public EglWindowSurface mRecordWindowSurface;
    /**
     * Frame time in nanoseconds of the last fully drawn frame, or 0 before any; doFrame uses it
     * for the gap check.
     */
    public long lastTimestamp;
    public int frameCount;
    /**
     * Frame time at which the current 120-frame FPS window began; 0 means no window has started.
     */
    public long fpsStartTime;
    /**
     * Frame time of the last frame sent to the encoder surface; recordFrame throttles against it.
     */
    public long lastPresentationTime;
    /**
     * Guarded by surfaceLock; onSurfaceDestroyed sets it and prepareGl clears it.
     */
    public boolean surfaceDestroyed;
    public EglContextHolder mEglContext;
    public String mOutputPath;
    public int mVideoWidth;
    public int mVideoHeight;
    public NativeRendererProxy rendererProxy;
    public VideoRecordParameters mRecordParams;
    /**
     * Recording state as of the previous drawn frame, so doFrame detects the off-to-on transition
     * and starts native recording only once.
     */
    public boolean mPrevRecording;
    public List<RenderListener> listeners = new ArrayList<>();
    public final Object surfaceLock = new Object();

    /**
     * Volatile because run assigns it on the render thread while the threads that post messages
     * read it.
     */
    public volatile RenderHandler rendererHandler;

    public volatile SurfaceHolder surfaceHolder;
    /**
     * True while onSurfaceCreated callbacks are due; the first prepareGl fires them and clears it.
     */
    public boolean mRenderStarted = true;
    public boolean mFpsLogging = false;
    public final MediaEncoder.MediaEncoderListener mEncoderListener = new EncoderListener(this);

    /**
     * Stores only the holder and the application context; EGL state and the handler are created
     * later in run, on the new thread.
     */
    public VideoRecordThread(SurfaceHolder holder, int maxFps, Context context) {
        this.appContext = context.getApplicationContext();
        surfaceHolder = holder;

        setMaxFps(maxFps);

        lastPresentationTime = 0;
    }

    @Override
    public void run() {
        // Looper.prepare must run before the handler is built, because a Handler made without a
        // looper argument binds to the current thread's looper.
        Looper.prepare();

        // We need to create the Handler before reporting ready
        rendererHandler = new RenderHandler(this);

        mEglContext = new EglContextHolder();
        mEglCore = new EglCore(mEglContext, null, 1);

        // Use RGB_565 bitmaps when the EGL config has 5/6/5 bit color channels
        boolean rgb565;
        // RGB_565 is chosen only when the display is valid and all three size queries succeed with
        // red 5, green 6 and blue 5; any failed query leaves CommonRenderHandler.pixelConfig
        // unchanged.
        if (!mEglCore.display.isValid()) {
            BLog.tag(EglCore.logTag).e("Invalid EGLDisplay");
            rgb565 = false;
        } else {
            EGLDisplay display = mEglCore.display.display;
            // One-slot output array reused for the red, green and blue queries, so each size is
            // read before the next query overwrites it.
            int[] value = new int[1];
            boolean redQueried = EGL14.eglGetConfigAttrib(display, mEglCore.config, EGL14.EGL_RED_SIZE, value, 0);
            if (GlDebug.errorCheckEnabled) {
                GlDebug.checkEglError("eglGetConfigAttrib_redSize");
            }
            if (redQueried) {
                boolean red5 = value[0] == 5;
                boolean greenQueried = EGL14.eglGetConfigAttrib(display, mEglCore.config, EGL14.EGL_GREEN_SIZE, value, 0);
                if (GlDebug.errorCheckEnabled) {
                    GlDebug.checkEglError("eglGetConfigAttrib_greenSize");
                }
                if (greenQueried) {
                    boolean green6 = value[0] == 6;
                    boolean blueQueried = EGL14.eglGetConfigAttrib(display, mEglCore.config, EGL14.EGL_BLUE_SIZE, value, 0);
                    if (GlDebug.errorCheckEnabled) {
                        GlDebug.checkEglError("eglGetConfigAttrib_blueSize");
                    }
                    rgb565 = blueQueried && value[0] == 5 && red5 && green6;
                } else {
                    rgb565 = false;
                }
            } else {
                rgb565 = false;
            }
        }

        if (rgb565)
            CommonRenderHandler.pixelConfig = Bitmap.Config.RGB_565;

        // Readiness is published only after the handler and EGL exist, so callers released from
        // waitUntilReady can post messages safely.
        synchronized (mReadyLock) {
            mReady = true;
            mReadyLock.notify();
        }

        // Runs until we call Looper.quit()
        Looper.loop();

        // Teardown runs on this thread once shutdown quits the looper: the proxy and listeners are
        // told rendering stopped, and only then are the EGL core and context released.
        BLog.d(TAG, "looper quit");
        mRenderStarted = true;
        rendererProxy.onSurfaceDestroyed();
        for (RenderListener listener : listeners) {
            listener.onRenderStopped();
        }

        mEglCore.release();
        mEglContext.release();

        synchronized (mReadyLock) {
            // Cleared so a later waitUntilReady blocks instead of returning for a thread whose EGL
            // state is gone.
            mReady = false;
        }
    }

    // --------------------------------------------------------------------
    // Static dispatchers called from RenderHandler on the renderer thread
    // ---------------------------------------------------------------------

    public static void runPrepareGl(VideoRecordThread renderer) {
        renderer.prepareGl();
    }

    public static void runSurfaceChanged(VideoRecordThread renderer, int arg1, int arg2) {
        renderer.onSurfaceChanged(arg1, arg2);
    }

    public static void runDoFrame(VideoRecordThread renderer, long frameTime) {
        renderer.doFrame(frameTime);
    }

    public static void runSetRecording(VideoRecordThread renderer, boolean b) {
        renderer.setRecording(b);
    }

    public static void runShutdown(VideoRecordThread renderer) {
        renderer.shutdown();
    }

    public static void runRunnable(VideoRecordThread renderer, Runnable r) {
        renderer.runOnRenderThread(r);
    }

    public static void runSurfaceDestroyed(VideoRecordThread renderer) {
        renderer.onSurfaceDestroyed();
    }
    // --------------------------------------------------------------------

    public static void runSetMaxFps(VideoRecordThread renderer, int maxFps) {
        renderer.setMaxFps(maxFps);
    }

    public final void setMaxFps(int maxFps) {
        // Intentionally empty
    }

    /**
     * Called from another thread after start(); returns once run has created the handler and EGL
     * state. The loop rechecks mReady, so spurious wakeups and interrupts go back to waiting.
     */
    public void waitUntilReady() {
        synchronized (mReadyLock) {
            while (!mReady) {
                try {
                    mReadyLock.wait();
                } catch (InterruptedException ex) {
                    BLog.tag(TAG).e("waitUntilReady()", ex);
                }
            }
        }
    }

    public final void prepareGl() {
        final Surface surface = surfaceHolder.getSurface();
        BLog.d(TAG, "prepareGl");

        // A window surface left from an earlier prepareGl is only logged, then replaced by the new
        // one.
        if (mWindowSurface != null) {
            BLog.remote().tag(TAG).e("ERROR: Expected null surface!");
        }

        mWindowSurface = new EglWindowSurface(mEglContext, mEglCore.getConfig(), surface, false);
        // Made current before the proxy's onSurfaceCreated so any GL work done there targets this
        // surface.
        mWindowSurface.makeCurrent(mEglCore);

        if (mRenderStarted) {
            rendererProxy.onSurfaceCreated();
            for (RenderListener listener : listeners) {
                listener.onSurfaceCreated();
            }

            mRenderStarted = false;
        }

        // Clears the destroyed flag so a later waitForSurfaceDestroyed blocks until the next
        // onSurfaceDestroyed.
        synchronized (surfaceLock) {
            surfaceDestroyed = false;
        }
    }

    /**
     * Stops and releases any recording first, then quits this thread's looper, so run continues
     * into teardown after the current message returns. It must run on the render thread because it
     * quits Looper.myLooper().
     */
    public final void shutdown() {
        BLog.d(TAG, "shutdown");
        stopEncoders();
        Looper.myLooper().quit();
    }

    public final void doFrame(long frameTime) {
        long renderTime;
        long start;
        boolean swapResult;

        // Holding the monitor here keeps onSurfaceDestroyed from releasing mWindowSurface partway
        // through a frame.
        synchronized (this) {
            renderTime = (frameTime - this.lastTimestamp) / 1000000;
            start = System.nanoTime();

            // Before prepareGl or after onSurfaceDestroyed there is no surface, so the frame is
            // skipped and lastTimestamp stays unchanged.
            if (mWindowSurface == null) {
                return;
            }

            // recordFrame and listeners may leave another surface current, so the window surface
            // is made current again before drawing.
            if (!mEglCore.isCurrent(mWindowSurface.surface)) {
                mWindowSurface.makeCurrent(mEglCore);
            }

            for (RenderListener listener : listeners) {
                listener.onPreFrame(frameTime);
            }

            // The frame is dropped when the proxy cannot draw and its run() also returns false;
            // like the null-surface return, this skips the timestamp and FPS bookkeeping.
            if (!rendererProxy.canDraw() && !rendererProxy.run()) {
                return;
            }

            // Runs only on the first frame after recording turns on, since mPrevRecording is
            // updated at the end of the frame. The first argument is true only when camera
            // recording is on and screen recording is off.
            if (mRecordingEnabled && !mPrevRecording) {
                long recordRequestStart = System.nanoTime();
                VideoRecord.startRecordingNative(mRecordParams.isRecordVideoCamera() && !mRecordParams.isRecordVideoScreen(), mVideoWidth, mVideoHeight, mRecordParams.isLandscape());
                long recordRequestEnd = System.nanoTime();
                float diffMs = (recordRequestEnd - recordRequestStart) / 1000000f;
                BLog.d(TAG, "doFrame(): startRecordingNative took: " + String.format(Locale.getDefault(), "%3.2f", diffMs) + " ms");
            }

            rendererProxy.draw();

            // mWindowSurface swap used for on-screen rendering
            swapResult = mWindowSurface.swapBuffers(mEglCore);

            // Runs after the on-screen swap and draws the same scene again into the encoder
            // surface.
            if (mRecordingEnabled) {
                recordFrame(frameTime);
            }

            for (RenderListener listener : listeners) {
                listener.onPostFrame(frameTime);
            }

            // Restores the window surface as current, because recordFrame leaves the encoder
            // surface current.
            mWindowSurface.makeCurrent(mEglCore);
            mPrevRecording = mRecordingEnabled;

            // Frame sanity check
            long lastTimestamp = this.lastTimestamp;
            // Frame times are in nanoseconds, so a gap over 1,000,000,000 is more than a second; a
            // gap of 1,500,000,000 logs 1.5 sec. The first frame, with lastTimestamp 0, is not
            // checked.
            if (lastTimestamp != 0) {
                long frameTimeDiff = frameTime - lastTimestamp;
                if (frameTimeDiff > 1000000000) {
                    double diffSecs = frameTimeDiff / 1000000000.0;
                    BLog.d(TAG, "Large interval between frames! " + diffSecs + " sec");
                }
            }

            this.lastTimestamp = frameTime;
        }

        // Checked after the monitor is released; a failed on-screen swap stops the encoders and
        // quits the looper, which ends this thread.
        if (!swapResult) {
            BLog.w(TAG, "swapBuffers failed, killing renderer thread");
            shutdown();
            return;
        }

        long end = System.nanoTime();
        long renderFrameTime = (end - start) / 1000000;

        if (mFpsLogging) {
            // The first frame only opens the window. After 120 more frames, fps is 120 divided by
            // the elapsed seconds; for example, 2,000,000,000 ns elapsed gives 120e9 / 2e9 = 60.
            if (fpsStartTime == 0) {
                fpsStartTime = frameTime;
                frameCount = 0;
            } else {
                ++frameCount;
                int interval = 120;
                if (frameCount == interval) {
                    float fps = interval * 1000000000f / (frameTime - fpsStartTime);
                    BLog.i(TAG, "FPS - " + (int) fps);
                    fpsStartTime = frameTime;
                    frameCount = 0;
                }
            }
        }
    }

    /**
     * Starts or stops the encoders.
     *
     * @param enabled whether recording should be enabled
     */
    public final void setRecording(boolean enabled) {
        BLog.d(TAG, "mRecordingEnabled: " + mRecordingEnabled + ", enabled: " + enabled);

        if (enabled) {
            BLog.d(TAG, "starting to record");
            try {
                // mRecordParams must be non-null here, because a NullPointerException is not among
                // the caught exceptions.
                mMuxer = new MediaMuxerWrapper(mRecordParams, mOutputPath);
                mVideoEncoder = new VideoEncoder(mMuxer, mEncoderListener, mVideoWidth, mVideoHeight, mRecordParams.getFrameRate());

                String audioInputName = null;
                // The audio input name is the parameters' full path without extension only when
                // audio is recorded; otherwise null is passed.
                if (mRecordParams.isRecordAudio()) {
                    audioInputName = mRecordParams.getFullpathNoExt();
                }

                // An audio encoder is created only for the microphone source; it is handed the
                // muxer and is not kept in a field.
                if (mRecordParams.getVideoRecordAudioSource() == AudioRoute.Microphone) {
                    new AudioEncoder(mMuxer, mEncoderListener, audioInputName, mRecordParams.getVideoRecordAudioSource(), appContext);

                    if (mRecordParams.isRecordAudio()) {
                        VideoRecord.initRecordSeparateAudioNative(1, AudioEncoder.sampleRate, 16);
                    }
                }

                // Start muxer
                mMuxer.prepare();
                // prepare runs before startRecording, and the encoder's input surface is wrapped
                // for EGL only after the muxer has started.
                mMuxer.startRecording();

                mRecordWindowSurface = new EglWindowSurface(mEglContext, mEglCore.getConfig(), mVideoEncoder.inputSurface, false);
                // A duration of zero or less schedules no timed stop.
                if (mRecordParams.getDuration() > 0) {
                    VideoRecord.scheduleTimedStop(mRecordParams.getDuration());
                }

            } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                // Any muxer or encoder already created is torn down and enabled becomes false, so
                // mRecordingEnabled stays false after a failed start.
                BLog.tag(TAG).e("startEncoder()", e);
                stopEncoders();
                enabled = false;
            }
        } else {
            stopEncoders();
        }

        mRecordingEnabled = enabled;
    }

    /**
     * Blocks until onSurfaceDestroyed sets the flag. Interrupts are logged and the wait
     * continues.
     */
    public void waitForSurfaceDestroyed() {
        synchronized (surfaceLock) {
            // The flag, not the notify, ends the wait, so a notify sent before this thread starts
            // waiting is not lost.
            while (!surfaceDestroyed) {
                try {
                    BLog.i(TAG, "Waiting for surface to be destroyed...");
                    surfaceLock.wait();
                } catch (InterruptedException e) {
                    BLog.tag(TAG).e("mDestroyLock()", e);
                }
            }
        }
        BLog.i(TAG, "Wait for surface destroyed complete");
    }

    public final void onSurfaceDestroyed() {
        // Built before the release so it reports the state found on entry.
        String msg = TAG + "::onSurfaceDestroyed(): mDestroyed: " + surfaceDestroyed + ", mWindowSurface: " + (mWindowSurface == null ? "null" : "non-null");
        // Shares the monitor with doFrame so the surface is not released while a frame is
        // drawing. mWindowSurface is cleared even if the release fails.
        synchronized (this) {
            if (mWindowSurface != null) {
                BLog.d(TAG, "Destroying gl surface - start");
                try {
                    // The surface is made current before release; a RuntimeException from either
                    // call is logged and appended to msg.
                    mWindowSurface.makeCurrent(mEglCore);
                    mWindowSurface.release();
                } catch (RuntimeException e) {
                    msg += ", unable to make the surface current: " + e;
                    BLog.tag(TAG).e("Unable to make the surface current ", e);
                }

                mWindowSurface = null;
                BLog.d(TAG, "Destroying gl surface - complete");
            }
        }

        synchronized (surfaceLock) {
            // Calling notify before setting the flag is harmless, because the waiter cannot
            // recheck until this block releases surfaceLock.
            surfaceLock.notify();
            surfaceDestroyed = true;
        }

        BLog.w(msg);
    }

    public final void onSurfaceChanged(int width, int height) {
        BLog.d(TAG, "surfaceChanged " + width + "x" + height);

        BLog.tag(TAG).i("surfaceChanged(): (w: " + width + ", h: " + height + ")");

        // The proxy receives the new size before the listeners do.
        rendererProxy.onSurfaceChanged(width, height);

        for (RenderListener listener : listeners) {
            listener.onSurfaceChanged(width, height);
        }
    }

    /**
     * Ordinals 1 to 3 give fixed sizes, while 4, 5 and 6 use the window surface size, its half and
     * its quarter, so those need a live window surface. Any other ordinal leaves -1, and since -1
     * % 2 is -1 in Java, each dimension then becomes 0.
     */
    public Pair<Integer, Integer> computeVideoSize(VideoRecordParameters params) {
        int videoWidth = -1;
        int videoHeight = -1;

        switch (params.getVideoMode().ordinal()) {
            case 1:
                videoWidth = 360;
                videoHeight = 640;
                break;
            case 2:
                videoWidth = 720;
                videoHeight = 1280;
                break;
            case 3:
                videoWidth = 1080;
                videoHeight = 1920;
                break;
            case 4:
                videoWidth = mWindowSurface.getWidth();
                videoHeight = mWindowSurface.getHeight();
                break;
            case 5:
                videoWidth = mWindowSurface.getWidth() / 2;
                videoHeight = mWindowSurface.getHeight() / 2;
                break;
            case 6:
                videoWidth = mWindowSurface.getWidth() / 4;
                videoHeight = mWindowSurface.getHeight() / 4;
                break;
        }

        // Odd values are rounded up to even; a 1079-wide surface under ordinal 5 gives 539, then
        // 540.
        if (videoWidth % 2 != 0) videoWidth = videoWidth + 1;
        if (videoHeight % 2 != 0) videoHeight = videoHeight + 1;

        // When isLandscape() is false, width and height are swapped; the reversed pair below undoes it.
        if (!params.isLandscape()) {
            int temp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = temp;
        }

        return new Pair<>(videoHeight, videoWidth);
    }

    public final void recordFrame(long frameTime) {
        // The target rate falls back to 30 when not recording or without parameters; at 30,
        // nanosPerFrame is 1,000,000,000 / 30, about 33,333,333.
        int fps = mRecordingEnabled && mRecordParams != null ? mRecordParams.getFrameRate() : 30;
        long nanosPerFrame = (long) (1000000000 / (float) fps);
        long frameTimeDiff = System.nanoTime() - lastPresentationTime;

        // Frames arriving less than one period after the last presented frame are not encoded,
        // which caps the encoded rate at the target.
        if (frameTimeDiff >= nanosPerFrame) {
            if (mVideoEncoder != null) {
                // The encoder is told a frame is coming before that frame is drawn into its input
                // surface.
                mVideoEncoder.frameAvailableSoon();
            }

            try {
                mRecordWindowSurface.makeCurrent(mEglCore);
                rendererProxy.drawScreenForVideoRecording();
                // Stamps the encoded frame with the frame time, in nanoseconds, rather than the
                // swap time.
                EGLExt.eglPresentationTimeANDROID(mEglCore.display.display, mRecordWindowSurface.surface, frameTime);
                if (GlDebug.forceErrorCheck) GlDebug.checkEglError("eglPresentationTimeANDROID");

                mRecordWindowSurface.swapBuffers(mEglCore);
                // Updated only after a successful swap; on an exception the frame is logged and
                // dropped, and the next frame retries.
                lastPresentationTime = frameTime;
            } catch (NullPointerException e) {
                BLog.tag(TAG).e("doFrame()", e);
            } catch (Exception e) {
                BLog.tag(TAG).e("doFrame()", e);
            }
        }
    }

    /**
     * Stops the muxer, then the video encoder, then releases the encoder surface; each is nulled,
     * so repeated calls do nothing.
     */
    public final void stopEncoders() {
        if (mMuxer != null) {
            mMuxer.stopRecording();
            mMuxer = null;
        }

        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording();
            mVideoEncoder = null;
        }

        if (mRecordWindowSurface != null) {
            mRecordWindowSurface.release();
            mRecordWindowSurface = null;
        }
    }

    /**
     * Runs r directly, because it is reached through message 6 on this thread's handler.
     */
    public final void runOnRenderThread(Runnable r) {
        r.run();
    }

    /**
     * Callbacks made on the render thread: onSurfaceCreated from the first prepareGl, size
     * changes, onPreFrame for each frame with a window surface, onPostFrame only for frames that
     * were drawn, and onRenderStopped during teardown.
     */
    public interface RenderListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onPreFrame(long frameTime);

        void onPostFrame(long frameTime);

        void onRenderStopped();
    }

    /**
     * Message codes: 0 prepareGl, 1 surface size in arg1 and arg2, 2 frame time, 3 recording on
     * when arg1 is non-zero, 5 shutdown, 6 Runnable in obj, 7 surface destroyed, 8 max fps. Any
     * other code, 4 included, is logged and thrown.
     */
    public static class RenderHandler extends Handler {

        /**
         * Weak so that queued messages do not keep the thread object reachable; once it has been
         * collected, handleMessage drops each message.
         */
        public final WeakReference<VideoRecordThread> rendererRef;
        public long mLastSendTime;

        public RenderHandler(VideoRecordThread rt) {
            rendererRef = new WeakReference<>(rt);
        }

        public void sendFrameTime(long sendTime) {
            long lastSentTime = mLastSendTime;
            mLastSendTime = sendTime;

            // Only the newest frame stays queued, so a slow render thread skips stale frames
            // rather than falling behind.
            removeMessages(2);
            // The 64-bit time is split into high and low 32-bit halves, because Message args are
            // ints.
            sendMessage(obtainMessage(2, (int) (sendTime >> 32), (int) sendTime));
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

            VideoRecordThread renderer = rendererRef.get();
            if (renderer == null) {
                BLog.w(TAG, "UItoRenderHandler.handleMessage: weak ref is null");
                return;
            }

            switch (what) {
                case 0: {
                    runPrepareGl(renderer);
                    break;
                }
                case 1: {
                    runSurfaceChanged(renderer, msg.arg1, msg.arg2);
                    break;
                }
                case 2: {
                    // The low half is masked to avoid sign extension: sendTime 0x180000000 arrives
                    // as arg1 1 and a negative arg2, and without the mask the OR would set all 32
                    // high bits.
                    long timestamp = (((long) msg.arg1) << 32) | (((long) msg.arg2) & 0xffffffffL);
                    runDoFrame(renderer, timestamp);
                    break;
                }
                case 3: {
                    runSetRecording(renderer, msg.arg1 != 0);
                    break;
                }
                case 5: {
                    // Drops every pending message, frames included, so no queued work runs after
                    // shutdown.
                    removeCallbacksAndMessages(null);
                    runShutdown(renderer);
                    break;
                }
                case 6: {
                    Runnable r = (Runnable) msg.obj;
                    runRunnable(renderer, r);
                    break;
                }
                case 7: {
                    runSurfaceDestroyed(renderer);
                    // Frames queued before destruction are discarded; doFrame would skip them
                    // anyway because there is no window surface.
                    removeMessages(2);
                    break;
                }
                case 8: {
                    runSetMaxFps(renderer, msg.arg1);
                    break;
                }
                default: {
                    String errStr = "UItoRenderHandler::handleMessage(): unknown message " + what;
                    RuntimeException e = new RuntimeException(TAG + "::" + errStr);
                    BLog.tag(TAG).e(e);
                    BLog.e(TAG, "ERROR (" + e.getClass().getSimpleName() + "): " + e.getMessage());
                    throw e;
                }
            }
        }
    }
}
