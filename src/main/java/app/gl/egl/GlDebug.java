/*
 * Process-wide switches and a helper for reading EGL errors. errorCheckEnabled gates the checks
 * after setup and teardown calls. forceErrorCheck gates the checks on frequent calls such as
 * makeCurrent and swapBuffers.
 */
package app.gl.egl;

import android.opengl.EGL14;

import com.renlano.ar.android.sdk.BLog;

public class GlDebug {
    public static boolean errorCheckEnabled = true;
    public static boolean forceErrorCheck = false;
    public static final String logTag = "Renlano_" + GlDebug.class.getSimpleName();

    public static void log(String msg) {
        BLog.tag(logTag).d(msg);
    }

    /**
     * Reads and clears the calling thread's last EGL error, logs any code other than success in
     * hex, and returns true only for EGL_SUCCESS.
     */
    public static boolean checkEglError(String msg) {
        int error = EGL14.eglGetError();
        boolean noError = false;
        switch (error) {
            case EGL14.EGL_SUCCESS:
                noError = true;
                break;
            case EGL14.EGL_BAD_ATTRIBUTE:
                BLog.all().tag(logTag).e("checkEglError(): ERROR: " + msg + ": EGL error: 0x" + Integer.toHexString(error));
                break;
            default:
                BLog.all().tag(logTag).e("::checkEglError(): " + msg + ": EGL error: 0x" + Integer.toHexString(error));
                break;
        }
        return noError;
    }
}
