/*
 * Opens and initializes the default EGL display and keeps the handle that EglCore and the surface
 * classes read through their shared display field. The constructor does the whole setup and throws
 * a logged RuntimeException if the display cannot be obtained or initialized. release only marks
 * the holder invalid, and isValid is the check the other classes make before they touch the
 * display.
 */
package app.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;

import com.renlano.ar.android.sdk.BLog;

public class EglContextHolder {
    public static final String logTag = "Renlano_" + EglContextHolder.class.getSimpleName();
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;

    public EglContextHolder() {
        // Resetting this global flag makes every later makeCurrent, swapBuffers and
        // current-context check skip its error read until something sets the flag again.
        GlDebug.forceErrorCheck = false;
        RuntimeException exception;
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            exception = new RuntimeException(logTag + ".EglCore(): EGL already set up");
            BLog.tag(logTag).e("EglCore(): ERROR (" + exception.getClass().getSimpleName() + "): EGL already set up: " + exception.getMessage(), exception);
            throw exception;
        }
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglGetDisplay");
        }
        if (this.display == EGL14.EGL_NO_DISPLAY) {
            exception = new RuntimeException(logTag + ".EglCore(): unable to get EGL14 display");
            BLog.tag(logTag).e("EglCore(): ERROR (" + exception.getClass().getSimpleName() + "): unable to get EGL14 display: " + exception.getMessage(), exception);
            throw exception;
        }
        // eglInitialize writes the major version into index 0 and the minor version into index 1;
        // neither value is used afterwards.
        int[] versions = new int[2];
        boolean b;
        if (EGL14.eglInitialize(this.display, versions, 0, versions, 1)) {
            b = true;
        } else {
            b = false;
        }
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglInitialize");
        }
        if (!b) {
            this.display = null;
            exception = new RuntimeException(logTag + ".EglCore(): unable to initialize EGL14");
            BLog.tag(logTag).e("EglCore(): ERROR (" + exception.getClass().getSimpleName() + "): unable to initialize EGL14: " + exception.getMessage(), exception);
            throw exception;
        }
    }

    /**
     * Only forgets the handle. EglCore.release terminates the display first and then calls this.
     */
    public void release() {
        this.display = EGL14.EGL_NO_DISPLAY;
    }

    public boolean isValid() {
        return this.display != EGL14.EGL_NO_DISPLAY;
    }
}
