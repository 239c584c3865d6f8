// Stand-in for the native app core behind app.internal.RenlanoAppCoreJNI: one app core and its
// user profile and privileges, created by AppFactory_createAppCore, and the server addresses it
// names; the developer sign-in service is the stand-in token endpoint on this machine.
package standin.engine;

import com.renlano.ar.android.app.internal.AppCore;
import com.renlano.ar.android.app.internal.JNIAppCoreHandler;

import standin.signin.TokenEndpoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.renlano.ar.android.app.internal.RenlanoAppCoreJNI")
public class ShadowRenlanoAppCoreJNI {
    static long appCore;
    static long userProfile;
    static long privileges;

    @Resetter
    public static synchronized void reset() {
        AppFactory_clearAppCore();
    }

    @Implementation
    public static synchronized void AppFactory_createAppCore(long handlerPtr, JNIAppCoreHandler handler_) {
        if (appCore == 0) {
            appCore = NativeObjects.create();
            userProfile = NativeObjects.create();
            privileges = NativeObjects.create();
        }
    }

    @Implementation
    public static synchronized long AppFactory_getNativeAppCore() {
        return appCore;
    }

    @Implementation
    public static synchronized void AppFactory_clearAppCore() {
        appCore = 0;
        userProfile = 0;
        privileges = 0;
    }

    /**
     * The servers and pages the app core names: on this machine, at the address the system
     * property standin.server gives (http://localhost:8080 when unset).
     */
    static String server(String path) {
        return System.getProperty("standin.server", "http://localhost:8080") + path;
    }

    @Implementation
    public static String ServerSettings_aboutUrl() {
        return server("/about");
    }

    @Implementation
    public static String ServerSettings_termsUrl() {
        return server("/terms");
    }

    @Implementation
    public static String ServerSettings_privacyUrl() {
        return server("/privacy");
    }

    @Implementation
    public static String ServerSettings_cookiesNoticeUrl() {
        return server("/cookies");
    }

    @Implementation
    public static String ServerSettings_faqURL() {
        return server("/faq");
    }

    @Implementation
    public static String ServerSettings_communityGuidelinesUrl() {
        return server("/guidelines");
    }

    @Implementation
    public static String ServerSettings_accountAuthServer() {
        return TokenEndpoint.url();
    }

    /** Server switching is open in this build; the same answer as ServerManager_canChangeServers. */
    @Implementation
    public static boolean ServerSettings_canChangeServers() {
        return ShadowAppSupportJNI.ServerManager_canChangeServers();
    }

    @Implementation
    public static long AppCore_userProfile(long core, AppCore core_) {
        return core == appCore ? userProfile : 0;
    }

    @Implementation
    public static synchronized long AppCore_privileges(long core, AppCore core_) {
        return core == appCore ? privileges : 0;
    }

}
