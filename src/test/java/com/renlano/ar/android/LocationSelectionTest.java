/*
 * Robolectric tests for picking a location from the settings menu. Before each test the activity
 * starts and the settings open; openLocations taps the switch_location preference, finds the
 * visible LocationListFragment, waits on its loadTask and advances the looper so the rows or empty
 * view are in place. One test checks the default list's rows, then picks one and checks the saved
 * region, the confirmation dialog and the flag shown back in settings. The others point the
 * standin.locationList system property at a missing, bad-status or empty file in a TemporaryFolder
 * and expect the empty view; @After clears the property.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.ArSession.start;
import static com.renlano.ar.android.MenuScreens.openSettings;
import static com.renlano.ar.android.MenuScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.ui.settings.preferences.FlagSelectionPreference;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.ui.location.LocationListFragment;
import app.ui.settings.fragments.SettingsFragment;

/** Location selection from the settings menu: the app core's location list and the region it sets. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectionTest {
    /**
     * Gives each test its own folder for list files, removed after the test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private RenlanoMainActivity activity;
    private SettingsFragment settings;

    @Before
    public void openSettingsMenu() {
        activity = start();
        settings = openSettings(activity);
    }

    @After
    public void defaultLocationList() {
        // The property is JVM-wide, so it is cleared for the tests that rely on the default list.
        System.clearProperty("standin.locationList");
    }

    private LocationListFragment openLocations() throws Exception {
        settings.findPreference("switch_location").performClick();
        LocationListFragment locations = shown(activity, LocationListFragment.class);
        // Calling get() on loadTask before idling makes sure the load has finished, so the second
        // of looper time then shows its outcome.
        locations.loadTask.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return locations;
    }

    @Test
    public void rowSetsTheRegionAndTheSettingsShowItsFlag() throws Exception {
        FlagSelectionPreference location = (FlagSelectionPreference) settings.findPreference("switch_location");
        // No flag is drawn before a location has been chosen.
        assertNull(location.flagView.getDrawable());
        LocationListFragment locations = openLocations();

        assertEquals(View.GONE, locations.emptyView.getVisibility());
        // The default list gives three rows: "Automatic" first, then the two countries.
        assertEquals(3, locations.recyclerView.getChildCount());
        assertEquals("Automatic", text(locations, 0));
        assertEquals("United Kingdom", text(locations, 1));
        assertEquals("United States", text(locations, 2));

        // Row 1, "United Kingdom", saves region "gb" and marks the region as set by hand.
        locations.recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog updated = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your location has been updated.", ((TextView) updated.findViewById(android.R.id.message)).getText().toString());
        PreferencesManager preferences = new PreferencesManager(activity);
        assertEquals("gb", preferences.getRegion());
        assertEquals("regionSettingManual", preferences.getRegionSettings());

        updated.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // OK returns to the very SettingsFragment instance opened before the test.
        assertEquals(settings, shown(activity, SettingsFragment.class));
        // the title follows the back stack back to the settings
        assertEquals(activity.getString(R.string.NAV_TITLE_More), activity.uiFragment.toolbar.getTitle().toString());
        // Once a region is set, the preference shows its flag and an empty summary.
        assertEquals("", location.getSummary());
        assertNotNull(location.flagView.getDrawable());
    }

    @Test
    public void missingListShowsTheEmptyView() throws Exception {
        // The path points into the temporary folder at a file that is never created.
        System.setProperty("standin.locationList", new File(folder.getRoot(), "missing.json").getPath());
        assertEquals(View.VISIBLE, openLocations().emptyView.getVisibility());
    }

    @Test
    public void listWithABadStatusShowsTheEmptyView() throws Exception {
        File list = folder.newFile("locations.json");
        // The JSON parses but carries status 500 with no results, which must count as an empty
        // list.
        Files.write(list.toPath(), "{\"status\":500,\"result\":[]}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.locationList", list.getPath());
        assertEquals(View.VISIBLE, openLocations().emptyView.getVisibility());
    }

    @Test
    public void emptyListFileShowsTheEmptyView() throws Exception {
        // newFile creates a zero-byte file, so the list has no content to parse.
        System.setProperty("standin.locationList", folder.newFile("locations.json").getPath());
        assertEquals(View.VISIBLE, openLocations().emptyView.getVisibility());
    }

    /**
     * Reads a row's second child, index 1, as its text; the cast fails if the row layout changes.
     */
    private static String text(LocationListFragment locations, int row) {
        ViewGroup item = (ViewGroup) locations.recyclerView.getChildAt(row);
        return ((TextView) item.getChildAt(1)).getText().toString();
    }
}
