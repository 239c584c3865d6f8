// Stand-in for the native app core behind app.internal.RenlanoAppCoreJNI: one app core and its
// user profile, created by AppFactory_createAppCore, the explore mode the app sets on it, and the
// server addresses it names. The detection region goes into the region preferences through the
// app's JNISettingsHandler and is handed to its JNILocationManager; the location list is the file
// that the system property standin.locationList names (stubs/standin/engine/location_list.json
// when unset); a problem report is kept in the app's files dir (report_a_problem.txt) and its
// functor called back with Success, or ServerError when the report cannot be written.
package standin.engine;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.app.internal.AppCore;
import com.renlano.ar.android.app.internal.AppRequestResult;
import com.renlano.ar.android.app.internal.JNIAppCoreHandler;
import com.renlano.ar.android.app.internal.ReportAProblemFunctor;
import com.renlano.ar.android.app.internal.ReportAProblemFunctorImpl;
import com.renlano.ar.android.sdk.internal.JNILocationManager;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

@Implements(className = "com.renlano.ar.android.app.internal.RenlanoAppCoreJNI")
public class ShadowRenlanoAppCoreJNI {
    static long appCore;
    static long userProfile;
    static boolean explore;

    @Resetter
    public static synchronized void reset() {
        AppFactory_clearAppCore();
    }

    @Implementation
    public static synchronized void AppFactory_createAppCore(long handlerPtr, JNIAppCoreHandler handler_) {
        if (appCore == 0) {
            appCore = NativeObjects.create();
            userProfile = NativeObjects.create();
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
        explore = false;
    }

    @Implementation
    public static synchronized void AppCore_setExploreEnabled(long core, AppCore core_, boolean enable) {
        explore = enable;
    }

    @Implementation
    public static synchronized boolean AppCore_exploreModeEnabled(long core, AppCore core_) {
        return explore;
    }

    @Implementation
    public static String AppCore_getLocationListPath(long core, AppCore core_) {
        return new File(System.getProperty("standin.locationList", "stubs/standin/engine/location_list.json")).getAbsolutePath();
    }

    /** Auto keeps the region last set, as no location is detected here; a manual choice sets it. */
    @Implementation
    public static void AppCore_setDetectionRegion(long core, AppCore core_, boolean auto, String code) {
        JNISettingsHandler settings = JNISettingsHandler.instance();
        String region = auto ? AppCore_getDetectionRegion(core, core_) : code;
        settings.write(ShadowAppSupportJNI.RegionSettings_regionSettings_get(), auto ? ShadowAppSupportJNI.RegionSettings_regionSettingAuto_get()
                : ShadowAppSupportJNI.RegionSettings_regionSettingManual_get());
        settings.write(ShadowAppSupportJNI.RegionSettings_region_get(), region);
        settings.write(ShadowAppSupportJNI.RegionSettings_inACode_get(), "0");
        if (JNILocationManager.instance != null) JNILocationManager.instance.handleRegionSet(region);
    }

    @Implementation
    public static String AppCore_getDetectionRegion(long core, AppCore core_) {
        return JNISettingsHandler.instance().read(ShadowAppSupportJNI.RegionSettings_region_get(), "");
    }

    @Implementation
    public static long new_ReportAProblemFunctorImpl() {
        return NativeObjects.create();
    }

    @Implementation
    public static void ReportAProblemFunctorImpl_director_connect(ReportAProblemFunctorImpl obj, long cptr, boolean memOwn, boolean weakGlobal) {
        NativeObjects.connect(cptr, obj);
    }

    @Implementation
    public static long new_ReportAProblemFunctor__SWIG_1(long impl, ReportAProblemFunctorImpl impl_) {
        return NativeObjects.create(impl_);
    }

    @Implementation
    public static void AppCore_sendReportAProblem(long core, AppCore core_, String description, String email, long functor, ReportAProblemFunctor functor_) {
        AppRequestResult result = AppRequestResult.Success;
        try (Writer writer = new FileWriter(new File(RenlanoApplication.instance.getFilesDir(), "report_a_problem.txt"), true)) {
            writer.write(email + "\n" + description + "\n\n");
        } catch (IOException e) {
            result = AppRequestResult.ServerError;
        }
        Object impl = NativeObjects.get(functor);
        if (impl instanceof ReportAProblemFunctorImpl) ((ReportAProblemFunctorImpl) impl).call(result);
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
        return server("/auth");
    }

    @Implementation
    public static long AppCore_userProfile(long core, AppCore core_) {
        return core == appCore ? userProfile : 0;
    }

}
