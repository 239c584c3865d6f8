/*
 * Wraps an Android Surface in an EGL window surface so an EglCore context can render to it. The
 * constructor creates the EGL surface with the given config and no extra attributes, and turns any
 * exception during creation into a logged IllegalStateException. release destroys the EGL surface,
 * clears the cached sizes and drops the Android Surface. It also releases that Surface only when
 * the constructor was told this object owns it.
 */
package app.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.view.Surface;

import com.renlano.ar.android.sdk.BLog;

public class EglWindowSurface extends EglSurfaceBase {
    public Surface androidSurface;
    /**
     * When true, release also calls Surface.release on the wrapped Surface.
     */
    public boolean releaseSurface = false;

    static {
        EglWindowSurface.class.getSimpleName();
    }

    public EglWindowSurface(EglContextHolder EGLCore, EGLConfig config, Surface surface, boolean releaseSurface) {
        super(EGLCore);
        if (this.surface != EGL14.EGL_NO_SURFACE) {
            IllegalStateException exception = new IllegalStateException(logTag + "::createWindowSurface(): surface already created");
            BLog.tag(logTag).e("createWindowSurface(): surface already created", exception);
            BLog.all().tag(logTag).e("ERROR (" + exception.getClass().getSimpleName() + "): " + exception.getMessage());
            throw exception;
        }

        try {
            // Only exceptions reach the catch block; checkEglError logs an EGL error and returns
            // false without throwing.
            this.surface = EGL14.eglCreateWindowSurface(this.display.display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
            GlDebug.checkEglError("eglCreateWindowSurface");
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder("createWindowSurface(): ERROR: (")
                    .append(e.getClass().getSimpleName())
                    .append("): EGL14.eglCreateWindowSurface() failed, surface: ")
                    .append(surface == null ? "null" : surface)
                    .append(", mEGLDisplay: ")
                    .append(this.display.display == null ? "null" : this.display.display)
                    .append(", mEGLConfig: ")
                    .append(config == null ? "null" : config)
                    .append(", ")
                    .append(e.getMessage());
            BLog.all().tag(logTag).e(stringBuilder.toString(), e);
            // The handle is reset before rethrowing, so the failed object holds no surface handle.
            this.surface = EGL14.EGL_NO_SURFACE;
            throw new IllegalStateException(logTag + "::" + stringBuilder, e);
        }

        this.androidSurface = surface;
        this.releaseSurface = releaseSurface;
    }

    public void release() {
        EGL14.eglDestroySurface(this.display.display, this.surface);
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglDestroySurface");
        }
        this.surface = EGL14.EGL_NO_SURFACE;
        this.cachedHeight = -1;
        this.cachedWidth = -1;
        // Nulling the reference after the optional release keeps a second call from releasing the
        // Android Surface again.
        if (this.androidSurface != null) {
            if (this.releaseSurface) {
                this.androidSurface.release();
            }
            this.androidSurface = null;
        }
    }
}
