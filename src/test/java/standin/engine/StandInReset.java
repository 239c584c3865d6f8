package standin.engine;

import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.Renlano;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import app.auth.settings.AppSettings;
import app.listeners.AppUtils;

/**
 * Robolectric calls the @Resetter methods of its own shadows only: after each test, this provider
 * calls those of the stand-in shadows that robolectric.properties lists, and drops the app's
 * static wrappers of native objects, as a new process would start with both new.
 */
public class StandInReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        try (InputStream in = StandInReset.class.getClassLoader().getResourceAsStream("robolectric.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            for (String name : properties.getProperty("shadows", "").split(",")) {
                for (Method method : Class.forName(name.trim()).getMethods()) {
                    if (method.isAnnotationPresent(Resetter.class)) method.invoke(null);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in reset failed", e);
        }
        Renlano.sRenlanoSDK = null;
        AppSettings.instance = null;
        AppFactory.sharedAppCore = null;
        AppUtils.unsetSDKCore();
        AppUtils.unsetSDKClient();
        BlippContextFactory.clearAll();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
