/*
 * Creates and destroys the EGL context for the GLSurfaceView path. It requests an OpenGL ES 2
 * context that shares objects with no other context, and traces EGL state before and after the
 * create call.
 */
package app.render.gl;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import app.support.bridge.egl.EglTrace;

import com.renlano.ar.android.sdk.BLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglContextFactory implements GLSurfaceView.EGLContextFactory {

    private static final int EGL_CONTEXT_CLIENT_VERSION = 2;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        BLog.i("Creating OpenGL ES 2.0 context");
        EglTrace.log("Before eglCreateContext", egl);
        // The attribute list holds key/value pairs ended by EGL_NONE; EGL_NO_CONTEXT means the new
        // context shares with none.
        EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION,
                EGL_CONTEXT_CLIENT_VERSION, EGL14.EGL_NONE});
        EglTrace.log("After eglCreateContext", egl);
        return context;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display,
                               EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
