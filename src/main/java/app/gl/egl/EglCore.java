/*
 * Creates an OpenGL ES rendering context on a holder's display, optionally sharing objects with
 * another EglCore, and later tears down both the context and the display. The constructor asks
 * chooseConfig for a GLES3-capable config and context, falls back to GLES2, and stores the winning
 * config for building surfaces. Surfaces bind the context through makeCurrent and unbind it with
 * makeNothingCurrent. release unbinds, destroys the context, terminates the display and marks the
 * shared holder invalid, after which surfaces on that holder skip binding. finalize calls release
 * when the display was left open.
 */
package app.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import app.render.gl.EglConfigLogger;

import com.renlano.ar.android.sdk.BLog;

public final class EglCore {
    public static final String logTag = "Renlano_" + EglCore.class.getSimpleName();
    /**
     * Set only when a context was created with it; release clears it to null.
     */
    public EGLConfig config;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    /**
     * The same holder object can be given to the surfaces, so releasing this core invalidates it
     * for all of them.
     */
    public EglContextHolder display;

    public EglCore(EglContextHolder eglContextHolder, EglCore sharedContext, int flags) {
        this.display = eglContextHolder;
        if (!this.display.isValid()) {
            BLog.all().tag(logTag).e("BLEGLDisplay received invalid display!");
        }
        EGLDisplay display = this.display.display;
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        // Passing the other core's context as the share context lets both contexts use the same
        // textures and buffers; EGL_NO_CONTEXT means no sharing.
        if (sharedContext != null) {
            context = sharedContext.context;
        }
        // Try GLES3 first, fall back to GLES2
        EGLConfig config = chooseConfig(flags, 3);
        if (config != null) {
            EGLContext tempContext = EGL14.eglCreateContext(display, config, context, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
            // checkEglError consumes the pending EGL error and returns true only on EGL_SUCCESS. A
            // failed GLES3 creation therefore leaves context at EGL_NO_CONTEXT, and the GLES2 path
            // below runs.
            if (GlDebug.checkEglError("eglCreateContext_for_GLES3")) {
                BLog.tag(logTag).i("Found config for EGL14 & GLES3");
                this.config = config;
                this.context = tempContext;
            }
        }
        if (this.context == EGL14.EGL_NO_CONTEXT) {
            config = chooseConfig(flags, 2);
            if (config == null) {
                RuntimeException exception = new RuntimeException(logTag + ".EglCore(): unable to find a suitable EGLConfig");
                BLog.tag(logTag).e("EglCore(): ERROR (" + exception.getClass().getSimpleName() + "):unable to find a suitable EGLConfig: " + exception.getMessage(), exception);
                throw exception;
            }
            // Unlike the GLES3 attempt, this result is kept whether or not the error check that
            // follows passes.
            context = EGL14.eglCreateContext(display, config, context, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            GlDebug.checkEglError("eglCreateContext");
            BLog.tag(logTag).i("Found config for EGL14 & GLES2");
            this.config = config;
            this.context = context;
        }
        if (this.config == null) {
            RuntimeException exception = new RuntimeException(logTag + ".EglCore(): unable to determine EGLConfig");
            BLog.tag(logTag).e("EglCore(): ERROR (" + exception.getClass().getSimpleName() + "):unable to determine EGLConfig", exception);
            throw exception;
        }
        int[] values = new int[1];
        // Reads back the client version actually granted; the value is used only for the log line.
        EGL14.eglQueryContext(this.display.display, this.context, EGL14.EGL_CONTEXT_CLIENT_VERSION, values, 0);
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglQueryContext");
        }
        BLog.d(logTag, "EGLContext created, client version " + values[0]);
    }

    /**
     * Returns one of the configs matched by eglChooseConfig, or null when the call fails or no
     * config is accepted. Only configs with at least the spec's depth and stencil are considered.
     * Among these, the first with exactly 5/6/5 RGB is kept as the fallback. The first config with
     * exactly the spec's RGBA becomes the best. Later exact matches with equal or greater depth
     * replace it unless their native visual id is 5 or their sampling does not fit. So the last
     * acceptable config among the deepest exact matches wins.
     */
    public final EGLConfig chooseConfig(int flags, int glesVersion) {
        // Bit 0 of flags reaches the spec through the seventh argument; spec.debug, read below,
        // decides whether the recordable attribute is added.
        EglConfigLogger spec = new EglConfigLogger(8, 8, 8, 8, 16, 0, (flags & 1) != 0, glesVersion, 0);
        EGLDisplay display = this.display.display;
        // The list is attribute/value pairs closed by EGL_NONE. Its 17 entries keep a spare pair at
        // indices 14 and 15, and while index 14 holds EGL_NONE the list ends there. Index 9 takes the
        // ES2 and ES3 bits for glesVersion 3 and above, the ES2 bit below.
        int[] configSpec = new int[]{EGL14.EGL_RED_SIZE, 5, EGL14.EGL_GREEN_SIZE, 6, EGL14.EGL_BLUE_SIZE, 5, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, spec.glesVersion >= 3 ? EGL14.EGL_OPENGL_ES2_BIT | EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE, EGL14.EGL_NONE, 0, EGL14.EGL_NONE};
        if (spec.debug) {
            // fill the reserved slot before the terminator with an extra attribute
            configSpec[configSpec.length - 3] = EGLExt.EGL_RECORDABLE_ANDROID;
            configSpec[configSpec.length - 2] = 1;
        }
        // At most 64 configs come back, and numConfigsOut[0] receives how many.
        int[] numConfigsOut = new int[64];
        EGLConfig[] configs = new EGLConfig[64];
        boolean eglChooseConfig = EGL14.eglChooseConfig(display, configSpec, 0, configs, 0, 64, numConfigsOut, 0);
        if (GlDebug.errorCheckEnabled) {
            GlDebug.checkEglError("eglChooseConfig");
        }
        // A failed call or a count of 0 skips all selection and falls through to return null.
        if (eglChooseConfig && numConfigsOut[0] > 0) {
            int tempRed;
            EGLConfig bestConfig = null;
            EGLConfig fallbackConfig = null;
            int numConfigs = numConfigsOut[0];
            int matchingConfigs = 0;
            int bestDepth = 0;
            for (int i = 0; i < numConfigs; i++) {
                EGLConfig tempConfig = configs[i];
                int tempDepth = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_DEPTH_SIZE, 0);
                int tempStencil = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_STENCIL_SIZE, 0);
                if (tempDepth >= spec.depth && tempStencil >= spec.stencil) {
                    tempRed = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_RED_SIZE, 0);
                    int tempGreen = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_GREEN_SIZE, 0);
                    int tempBlue = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_BLUE_SIZE, 0);
                    int tempAlpha = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_ALPHA_SIZE, 0);
                    int nativeId = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_NATIVE_VISUAL_ID, 0);
                    if (fallbackConfig == null && tempRed == 5 && tempGreen == 6 && tempBlue == 5) {
                        fallbackConfig = tempConfig;
                    }
                    // bestDepth starts at 0 and only grows. With exact-colour candidates of depth
                    // 16, 24 and 16 in that order, the first is taken, the 24 one replaces it if
                    // it passes the checks below, and the last is rejected because 16 is below 24.
                    if (tempRed == spec.red && tempGreen == spec.green && tempBlue == spec.blue && tempAlpha == spec.alpha && tempDepth >= bestDepth) {
                        int numSampleBuffers = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_SAMPLE_BUFFERS, 0);
                        int numSamples = spec.findConfigAttrib(display, tempConfig, EGL14.EGL_SAMPLES, 0);
                        // once a candidate exists, only replace it with one matching the sampling request
                        if (bestConfig != null) {
                            if (nativeId == 5) {
                                continue;
                            }
                            // With both sample counts zero any candidate passes. Otherwise both
                            // must be positive, and the requested count must equal EGL_SAMPLES.
                            if (spec.samples != 0 || numSampleBuffers != 0) {
                                // Example: with spec samples 4, a config with 1 sample buffer and
                                // EGL_SAMPLES 4 is kept, while one with EGL_SAMPLES 2 is skipped
                                // by the next check. With spec samples 0 and 1 sample buffer, the
                                // config is skipped here.
                                if (spec.samples <= 0 || numSampleBuffers <= 0) {
                                    continue;
                                }
                                if (spec.samples != numSamples) {
                                    continue;
                                }
                            }
                        }
                        BLog.d("EGL14 Config Option is [" + tempRed + "," + tempGreen + "," + tempBlue + "," + tempAlpha + "] Depth: " + tempDepth + " stencil " + tempStencil + ", nativeId: " + nativeId);
                        // Counts every assignment of bestConfig, so replacements are counted as
                        // well as the first match.
                        matchingConfigs++;
                        bestDepth = tempDepth;
                        bestConfig = tempConfig;
                    }
                }
            }
            BLog.d("chooseEGL10Config(): EGL14: found " + matchingConfigs + " \"bestConfig\"s");
            if (bestConfig != null) {
                spec.printConfig(display, bestConfig, "Result (best) config:");
                return bestConfig;
            } else if (fallbackConfig != null) {
                spec.printConfig(display, fallbackConfig, "Result (fallback) config:");
                return fallbackConfig;
            } else if (numConfigs > 0) {
                for (int i = 0; i < numConfigs; i++) {
                    spec.printConfig(display, configs[i], "Config[" + i + "]:");
                }
            } else {
                BLog.tag(EglConfigLogger.TAG).w("chooseConfig(): Unable to find any EGLConfig");
            }
        }
        return null;
    }

    /**
     * Unbinds any context and surfaces from the calling thread and throws if that fails. The error
     * read on both branches happens only when forceErrorCheck is set.
     */
    public void makeNothingCurrent() {
        RuntimeException exception;
        if (!EGL14.eglMakeCurrent(this.display.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            if (GlDebug.forceErrorCheck) {
                GlDebug.checkEglError("makeNothingCurrent(): eglMakeCurrent");
            }
            exception = new RuntimeException(logTag + ".makeNothingCurrent(): eglMakeCurrent failed");
            BLog.tag(logTag).e("makeNothingCurrent(): ERROR (" + exception.getClass().getSimpleName() + "): eglMakeCurrent failed", exception);
            throw exception;
        } else if (GlDebug.forceErrorCheck) {
            GlDebug.checkEglError("makeNothingCurrent(): eglMakeCurrent");
        }
    }

    /**
     * The context is unbound before it is destroyed; then the thread's EGL state is released and
     * the display terminated. All of this is skipped when the holder is already invalid. The
     * fields are reset either way, so a second call only resets them again.
     */
    public void release() {
        if (this.display.isValid()) {
            EGLDisplay display = this.display.display;
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (GlDebug.errorCheckEnabled) {
                GlDebug.checkEglError("eglMakeCurrent");
            }
            EGL14.eglDestroyContext(display, this.context);
            if (GlDebug.errorCheckEnabled) {
                GlDebug.checkEglError("eglDestroyContext");
            }
            EGL14.eglReleaseThread();
            if (GlDebug.errorCheckEnabled) {
                GlDebug.checkEglError("eglReleaseThread");
            }
            EGL14.eglTerminate(display);
            if (GlDebug.errorCheckEnabled) {
                GlDebug.checkEglError("eglTerminate");
            }
        }
        this.display.release();
        this.context = EGL14.EGL_NO_CONTEXT;
        this.config = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            if (this.display.display != EGL14.EGL_NO_DISPLAY) {
                BLog.w(logTag, "WARNING: EglCore was not explicitly released -- state may be leaked");
                release();
            }
        } finally {
            super.finalize();
        }
    }

    public EGLConfig getConfig() {
        return this.config;
    }

    /**
     * True only when this context is current on the calling thread and the given surface is its
     * current draw surface; the read surface is not compared.
     */
    public boolean isCurrent(EGLSurface eglSurface) {
        EGLContext context = EGL14.eglGetCurrentContext();
        if (GlDebug.forceErrorCheck) {
            GlDebug.checkEglError("eglGetCurrentContext");
        }
        EGLSurface surface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        if (GlDebug.forceErrorCheck) {
            GlDebug.checkEglError("eglGetCurrentSurface");
        }
        return this.context.equals(context) && eglSurface.equals(surface);
    }
}
