/*
 * Opens settings from a started session with MenuScreens.openSettings and checks each preference
 * in up to three places: the string stored through PreferencesManager, the SDK, and the native app
 * core from AppFactory. The toggle test clicks each switch starting from its default (sound on,
 * vibrate off, explore off) and reads the effect back. The summary test seeds an active code
 * before the screen opens, so the fragment comes up with that code.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.ArSession.startBehindLicenceCheck;
import static com.renlano.ar.android.MenuScreens.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.preference.SwitchPreferenceCompat;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.ui.settings.preferences.FlagSelectionPreference;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.settings.fragments.SettingsFragment;

/** The settings menu from the home screen's menu tab: its toggles and summaries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void togglesStoreTheirPreferencesAndReachTheSdkAndAppCore() {
        RenlanoMainActivity activity = startBehindLicenceCheck();
        SettingsFragment settings = openSettings(activity);
        // A second PreferencesManager over the same activity reads what the switches wrote, so
        // stored values are compared as the strings "yes" and "no".
        PreferencesManager preferences = new PreferencesManager(activity);

        SwitchPreferenceCompat sound = (SwitchPreferenceCompat) settings.findPreference("switch_sound");
        assertTrue(sound.isChecked());
        // One click turns sound off. The stored value becomes "no", and the SDK reports sound
        // disabled straight away.
        sound.performClick();
        assertEquals("no", preferences.getStringValue("soundEnabled"));
        assertFalse(Renlano.getSDK().isSoundEnabled());

        SwitchPreferenceCompat vibrate = (SwitchPreferenceCompat) settings.findPreference("switch_vibrate_on_blipp");
        assertFalse(vibrate.isChecked());
        vibrate.performClick();
        assertEquals("yes", preferences.getStringValue("vibrate"));

        SwitchPreferenceCompat explore = (SwitchPreferenceCompat) settings.findPreference("explore_mode");
        assertFalse(explore.isChecked());
        // Explore mode is read from the native app core, not from preferences, and a second click
        // turns it back off.
        explore.performClick();
        assertTrue(AppFactory.getNativeAppCore().isExploreModeEnabled());
        explore.performClick();
        assertFalse(AppFactory.getNativeAppCore().isExploreModeEnabled());
    }

    /** Version, code and location summaries, and the flag: the fallback while a code is active. */
    @Test
    public void summariesShowTheVersionAndTheActiveCode() {
        RenlanoMainActivity activity = startBehindLicenceCheck();
        // Both values are set before openSettings, so the screen opens with a code active: the
        // code entry's title becomes "Change code" and its summary shows 4321.
        new PreferencesManager(activity).setStringValue("inACode", "1");
        Renlano.getSDK().setDetectionCode("4321");
        SettingsFragment settings = openSettings(activity);

        assertEquals("Renlano (v.2.8)", settings.findPreference("build_version").getSummary());
        assertEquals("Change code", settings.findPreference("code").getTitle());
        assertEquals("4321", settings.findPreference("code").getSummary());
        FlagSelectionPreference location = (FlagSelectionPreference) settings.findPreference("switch_location");
        assertEquals("Code entry active", location.getSummary());
        // The flag view still gets an image while the summary describes the code state.
        assertNotNull(location.flagView.getDrawable());
    }
}
