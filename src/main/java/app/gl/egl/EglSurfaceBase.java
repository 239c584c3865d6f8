/*
 * Holds one EGL surface on a holder's display and binds it with an EglCore's context. The size
 * getters return cached values when these are non-negative and otherwise query EGL. swapBuffers
 * presents the surface, and makeCurrent attaches it as both the draw target and the read target.
 * Subclasses create and destroy the surface itself.
 */
package app.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import com.renlano.ar.android.sdk.BLog;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EglSurfaceBase {
    public static final String logTag = "Renlano_" + EglSurfaceBase.class.getSimpleName();
    // -1 means no cached size, so the getters query EGL on every call.
    public int cachedHeight = -1;
    public int cachedWidth = -1;
    public EglContextHolder display = null;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceBase(EglContextHolder eglCore) {
        this.display = eglCore;
    }

    // The what argument selects the attribute, such as EGL_WIDTH or EGL_HEIGHT, and the value EGL
    // writes into the one-element array is returned.
    public final int querySurface(EGLSurface eglSurface, int what) {
        int[] tempVar = new int[1];
        EGL14.eglQuerySurface(this.display.display, eglSurface, what, tempVar, 0);
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglQuerySurface");
        }
        return tempVar[0];
    }

    public int getWidth() {
        return this.cachedWidth < 0 ? querySurface(this.surface, EGL14.EGL_WIDTH) : this.cachedWidth;
    }

    // Failure is logged and returned as false, not thrown.
    public boolean swapBuffers(EglCore eglCore) {
        boolean result = EGL14.eglSwapBuffers(eglCore.display.display, this.surface);
        if (GlDebug.forceErrorCheck) {
            GlDebug.checkEglError("eglSwapBuffers");
        }
        if (!result) {
            BLog.d(logTag, "WARNING: swapBuffers() failed");
        }
        return result;
    }

    public void makeNothingCurrent(EglCore eglCore) {
        eglCore.makeNothingCurrent();
    }

    public int getHeight() {
        return this.cachedHeight < 0 ? querySurface(this.surface, EGL14.EGL_HEIGHT) : this.cachedHeight;
    }

    // Binds this surface for drawing and reading with the core's context on the calling thread,
    // and throws if eglMakeCurrent fails. When the core's holder is invalid, for example after
    // EglCore.release, it only logs a note and returns without binding.
    public void makeCurrent(EglCore eglCore) {
        boolean result = true;
        if (eglCore.display.isValid()) {
            EGLSurface draw = this.surface;
            EGLSurface read = this.surface;
            if (!EGL14.eglMakeCurrent(eglCore.display.display, draw, read, eglCore.context)) {
                result = false;
            }
            if (GlDebug.forceErrorCheck) {
                GlDebug.checkEglError("makeCurrent(sfc): eglMakeCurrent");
            }
            if (!result) {
                RuntimeException exception = new RuntimeException(EglCore.logTag + ".makeCurrent(): eglMakeCurrent failed");
                BLog.tag(EglCore.logTag).e("makeCurrent(): ERROR (" + exception.getClass().getSimpleName() + "): eglMakeCurrent failed", exception);
                throw exception;
            }
            return;
        }
        BLog.d(EglCore.logTag, "NOTE: makeCurrent w/o display");
    }
}
