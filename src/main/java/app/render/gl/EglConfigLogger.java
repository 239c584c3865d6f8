/*
 * Dumps EGL config attributes to the log. The constructor stores the requested sizes, GLES
 * version, sample count and debug flag, and fills the static ATTRIBUTE_NAMES map that turns
 * attribute constants into readable names. findConfigAttrib reads one attribute and falls back to
 * a default. printConfig walks a fixed list of 32 attributes, builds one message of name and value
 * lines, and warns for each attribute that EGL fails to return. Both methods trace every query
 * through GlDebug when its forceErrorCheck flag is set.
 */
package app.render.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;

import app.gl.egl.GlDebug;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EglConfigLogger {

    public static final String TAG = "EglConfigLogger";

    /**
     * Static and shared by all instances. It stays empty until the first constructor call fills
     * it, and later constructions put the same keys and values again.
     */
    public static final Map<Integer, String> ATTRIBUTE_NAMES = new HashMap<>();

    /**
     * The initial value 2 is replaced by the constructor argument.
     */
    public int glesVersion = 2;

    /**
     * Out buffer for findConfigAttrib; printConfig uses its own local buffer.
     */
    public final int[] attribValue = new int[1];
    /**
     * Requested sizes in bits, stored as given.
     */
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;
    public final int depth;

    public final int stencil;
    public final int samples;
    public boolean debug;

    public EglConfigLogger(int red, int green, int blue, int alpha, int depth, int stencil,
                           boolean debug, int glesVersion, int samples) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.depth = depth;
        this.debug = debug;
        this.glesVersion = glesVersion;
        this.stencil = stencil;
        this.samples = samples;

        // Every attribute that printConfig queries has an entry here, so its log lines carry names
        // rather than null.
        ATTRIBUTE_NAMES.put(EGL14.EGL_ALPHA_SIZE, "EGL14.EGL_ALPHA_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_ALPHA_MASK_SIZE, "EGL14.EGL_ALPHA_MASK_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_BIND_TO_TEXTURE_RGB, "EGL14.EGL_BIND_TO_TEXTURE_RGB");
        ATTRIBUTE_NAMES.put(EGL14.EGL_BIND_TO_TEXTURE_RGBA, "EGL14.EGL_BIND_TO_TEXTURE_RGBA");
        ATTRIBUTE_NAMES.put(EGL14.EGL_BLUE_SIZE, "EGL14.EGL_BLUE_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_BUFFER_SIZE, "EGL14.EGL_BUFFER_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_COLOR_BUFFER_TYPE, "EGL14.EGL_COLOR_BUFFER_TYPE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_CONFIG_CAVEAT, "EGL14.EGL_CONFIG_CAVEAT");
        ATTRIBUTE_NAMES.put(EGL14.EGL_CONFIG_ID, "EGL14.EGL_CONFIG_ID");
        ATTRIBUTE_NAMES.put(EGL14.EGL_CONFORMANT, "EGL14.EGL_CONFORMANT");
        ATTRIBUTE_NAMES.put(EGL14.EGL_DEPTH_SIZE, "EGL14.EGL_DEPTH_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_GREEN_SIZE, "EGL14.EGL_GREEN_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_LEVEL, "EGL14.EGL_LEVEL");
        ATTRIBUTE_NAMES.put(EGL14.EGL_LUMINANCE_SIZE, "EGL14.EGL_LUMINANCE_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_MAX_PBUFFER_HEIGHT, "EGL14.EGL_MAX_PBUFFER_HEIGHT");
        ATTRIBUTE_NAMES.put(EGL14.EGL_MAX_PBUFFER_PIXELS, "EGL14.EGL_MAX_PBUFFER_PIXELS");
        ATTRIBUTE_NAMES.put(EGL14.EGL_MAX_PBUFFER_WIDTH, "EGL14.EGL_MAX_PBUFFER_WIDTH");
        ATTRIBUTE_NAMES.put(EGL14.EGL_MIN_SWAP_INTERVAL, "EGL14.EGL_MIN_SWAP_INTERVAL");
        ATTRIBUTE_NAMES.put(EGL14.EGL_MAX_SWAP_INTERVAL, "EGL14.EGL_MAX_SWAP_INTERVAL");
        ATTRIBUTE_NAMES.put(EGL14.EGL_NATIVE_RENDERABLE, "EGL14.EGL_NATIVE_RENDERABLE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_NATIVE_VISUAL_ID, "EGL14.EGL_NATIVE_VISUAL_ID");
        ATTRIBUTE_NAMES.put(EGL14.EGL_NATIVE_VISUAL_TYPE, "EGL14.EGL_NATIVE_VISUAL_TYPE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_NONE, "EGL14.EGL_NONE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_RED_SIZE, "EGL14.EGL_RED_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_RENDERABLE_TYPE, "EGL14.EGL_RENDERABLE_TYPE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_SAMPLES, "EGL14.EGL_SAMPLES");
        ATTRIBUTE_NAMES.put(EGL14.EGL_SAMPLE_BUFFERS, "EGL14.EGL_SAMPLE_BUFFERS");
        ATTRIBUTE_NAMES.put(EGL14.EGL_STENCIL_SIZE, "EGL14.EGL_STENCIL_SIZE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_SURFACE_TYPE, "EGL14.EGL_SURFACE_TYPE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_TRANSPARENT_TYPE, "EGL14.EGL_TRANSPARENT_TYPE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_TRANSPARENT_RED_VALUE, "EGL14.EGL_TRANSPARENT_RED_VALUE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_TRANSPARENT_GREEN_VALUE, "EGL14.EGL_TRANSPARENT_GREEN_VALUE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_TRANSPARENT_BLUE_VALUE, "EGL14.EGL_TRANSPARENT_BLUE_VALUE");
        ATTRIBUTE_NAMES.put(EGL14.EGL_WINDOW_BIT, "EGL14.EGL_WINDOW_BIT");
    }

    public final int findConfigAttrib(final EGLDisplay display,
                                       final EGLConfig config,
                                       final int attribute,
                                       final int defaultValue) {
        // The EGL14 binding takes an offset into the array; an offset of 0 writes the value to the
        // first slot.
        boolean success = EGL14.eglGetConfigAttrib(display, config, attribute, attribValue, 0);
        // The trace line is written whether or not the query succeeded.
        if (GlDebug.forceErrorCheck) {
            GlDebug.log("findConfigAttrib(): eglGetConfigAttrib: attr: " + attribute);
        }
        if (success) {
            return attribValue[0];
        }
        return defaultValue;
    }

    public final void printConfig(final EGLDisplay display, EGLConfig config, final String tab) {
        boolean success;
        // The order of this array is the order of lines in the printed message.
        final int[] attribs = {EGL14.EGL_BUFFER_SIZE,
                EGL14.EGL_ALPHA_SIZE,
                EGL14.EGL_BLUE_SIZE,
                EGL14.EGL_GREEN_SIZE,
                EGL14.EGL_RED_SIZE,
                EGL14.EGL_DEPTH_SIZE,
                EGL14.EGL_STENCIL_SIZE,
                EGL14.EGL_CONFIG_CAVEAT,
                EGL14.EGL_CONFIG_ID,
                EGL14.EGL_LEVEL,
                EGL14.EGL_MAX_PBUFFER_HEIGHT,
                EGL14.EGL_MAX_PBUFFER_PIXELS,
                EGL14.EGL_MAX_PBUFFER_WIDTH,
                EGL14.EGL_NATIVE_RENDERABLE,
                EGL14.EGL_NATIVE_VISUAL_ID,
                EGL14.EGL_NATIVE_VISUAL_TYPE,
                EGL14.EGL_SAMPLES,
                EGL14.EGL_SAMPLE_BUFFERS,
                EGL14.EGL_SURFACE_TYPE,
                EGL14.EGL_TRANSPARENT_TYPE,
                EGL14.EGL_TRANSPARENT_RED_VALUE,
                EGL14.EGL_TRANSPARENT_GREEN_VALUE,
                EGL14.EGL_TRANSPARENT_BLUE_VALUE,
                EGL14.EGL_BIND_TO_TEXTURE_RGB,
                EGL14.EGL_BIND_TO_TEXTURE_RGBA,
                EGL14.EGL_MIN_SWAP_INTERVAL,
                EGL14.EGL_MAX_SWAP_INTERVAL,
                EGL14.EGL_LUMINANCE_SIZE,
                EGL14.EGL_ALPHA_MASK_SIZE,
                EGL14.EGL_COLOR_BUFFER_TYPE,
                EGL14.EGL_RENDERABLE_TYPE,
                EGL14.EGL_CONFORMANT};
        final int[] value = new int[1];
        // The message starts with the tab text followed by a newline.
        String message = ObjectHelper.concatStrings(tab, "\n");
        for (int i = 0; i < attribs.length; i++) {
            final int attribute = attribs[i];
            // The name is looked up before the query so that both the trace and the failure
            // warning can show it.
            final String name = ATTRIBUTE_NAMES.get(attribute);
            success = EGL14.eglGetConfigAttrib(display, config, attribute, value, 0);
            if (GlDebug.forceErrorCheck) {
                GlDebug.log("printConfig(): eglGetConfigAttrib: " + name);
            }
            if (success) {
                // A header is inserted only if the message is still empty at this point.
                if (message.length() == 0) {
                    message = ObjectHelper.concatStrings(message, "Config: \n");
                }
                // Each successful attribute adds an indented "name: value" line, formatted with
                // the default locale.
                message = ObjectHelper.newBuilder(message).append(String.format(Locale.getDefault(), "        %s: %d\n", name, value[0])).toString();
            } else {
                // Each failure is logged as its own warning and left out of the combined message.
                BLog.w(TAG, String.format(Locale.getDefault(), "  %s: failed\n", name));
            }
        }
        // All successful values go out together as one info entry.
        BLog.i(TAG, message);
    }

}
