/*
 * Lazily created singleton whose constructor sets the shared static preferences. The update-prompt
 * count is read from those preferences under the same key PlayServicesHelper writes, defaulting to
 * 0. shouldResetCount is shared state that PlayServicesHelper uses to decide when to zero that
 * count.
 */
package renlano.services;

import android.content.Context;

import com.renlano.ar.android.sdk.utilities.PreferencesManager;

public class PlayServicesPromptStore {
    public static volatile PlayServicesPromptStore instance;
    public static PreferencesManager preferences;
    public static boolean shouldResetCount = true;

    public PlayServicesPromptStore(Context context) {
        preferences = new PreferencesManager(context);
    }

    public static PlayServicesPromptStore getInstance(Context context) {
        if (instance == null) {
            instance = new PlayServicesPromptStore(context);
        }
        return instance;
    }

    public static int getUpdatePromptCount() {
        return preferences.getIntValue("google_play_svcs_update_prompt_count", 0);
    }
}
