/*
 * Passes GLSurfaceView renderer callbacks, which arrive on the GL thread, to a NativeRendererProxy
 * created with this renderer. Each frame calls draw, and surface creation and size changes are
 * forwarded along with the new width and height.
 */
package app.render.gl;

import android.opengl.GLSurfaceView;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.renderer.NativeRendererProxy;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlRenderer implements GLSurfaceView.Renderer {

    public final String TAG = GlRenderer.class.getSimpleName();
    /**
     * Public so that MainGlSurfaceView can attach it to its render handler and return it from
     * getRenderer.
     */
    public NativeRendererProxy renderer;


    public GlRenderer() {
        renderer = new NativeRendererProxy();
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        renderer.draw();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        BLog.d(TAG, "GLRenderer::onSurfaceChanged update");
        renderer.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglconfig) {
        BLog.d(TAG, "GLRenderer::onSurfaceCreated");
        renderer.onSurfaceCreated();
    }
}
