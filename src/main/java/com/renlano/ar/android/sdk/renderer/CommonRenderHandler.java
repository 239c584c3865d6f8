/*
 * Connects an Android render view to a native renderer and forwards view events to it. attach
 * stores the renderer proxy and the render view, and every later call goes through them, so attach
 * must run first. Lifecycle and frame-rate calls go straight to the render view. snapshot asks the
 * proxy to copy pixels on the next drawn frame and keeps driving frames until that request clears.
 * Touch events are packed into flat arrays for a native handler.
 */
package com.renlano.ar.android.sdk.renderer;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import app.render.gl.RenderView;
import app.support.bridge.TouchAction;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.JNIViewHandler;
import com.renlano.ar.android.sdk.internal.ViewHandler;

public class CommonRenderHandler extends JNIViewHandler implements ViewHandler {

    public static final String TAG = CommonRenderHandler.class.getSimpleName();
    public NativeRendererProxy rendererProxy;

    public RenderView renderView;

    /**
     * Pixel format passed to the proxy with every snapshot request; it is static, so changing it
     * affects all handlers.
     */
    public static Bitmap.Config pixelConfig = Bitmap.Config.ARGB_8888;


    public void attach(NativeRendererProxy rendererProxy, RenderView renderView) {
        this.rendererProxy = rendererProxy;
        this.renderView = renderView;
    }


    public void pause() {
        renderView.onPause2();
    }

    public void resume() {
        renderView.onResume2();
    }

    @Override
    public void setRenderFPS(int FPS) {
        renderView.setFPS(FPS);
    }

    /**
     * Blocks the calling thread until the proxy's draw clears saveRequested. Each pass ticks one
     * frame and, if the copy is still pending, sleeps 5 ms before trying again. An interrupt is
     * only logged, and the loop carries on. The bitmap returned is whatever the proxy last stored,
     * so if creating it failed, an earlier snapshot's bitmap or null comes back.
     */
    public Bitmap snapshot(int x, int y, int width, int height){
        // request a pixel dump on the next drawn frame
        rendererProxy.setSaveParams(x, y, width, height, pixelConfig);
        // The flag is raised after the region is set, so a draw that sees the flag also sees the
        // full request.
        rendererProxy.saveRequested = true;

        while (rendererProxy.saveRequested) {
            renderView.onFrameTick();

            if (rendererProxy.saveRequested) {
                BLog.w("Sleeping main thread to get the gl buffer snapshot");
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    BLog.tag(TAG).e("dumpGLBufferFromGLView()", e);
                }
            }
        }

        // transfer buffer
        Bitmap bitmap = rendererProxy.getBitmap();
        return bitmap;
    }


    public boolean onTouchEvent(MotionEvent event)
    {
        // Each pointer takes two slots: points holds x then y, and params holds the action code
        // then the pointer id. With two pointers, pointer 1 fills points[2], points[3], params[2]
        // and params[3].
        float[] points = new float[event.getPointerCount() * 2];
        long[] params = new long[event.getPointerCount() * 2];

        for (int i = 0 ; i < event.getPointerCount() ; i++)
        {
            TouchAction touchAction = TouchAction.Move;
            switch(event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The bits above ACTION_POINTER_ID_SHIFT hold the index of the pointer that
                    // changed, and only that pointer is marked Down. For ACTION_POINTER_DOWN on
                    // index 1, pointer 1 becomes Down and pointer 0 stays Move.
                    if (i == (event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT))
                    {
                        touchAction = TouchAction.Down;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    if (i == (event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT))
                    {
                        touchAction = TouchAction.Up;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    touchAction = TouchAction.Move;
                    break;
            }
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
            params[2 * i] = touchAction.index;
            params[2 * i + 1] = event.getPointerId(i);
        }

        onTouchEventNative(points, params);
        // The event is always reported as consumed, whatever the native side does with it.
        return true;
    }

    public void killRenderThread() {
        renderView.killRenderThread();
    }

    // JNI

    private native void onTouchEventNative(float[] positionsIn, long[] params);

}
