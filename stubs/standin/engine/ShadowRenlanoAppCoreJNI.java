// Stand-in for the native app core behind app.internal.RenlanoAppCoreJNI: one app core with its
// user profile and privileges, created by AppFactory_createAppCore, the explore mode the app sets on
// it, and the server addresses it names. The lens index comes from the data file
// stubs/standin/engine/lens-index.json (system property standin.lensIndex names another); the lens
// serialiser keeps the last saved lens. The detection region goes into the region preferences
// through the app's JNISettingsHandler and is handed to its JNILocationManager; the location list
// is the file that the system property standin.locationList names (stubs/standin/engine/
// location_list.json when unset); a problem report is kept in the app's files dir
// (report_a_problem.txt) and its functor called back with Success, or ServerError when the report
// cannot be written. The developer sign-in service is the stand-in token endpoint on this machine.
// It keeps the app UI listeners the app registers; showUpgradePopup and privilegesDetermined raise
// the core's calls on them, as the native side calls their directors.
package standin.engine;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.app.internal.AppCore;
import com.renlano.ar.android.app.internal.AppRequestResult;
import com.renlano.ar.android.app.internal.CallbacksJNI;
import com.renlano.ar.android.app.internal.JNIAppUIListener;
import com.renlano.ar.android.app.internal.JNIAppCoreHandler;
import com.renlano.ar.android.app.internal.JNILensListener;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensSerialiser;
import com.renlano.ar.android.app.internal.ReportAProblemFunctor;
import com.renlano.ar.android.app.internal.ReportAProblemFunctorImpl;
import com.renlano.ar.android.sdk.internal.JNILocationManager;
import com.renlano.ar.android.sdk.internal.JNISettingsHandler;

import standin.signin.TokenEndpoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

@Implements(className = "com.renlano.ar.android.app.internal.RenlanoAppCoreJNI")
public class ShadowRenlanoAppCoreJNI {
    static long appCore;
    static long userProfile;
    static boolean explore;
    static long privileges;
    static long lensIndex;
    static Lens savedLens;
    static final List<JNILensListener> lensListeners = new ArrayList<>();
    static final List<JNIAppUIListener> appUIListeners = new ArrayList<>();

    /** A lens as the index lists it. */
    static final class Lens {
        String name = "";
        String version = "";
        String versionType = "";
        String blippAddress = "";

        Lens copy() {
            Lens lens = new Lens();
            lens.name = name;
            lens.version = version;
            lens.versionType = versionType;
            lens.blippAddress = blippAddress;
            return lens;
        }
    }

    @Resetter
    public static synchronized void reset() {
        AppFactory_clearAppCore();
        lensIndex = 0;
        savedLens = null;
        lensListeners.clear();
        appUIListeners.clear();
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
        explore = false;
        privileges = 0;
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

    /**
     * The flags memOwn and weakGlobal are ignored here, unlike SWIG's native director_connect,
     * which holds obj by a weak global reference when weakGlobal is true.
     */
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

    @Implementation
    public static synchronized void AppCore_registerLensListener(long core, AppCore core_, long listener, JNILensListener listener_) {
        lensListeners.add(listener_);
    }

    @Implementation
    public static synchronized void AppCore_unregisterLensListener(long core, AppCore core_, long listener, JNILensListener listener_) {
        lensListeners.remove(listener_);
    }

    /**
     * Reads the lens index file; the registered lens listeners hear of the new index, or of the
     * failure when the file cannot be read, on the main thread.
     */
    @Implementation
    public static synchronized void AppCore_refreshLensIndex(long core, AppCore core_) {
        final boolean loaded = loadLensIndex(System.getProperty("standin.lensIndex", "stubs/standin/engine/lens-index.json"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JNILensListener listener : listeners()) {
                    if (loaded) {
                        listener.onLensIndexChanged();
                    } else {
                        listener.onLensIndexLoadFailed();
                    }
                }
            }
        });
    }

    @Implementation
    public static synchronized void AppCore_registerAppUIListener(long core, AppCore core_, long listener, JNIAppUIListener listener_) {
        appUIListeners.add(listener_);
    }

    @Implementation
    public static synchronized void AppCore_unregisterAppUIListener(long core, AppCore core_, long listener, JNIAppUIListener listener_) {
        appUIListeners.remove(listener_);
    }

    /** The app core asks the registered app UI listeners to offer the newer app, as its directors are called. */
    public static void showUpgradePopup() {
        for (JNIAppUIListener listener : appUIListeners()) {
            CallbacksJNI.SwigDirector_JNIAppUIListener_showUpgradePopup(listener);
        }
    }

    /** The app core tells the registered app UI listeners whether this app may load remote content. */
    public static void privilegesDetermined(boolean privileged) {
        for (JNIAppUIListener listener : appUIListeners()) {
            CallbacksJNI.SwigDirector_JNIAppUIListener_onPrivilegesDetermined(listener, privileged);
        }
    }

    static synchronized List<JNIAppUIListener> appUIListeners() {
        return new ArrayList<>(appUIListeners);
    }

    static synchronized List<JNILensListener> listeners() {
        return new ArrayList<>(lensListeners);
    }

    static boolean loadLensIndex(String path) {
        try (Reader reader = new FileReader(path)) {
            List<Long> lenses = new ArrayList<>();
            for (Lens lens : new Gson().fromJson(reader, Lens[].class)) {
                lenses.add(NativeObjects.create(lens));
            }
            lensIndex = NativeObjects.create(lenses);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Implementation
    public static synchronized long AppCore_getLensIndex(long core, AppCore core_) {
        return lensIndex;
    }

    /** The core has no code rule of its own: it accepts the code it is given. */
    @Implementation
    public static boolean AppCore_validateDetectionCode(long core, AppCore core_, String code) {
        return true;
    }

    /** An app link that names a blipp address launches that blipp; other links launch nothing. */
    @Implementation
    public static long AppCore_processAppLink(long core, AppCore core_, String url, String title, String thumbnail, String debugInfo) {
        String address = Uri.parse(url).getQueryParameter("address");
        return address == null ? 0 : ShadowAppSupportJNI.launch(address);
    }

    @Implementation
    public static long new_LensSerialiser() {
        return NativeObjects.create();
    }

    @Implementation
    public static synchronized void LensSerialiser_save(long serialiser, LensSerialiser serialiser_, long lens, LensBlipp lens_) {
        Object saved = NativeObjects.get(lens);
        savedLens = saved instanceof Lens ? ((Lens) saved).copy() : null;
    }

    @Implementation
    public static synchronized long LensSerialiser_load(long serialiser, LensSerialiser serialiser_) {
        return savedLens == null ? 0 : NativeObjects.create(savedLens.copy());
    }

    @Implementation
    public static synchronized void LensSerialiser_clear(long serialiser, LensSerialiser serialiser_) {
        savedLens = null;
    }
}
