/*
 * Records when the location nag was shown, in epoch milliseconds, and reports whether 24 whole
 * hours have passed since then.
 */
package app.location.prefs;

import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.util.Date;

public class LocationNagPrefs {
    public final PreferencesManager preferences;

    public LocationNagPrefs(PreferencesManager preferences) {
        this.preferences = preferences;
    }

    public final void markNagShown() {
        preferences.setLongValue("location_nag_interval", new Date().getTime());
    }

    public boolean shouldNag() {
        Date d = new Date();
        long nagInterval;
        if ((nagInterval = preferences.getLongValue("location_nag_interval", -1L)) != -1L) {
            // Whole hours truncate: 23 h 59 min gives 23, so false; 25 h gives 25, so true.
            return (d.getTime() - nagInterval) / (3600 * 1000) >= 24L;
        }
        // With nothing stored, the current time is recorded and false is returned, so the first
        // nag waits a full day.
        markNagShown();

        return false;
    }
}
