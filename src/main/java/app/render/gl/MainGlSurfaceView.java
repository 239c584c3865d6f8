/*
 * Render view built on GLSurfaceView. The constructor wires a GlRenderer and a CommonRenderHandler
 * together, installs the ES 2 context factory and config chooser, and then sets the renderer.
 * RenderView's resume and pause calls map to GLSurfaceView's own, while the frame-tick and
 * thread-kill hooks do nothing. A Watermark is drawn over the view's canvas, and touch events go
 * to the render handler.
 */
package app.render.gl;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.renderer.CommonRenderHandler;
import com.renlano.ar.android.sdk.renderer.NativeRendererProxy;

public class MainGlSurfaceView extends GLSurfaceView implements RenderView {

    public static final String TAG = "MainGlSurfaceView";
    public final GlRenderer glRenderer;
    public final CommonRenderHandler rendererView;
    public Watermark watermark = null;

    public MainGlSurfaceView(Context context) {
        super(context);
        watermark = new Watermark(context);
        glRenderer = new GlRenderer();
        rendererView = new CommonRenderHandler();
        rendererView.attach(glRenderer.renderer, this);
        // Must run before setRenderer, because GLSurfaceView rejects a new config chooser or
        // context factory once a renderer is set.
        setupEgl(16, 0);

        setRenderer(glRenderer);
    }

    // needed for compatibility with RenderSurfaceView
    @Override
    public void onResume2() {
        onResume();
    }

    // needed for compatibility with RenderSurfaceView
    @Override
    public void onPause2() {
        onPause();
    }

    // needed for compatibility with RenderSurfaceView
    @Override
    public void onFrameTick() {

    }

    // needed for compatibility with RenderSurfaceView
    @Override
    public void killRenderThread() {

    }

    public NativeRendererProxy getRenderer() {
        return glRenderer.renderer;
    }

    public CommonRenderHandler getRendererView() {
        return rendererView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (watermark.visible) {
            watermark.draw(canvas);
            // Schedules another redraw one millisecond later, so the watermark's fading alpha
            // keeps being repainted while it is visible.
            postInvalidateDelayed(1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        boolean handled = rendererView.onTouchEvent(motionevent);
        return handled;
    }

    @Override
    public void setFPS(int fps) {
        BLog.w(TAG, "MainGLSurfaceView.setFPS not implemented!");
    }

    public void setWatermarkEnabled(boolean enabled) {
        watermark.setVisible(enabled);
        if (enabled) {
            // Clearing willNotDraw is what lets onDraw run for this surface view, so the watermark
            // appears only while it is enabled.
            setWillNotDraw(false);
            postInvalidate();
        } else {
            setWillNotDraw(true);
        }
    }

    public void setupEgl(int depthSize, int stencilSize) {
        BLog.i("Using  GLView, depth buffer size: " + depthSize + ", stencil size: " + stencilSize);
        setEGLContextFactory(new EglContextFactory());
        // Asks for at least 5/6/5 colour bits and no alpha; the depth and stencil sizes come from
        // the caller.
        setEGLConfigChooser(new EglConfigChooser(5, 6, 5, 0, depthSize, stencilSize));
        // Asks GLSurfaceView to keep the EGL context across onPause where the device allows it.
        setPreserveEGLContextOnPause(true);
    }

}
