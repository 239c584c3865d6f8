/*
 * Backs the JNI settings handler with string values stored through a PreferencesManager made from
 * the given context. Reads and writes pass the key straight through.
 */
package app.bridge;

import android.content.Context;

import com.renlano.ar.android.sdk.internal.JNISettingsHandler;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

public class SettingsHandler extends JNISettingsHandler {

    public final PreferencesManager preferences;

    public SettingsHandler(final Context context) {
        preferences = new PreferencesManager(context);
    }

    @Override
    public String read(String key) {
        return preferences.getStringValue(key);
    }

    @Override
    public void write(String key, String val) {
        preferences.setStringValue(key, val);
    }

    /**
     * Passes defaultValue through to the preferences lookup unchanged.
     */
    @Override
    public String read(String key, String defaultValue) {
        return preferences.getStringValue(key, defaultValue);
    }
}
