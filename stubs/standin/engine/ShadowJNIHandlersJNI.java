// Stand-in for the native handler module behind sdk.internal.JNIHandlersJNI: the modal page
// configuration that the engine hands to the HTML handler, kept as plain values set and read back.
package standin.engine;

import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.JNIHandlersJNI")
public class ShadowJNIHandlersJNI {
    /** A modal page configuration, as the engine fills it. */
    static final class ModalConfig {
        String url = "";
        boolean isLocal, isPDF, showCopyOption, showOpenInBrowserOption, showShareOption, useTextColour, useTitleColour;
    }

    private static ModalConfig config(long handle) {
        return (ModalConfig) NativeObjects.get(handle);
    }

    @Implementation
    public static long new_JNIHtmlHandler_ModalConfig() {
        return NativeObjects.create(new ModalConfig());
    }

    @Implementation
    public static String JNIHtmlHandler_ModalConfig_url_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).url;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_url_set(long c, JNIHtmlHandler.ModalConfig c_, String value) {
        config(c).url = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_isLocal_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).isLocal;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_isLocal_set(long c, JNIHtmlHandler.ModalConfig c_, boolean value) {
        config(c).isLocal = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_isPDF_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).isPDF;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_isPDF_set(long c, JNIHtmlHandler.ModalConfig c_, boolean value) {
        config(c).isPDF = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_showCopyOption_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).showCopyOption;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_showCopyOption_set(long c, JNIHtmlHandler.ModalConfig c_, boolean value) {
        config(c).showCopyOption = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).showOpenInBrowserOption;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_set(long c, JNIHtmlHandler.ModalConfig c_, boolean value) {
        config(c).showOpenInBrowserOption = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_showShareOption_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).showShareOption;
    }

    @Implementation
    public static void JNIHtmlHandler_ModalConfig_showShareOption_set(long c, JNIHtmlHandler.ModalConfig c_, boolean value) {
        config(c).showShareOption = value;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_useTextColour_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).useTextColour;
    }

    @Implementation
    public static boolean JNIHtmlHandler_ModalConfig_useTitleColour_get(long c, JNIHtmlHandler.ModalConfig c_) {
        return config(c).useTitleColour;
    }
}
