/*
 * Picks the EGL frame-buffer configuration for the GLSurfaceView path. It asks EGL for ES 2
 * renderable configs, filters them by the depth, stencil, colour and alpha minimums given to the
 * constructor, and keeps the best one. Every attribute read goes through getConfigAttrib, which
 * reuses one shared buffer. After choosing, it logs the chosen sizes and sets the shared
 * CommonRenderHandler.pixelConfig when the colour channels are exactly 8/8/8 or 5/6/5.
 */
package app.render.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.renderer.CommonRenderHandler;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * Logs under the simple name of MainGlSurfaceView, not under this class's name.
     */
    public static final String TAG = MainGlSurfaceView.class.getSimpleName();
    /**
     * One-element out buffer that every getConfigAttrib call writes into and reads back.
     */
    public final int[] attribValue = new int[1];
    /**
     * Minimum sizes in bits; a config is kept only if it reaches every one of them.
     */
    public int minRed;
    public int minGreen;
    public int minBlue;
    public int minAlpha;
    public int minDepth;
    public int minStencil;

    public EglConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        minRed = red;
        minGreen = green;
        minBlue = blue;
        minAlpha = alpha;
        minDepth = depth;
        minStencil = stencil;
    }

    public final int getConfigAttrib(EGL10 egl10, EGLDisplay egl10Display, EGLConfig egl10Config,
                                     int attribute, int defaultValue) {
        // When the query fails, the caller's default is returned unchanged.
        if (egl10.eglGetConfigAttrib(egl10Display, egl10Config, attribute, attribValue)) {
            defaultValue = attribValue[0];
        }
        return defaultValue;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egl10Display) {
        // At least 4 bits per colour channel, OpenGL ES 2 renderable
        int[] attributes = {EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        int[] numConfigs = new int[1];
        // The first call passes no array, so it only learns how many configs match.
        egl10.eglChooseConfig(egl10Display, attributes, null, 0, numConfigs);
        if (numConfigs[0] <= 0) {
            IllegalArgumentException exception = new IllegalArgumentException("No matching EGL configs");
            BLog.tag(TAG).e("getMatchingConfig()", exception);
            throw exception;
        }
        EGLConfig[] configs = new EGLConfig[numConfigs[0]];
        // The second call fills an array sized by the count from the first call.
        egl10.eglChooseConfig(egl10Display, attributes, configs, numConfigs[0], numConfigs);
        EGLConfig bestConfig = null;
        // Best sizes seen so far; a later config must match or beat them to replace the current
        // pick.
        int bestDepth = 0;
        int bestGreen = 0;
        int bestRed = 0;
        int bestBlue = 0;
        // With the minimums set by MainGlSurfaceView (5/6/5, alpha 0, depth 16, stencil 0), a 565
        // depth-16 config is taken first. An 8888 depth-24 config then replaces it. A later 565
        // depth-24 config is skipped because its red size of 5 is below the best red of 8.
        for (EGLConfig egl10Config : configs) {
            int depth = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_DEPTH_SIZE, 0);
            int stencil = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_STENCIL_SIZE, 0);
            // Depth and stencil are checked first, so colour sizes are read only for configs that
            // pass.
            if ((depth >= minDepth) && (stencil >= minStencil)) {
                int red = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_RED_SIZE, 0);
                int green = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_GREEN_SIZE, 0);
                int blue = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_BLUE_SIZE, 0);
                int alpha = getConfigAttrib(egl10, egl10Display, egl10Config, EGL10.EGL_ALPHA_SIZE, 0);
                // Take the config if it reaches the minimums and at least the best sizes seen so far
                if ((red >= minRed) && (green >= minGreen) && (blue >= minBlue) && (depth >= bestDepth) && (alpha >= minAlpha) && ((
                        null == bestConfig) || ((red >= bestRed) && (green >= bestGreen) && (blue >= bestBlue)))) {
                    bestDepth = depth;
                    bestGreen = green;
                    bestRed = red;
                    bestBlue = blue;
                    bestConfig = egl10Config;
                }
            }
        }
        // Reads the chosen config again for the log line and the pixel format check.
        int mRed = getConfigAttrib(egl10, egl10Display, bestConfig, EGL10.EGL_RED_SIZE, 0);
        int mGreen = getConfigAttrib(egl10, egl10Display, bestConfig, EGL10.EGL_GREEN_SIZE, 0);
        int mBlue = getConfigAttrib(egl10, egl10Display, bestConfig, EGL10.EGL_BLUE_SIZE, 0);
        int mAlpha = getConfigAttrib(egl10, egl10Display, bestConfig, EGL10.EGL_ALPHA_SIZE, 0);
        int mDepth = getConfigAttrib(egl10, egl10Display, bestConfig, EGL10.EGL_DEPTH_SIZE, 0);
        // Any other channel layout leaves pixelConfig as it was.
        if ((8 == mRed) && (8 == mGreen) && (8 == mBlue)) {
            CommonRenderHandler.pixelConfig = Bitmap.Config.ARGB_8888;
        } else if ((5 == mRed) && (6 == mGreen) && (5 == mBlue)) {
            CommonRenderHandler.pixelConfig = Bitmap.Config.RGB_565;
        }
        BLog.remote().tag(TAG).i("EGL Config is [" + mRed + "," + mGreen + "," + mBlue + "," + mAlpha + "] Depth: " + mDepth);
        return bestConfig;
    }
}
