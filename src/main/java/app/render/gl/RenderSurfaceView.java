/*
 * Render view built on a plain SurfaceView that drives a separate VideoRecordThread, which renders
 * through the NativeRendererProxy. surfaceCreated creates the thread once, and the view then sends
 * it messages through its handler: surface created, size changed, surface destroyed, recording on
 * or off, frame rate, and quit. Each Choreographer frame callback is forwarded as a frame time.
 * The hooked flag records whether a callback is posted, so the resume, pause, surface and kill
 * paths add or remove it without doubling. onFrameTick, doFrame, toggleRecording and
 * startRecording expect the thread to exist, since they read renderThread without checking it.
 */
package app.render.gl;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Pair;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.bridge.video.recording.DisplayUtils;
import app.bridge.video.recording.VideoRecordThread;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.renderer.CommonRenderHandler;
import com.renlano.ar.android.sdk.renderer.NativeRendererProxy;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;

public class RenderSurfaceView extends SurfaceView implements RenderView, SurfaceHolder.Callback,
        Choreographer.FrameCallback {
    public static final String TAG = "RenderSurfaceView";
    public final CommonRenderHandler renderHandler;
    public final NativeRendererProxy renderer;
    public Watermark watermark = null;
    /**
     * Null until the first surfaceCreated call.
     */
    public VideoRecordThread renderThread;
    /**
     * Last recording state sent to the thread; killRenderThread resets it to false.
     */
    public boolean recording;
    /**
     * True while a Choreographer frame callback is posted.
     */
    public boolean hooked;

    public RenderSurfaceView(Context context) {
        super(context);
        watermark = new Watermark(context);
        renderHandler = new CommonRenderHandler();
        renderer = new NativeRendererProxy();
        renderHandler.attach(renderer, this);
        // Keeps the screen on while this view is shown.
        setKeepScreenOn(true);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void onResume2() {
        // Re-hooks only if a thread exists; before the first surfaceCreated there is no thread to
        // drive.
        if (null != renderThread && !hooked) {
            hooked = true;
            BLog.d(TAG, "onResume re-hooking choreographer");
            /* Ask Choreographer to tell us when next frame*/
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void onFrameTick() {
        // Sends the current monotonic time rather than a vsync timestamp.
        VideoRecordThread.RenderHandler rh = renderThread.rendererHandler;
        if (null != rh) {
            /*Send Message to Render thread*/
            rh.sendFrameTime(System.nanoTime());
        }

    }

    @Override
    public void killRenderThread() {
        if (renderThread != null) {
            VideoRecordThread.RenderHandler rh = renderThread.rendererHandler;
            if (null != rh) {
                /*Ask the render thread to quit and wait for it*/
                rh.sendMessage(rh.obtainMessage(5));
                try {
                    // Blocks the caller until the thread has exited; an interrupt is logged and
                    // rethrown as a RuntimeException.
                    renderThread.join();
                } catch (InterruptedException ie) {
                    BLog.tag(TAG).e("killRenderThread()", ie);
                    throw new RuntimeException("join was interrupted", ie);
                }
            }
            // Cleared even when the handler was null, so the next surfaceCreated builds a new
            // thread.
            renderThread = null;
        } else {
            BLog.d(TAG, "Couldn't kill render thread as it is null");
        }
        recording = false;
        /*unsubbscribe to Choreographer*/
        Choreographer.getInstance().removeFrameCallback(this);
        hooked = false;
        BLog.d(TAG, "killRenderThread complete");
    }

    @Override
    public void onPause2() {
        if (hooked) {
            BLog.d(TAG, "onPause unhooking choreographer");
            hooked = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    /*Implement handle method form Choreographer*/
    @Override
    public void doFrame(long frameTimeNanos) {
        // Reposts itself only while the handler exists, so each callback schedules just the next
        // frame.
        final VideoRecordThread.RenderHandler rh = renderThread.rendererHandler;
        if (null != rh) {
            /*Send Message to render thread to tell next schedule*/
            rh.sendFrameTime(frameTimeNanos);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    public void toggleRecording() {
        BLog.d(TAG, "clickToggleRecording");
        Handler rh = renderThread.rendererHandler;
        if (rh != null) {
            recording = !recording;
            // arg1 is 1 to start recording and 0 to stop it.
            rh.sendMessage(rh.obtainMessage(3, recording ? 1 : 0, 0));
            BLog.d(TAG, ObjectHelper.newBuilder("mRecordingEnabled: ").append(recording).toString());
        } else {
            BLog.e(TAG, "==== ERROR: RenderThread handle null! ====");
        }
    }

    public VideoRecordThread getRenderThread() {
        return renderThread;
    }

    public NativeRendererProxy getRenderer() {
        return renderer;
    }

    public CommonRenderHandler getRendererView() {
        return renderHandler;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (watermark.visible) {
            watermark.draw(canvas);
            postInvalidateDelayed(1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        return renderHandler.onTouchEvent(motionevent);
    }

    @Override
    public void setFPS(int fps) {
        if (renderThread != null) {
            VideoRecordThread.RenderHandler rh = renderThread.rendererHandler;
            if (null != rh) {
                // The new rate travels in arg1; nothing is sent if the thread or its handler is
                // missing.
                rh.sendMessage(rh.obtainMessage(8, fps, 0));
            }
        }
    }

    public void setWatermarkEnabled(boolean enabled) {
        watermark.setVisible(enabled);
        if (enabled) {
            setWillNotDraw(false);
            postInvalidate();
        } else {
            setWillNotDraw(true);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int fmt, int width, int height) {
        BLog.tag(TAG).w(new StringBuilder()
                .append("surfaceChanged fmt=").append(fmt).append(" size=")
                .append(width).append("x").append(height)
                .append(" holder=").append(surfaceholder).toString());
        /*Inform VideoRecordThread that the surfaceview has changed size*/
        if (null != renderThread) {
            Handler rh = renderThread.rendererHandler;
            if (null != rh) {
                // Width and height travel in arg1 and arg2.
                rh.sendMessage(rh.obtainMessage(1, width, height));
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        BLog.tag(TAG).w("surfaceCreated()");
        // The thread is created once and kept across surface recreation until killRenderThread
        // clears it.
        if (null == renderThread) {
            /*Create the VideoRecordThread for this surface*/
            renderThread = new VideoRecordThread(getHolder(), DisplayUtils.getRefreshRate(getContext()), getContext());
            renderThread.setName("Render Thread");
            // Runs the thread at the highest Java thread priority.
            renderThread.setPriority(Thread.MAX_PRIORITY);
            /*Add the proxy to the Thread*/
            renderThread.rendererProxy = renderer;
            /*Start the thread and wait until it is ready*/
            renderThread.start();
            // Blocks until the thread is ready, so its handler can be read just below.
            renderThread.waitUntilReady();
        }
        Handler rh = renderThread.rendererHandler;
        if (rh != null) {
            /*Surface created, notify the render thread*/
            rh.sendMessage(rh.obtainMessage(0));
        }
        // Hooks Choreographer on each surface creation unless it is already hooked, which restarts
        // frames after a surface was destroyed.
        if (!hooked) {
            BLog.d(TAG, "surfaceCreated re-hooking choreographer");
            hooked = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /* Invoked when the surface is about to be destroyed. */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        if (null != renderThread) {
            BLog.tag(TAG).w("surfaceDestroyed()");
            Handler rh = renderThread.rendererHandler;
            if (null != rh) {
                rh.sendMessage(rh.obtainMessage(7));
            }
            // Blocks until the thread has handled the destroy message; the holder's surface must
            // not be used after this callback returns.
            renderThread.waitForSurfaceDestroyed();
        }
        /*Need to remove from Choreographer*/
        Choreographer.getInstance().removeFrameCallback(this);
        hooked = false;
        BLog.d(TAG, "surfaceDestroyed complete");
    }

    public void startRecording(final VideoRecordParameters parameters) {
        // The parameters, video size and output path are written into the thread's fields before
        // the start message is sent.
        renderThread.mRecordParams = parameters;
        // computeVideoSize returns the width as first and the height as second.
        Pair<Integer, Integer> videoSize = renderThread.computeVideoSize(renderThread.mRecordParams);
        renderThread.mVideoWidth = videoSize.first;
        renderThread.mVideoHeight = videoSize.second;
        // The output path is derived from the parameters' full path without an extension.
        renderThread.mOutputPath = VideoRecord.videoFilePath(parameters.getFullpathNoExt());
        Handler rh = renderThread.rendererHandler;
        if (rh != null) {
            // Unlike toggleRecording, this always sends the start value of 1.
            recording = true;
            rh.sendMessage(rh.obtainMessage(3, recording ? 1 : 0, 0));
            BLog.d(TAG, ObjectHelper.newBuilder("clickStartRecording(): mRecordingEnabled: ").append(recording).toString());
        } else {
            BLog.e(TAG, "clickStartRecording(): ==== ERROR: RenderThread handle null! ====");
        }
    }

}
