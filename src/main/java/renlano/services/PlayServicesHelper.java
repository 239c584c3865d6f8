/*
 * Checks Google Play Services availability and keeps a persistent count of update prompts in
 * PlayServicesPromptStore. Every count access first calls PlayServicesPromptStore.getInstance,
 * because the store's static preferences field stays null until an instance is built.
 * isPlayServicesAvailable also zeroes the count when it sees Play Services available, and
 * shouldPromptForUpdate relies on that side effect.
 */
package renlano.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.renlano.ar.android.sdk.BLog;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesHelper {
    static {
        PlayServicesHelper.class.getSimpleName();
    }

    public PlayServicesHelper(Context c) {
        c.getApplicationContext();
    }

    public static Dialog getErrorDialog(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int intValue = getPlayServicesStatus(activity);
        Dialog dialog;
        // Status 0 means success, so no dialog is built and null is returned; callers must handle
        // null.
        if (intValue == 0) {
            BLog.remote().telnet().e("ERROR: Should not be requesting dialog as Play Services are already up to date!");
            dialog = null;
        } else {
            dialog = availability.getErrorDialog(activity, intValue, -1);
        }
        return dialog;
    }

    public static boolean isPlayServicesAvailable(Context appContext) {
        boolean playServicesAvailable;
        if (getPlayServicesStatus(appContext).intValue() == 0) {
            playServicesAvailable = true;
        } else {
            playServicesAvailable = false;
        }
        PlayServicesPromptStore.getInstance(appContext);
        // shouldResetCount starts true, so the first available result in a process zeroes the
        // stored count. Later available results skip that write until an unavailable result sets
        // the flag again.
        if (playServicesAvailable) {
            if (PlayServicesPromptStore.shouldResetCount) {
                PlayServicesPromptStore.preferences.setIntValue("google_play_svcs_update_prompt_count", 0);
                PlayServicesPromptStore.shouldResetCount = false;
            }
        } else {
            PlayServicesPromptStore.shouldResetCount = true;
        }
        return playServicesAvailable;
    }

    public static Integer getPlayServicesStatus(Context c) {
        return Integer.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(c));
    }

    public static void incrementUpdatePromptCount(Context context) {
        PlayServicesPromptStore.getInstance(context);
        // The count is read and written back as two steps, so it rises by one per call from its
        // stored value, reaching 1 when nothing was stored.
        int count = PlayServicesPromptStore.getUpdatePromptCount();
        PlayServicesPromptStore.preferences.setIntValue("google_play_svcs_update_prompt_count", count + 1);
    }

    // Prompt only while Play Services are unavailable and the user was asked at most twice.
    public static boolean shouldPromptForUpdate(Context context) {
        boolean available = isPlayServicesAvailable(context);
        if (!available) {
            PlayServicesPromptStore.getInstance(context);
            // Stored counts 0, 1 and 2 allow a prompt; 3 or more do not.
            if (PlayServicesPromptStore.getUpdatePromptCount() <= 2) {
                return true;
            }
        }
        return false;
    }

    public static int getUpdatePromptCount(Context context) {
        PlayServicesPromptStore.getInstance(context);
        return PlayServicesPromptStore.getUpdatePromptCount();
    }
}
