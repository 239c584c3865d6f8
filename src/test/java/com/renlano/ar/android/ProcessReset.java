package com.renlano.ar.android;

import android.support.v4.content.FileProvider;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.Renlano;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import app.auth.settings.AppSettings;
import app.lens.cache.LensRepositories;
import app.listeners.AppUtils;
import app.location.LocationStateHolder;
import renlano.services.PlayServicesPromptStore;
import renlano.services.links.AppLinks;

/**
 * Each test is a new process: Robolectric keeps static fields between tests and calls the
 * @Resetter methods of generated shadow providers only. Registered as a shadow provider, this
 * resets after each test the engine stand-in (the shadows robolectric.properties lists) and the
 * app's singletons that hold its handles, the SDK or the last application.
 */
public class ProcessReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        // This is the loader the shadows were loaded with, so Class.forName finds the same classes
        // the tests used.
        ClassLoader loader = getClass().getClassLoader();
        try (InputStream in = loader.getResourceAsStream("robolectric.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            // If the "shadows" key is absent, the split yields one empty name, Class.forName
            // fails, and the reset throws.
            for (String name : properties.getProperty("shadows", "").split(",")) {
                // getMethods lists only public methods, and invoke(null) needs a static one, so
                // each @Resetter must be public static.
                for (Method method : Class.forName(name.trim(), true, loader).getMethods()) {
                    if (method.isAnnotationPresent(Resetter.class)) method.invoke(null);
                }
            }
        } catch (Exception e) {
            // A failed reset aborts the run rather than letting later tests see state left over
            // from this one.
            throw new IllegalStateException("stand-in reset failed", e);
        }
        // These singletons are nulled so the next test creates them again for its own application.
        Renlano.sRenlanoSDK = null;
        AppSettings.instance = null;
        AppUtils.sdkClient = null;
        AppUtils.sdkCore = null;
        AppFactory.sharedAppCore = null;
        LocationStateHolder.instance = null;
        // The repositories object is a shared instance, so its contents are cleared rather than
        // replaced.
        LensRepositories.INSTANCE.lensRepository.clear();
        LensRepositories.INSTANCE.temporaryRepository.clear();
        AppLinks.appLinkUri = null;
        BlippContextFactory.clearAll();
        PlayServicesPromptStore.instance = null;
        // FileProvider keeps the paths of the first test's data folder; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Override
    public String[] getProvidedPackageNames() {
        // This provider only resets; it supplies no shadows and no packages.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
