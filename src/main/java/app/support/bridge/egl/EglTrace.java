package app.support.bridge.egl;

import com.renlano.ar.android.sdk.BLog;

import javax.microedition.khronos.egl.EGL10;

/**
 * Logs every EGL error pending on the given EGL, each with the step it followed.
 */
public class EglTrace {
    public static final String TAG = "EglTrace";

    public static void log(String prompt, EGL10 egl) {
        int error;
        // eglGetError also resets the error, so the loop ends once it reports EGL_SUCCESS.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            BLog.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }
}
