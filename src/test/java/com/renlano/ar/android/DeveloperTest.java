/*
 * Tests of developer sign-in from the settings menu, of the developer settings screen, and of
 * sign-out from its menu and from the settings' account item. openLogin starts a session behind
 * the licence check, opens the settings from the menu tab and taps the developer item; signIn
 * types the credentials, taps sign-in and polls with waitFor until the developer settings fragment
 * is visible. The activity field is shared state that openLogin sets, and every test reaches
 * openLogin first, directly or through signIn. Checks cover the user profile's logged-in flag, the
 * stored OAuth2 token and its expiry hash, preference values the developer switches write, and
 * server preset selection.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.UserProfileManagerJNI;
import com.renlano.ar.android.app.ui.settings.preferences.ButtonPreference;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.ServerPresets;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.TokenStore;
import app.developer.settings.DeveloperSettingsFragment;
import app.support.bridge.ServiceType;
import app.ui.settings.fragments.DeveloperLoginFragment;
import app.ui.settings.fragments.SettingsFragment;
import renlano.services.expiry.ExpiryCalculator;

/**
 * Developer sign-in from the settings menu against the stand-in token endpoint, the developer
 * settings screen, and sign-out from the developer menu and from the settings' account item.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {
    /**
     * Set by openLogin and read by every helper but idle and waitFor, so it is null until
     * openLogin has run.
     */
    private RenlanoMainActivity activity;

    @Test
    public void rightPasswordSignsInAndOpensDeveloperSettings() {
        DeveloperSettingsFragment developer = signIn("developer", "dev-password");

        // The native app core's profile, not only the UI, has to report a logged-in user.
        assertTrue(AppFactory.getNativeAppCore().getUserProfile().isLoggedIn());
        assertEquals(View.VISIBLE, developer.rootView.findViewById(R.id.layout_developer_privilege_widgets).getVisibility());
        assertEquals("Logged in as developer", text(developer, R.id.textview_privileges_label));
        // The login screen was dropped: back leads to the settings.
        assertEquals(2, activity.uiFragment.getChildFragmentManager().getBackStackEntryCount());

        // The stored token is fresh, and its expiry hash matches; a changed expiry reads as expired.
        OAuth2UserPrefs prefs = developerPrefs();
        // The stored token is expected to be 48 characters long, with an expires-in value of 3600.
        assertEquals(48, prefs.accessTokenPref("").length());
        assertEquals(3600L, prefs.tokenExpiresInPref(0L));
        assertFalse(ExpiryCalculator.isTokenExpired(prefs, TokenStore.salt));
        assertFalse(ExpiryCalculator.isDurationExpired(prefs, TokenStore.salt));
        // Moving the stored expiry date later by 1000 without updating its hash is enough:
        // isTokenExpired now reports true, although the date moved later.
        prefs.setTokenExpiresInDatePref(prefs.tokenExpiresInDatePref(0L) + 1000L);
        assertTrue(ExpiryCalculator.isTokenExpired(prefs, TokenStore.salt));
    }

    @Test
    public void wrongPasswordFromTheKeyboardShowsTheSignInError() {
        DeveloperLoginFragment login = openLogin();
        enter(login, "developer", "wrong");
        // GO on the password field submits the form as the sign-in button does.
        login.passwordField.editText.onEditorAction(EditorInfo.IME_ACTION_GO);
        // ProgressDialog is a subclass of AlertDialog, so the wait skips the progress dialog shown
        // during the request and stops at the error dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ERR_UnableDevLogin), shadowOf(error).getMessage().toString());
        // The progress dialog is cleared once the error arrives, and the login screen stays up.
        assertNull(login.progressHelper.progressDialog);
        assertTrue(login.isVisible());
        assertFalse(AppFactory.getNativeAppCore().getUserProfile().isLoggedIn());
        // Nothing is stored after a failed sign-in: the token reads as the empty default.
        assertEquals("", developerPrefs().accessTokenPref(""));
    }

    @Test
    public void expiredTokenIsReportedExpiredAndGivesNoPrivileges() {
        // The sign-in completes and the settings screen shows, yet the stored token reads as
        // expired.
        DeveloperSettingsFragment developer = signIn("expired-developer", "dev-password");

        assertTrue(ExpiryCalculator.isTokenExpired(developerPrefs(), TokenStore.salt));
        assertFalse(AppFactory.getNativeAppCore().getUserProfile().isLoggedIn());
        // With an expired token the privilege widgets hide and the no-privileges label shows
        // instead.
        assertEquals(View.GONE, developer.rootView.findViewById(R.id.layout_developer_privilege_widgets).getVisibility());
        assertEquals(View.VISIBLE, developer.rootView.findViewById(R.id.textview_no_privileges).getVisibility());
    }

    @Test
    public void presetListOffersTheServerEnvironmentsButCustom() {
        DeveloperLoginFragment login = openLogin();
        ListPreference presets = (ListPreference) login.findPreference("preset_list");
        // Four presets are offered; Custom is not among them.
        assertArrayEquals(new CharSequence[] {"Default", "Dev", "Demo", "Staging"}, presets.getEntries());

        click(login, "preset_list");
        ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // STAGING's swigValue is used as the list position, so the list order has to follow the
        // enum values.
        choices.performItemClick(null, ServerPresets.STAGING.swigValue(), 0);
        idle();

        assertEquals("Staging", presets.getSummary());
        // Choosing an entry updates both the summary and the native server manager's preset mode.
        assertEquals(ServerPresets.STAGING.swigValue(), AppSupportJNI.ServerManager_presetMode());
    }

    @Test
    public void developerSettingsRunTheConsoleServersAndSwitches() {
        DeveloperSettingsFragment developer = signIn("developer", "dev-password");
        PreferencesManager preferences = new PreferencesManager(activity);

        // After sign-in the port field shows 1123 and the console is already running.
        assertEquals("1123", developer.telnetPortInput.getText().toString());
        assertEquals(activity.getString(R.string.DEV_Telnet_Status_label_OK), developer.telnetStatusLabel.getText().toString());
        assertTrue(Renlano.getSDK().getDebugConsole().isRunning());

        // Each click turns a switch on, and each writes a value: "5", "1.0" and "on".
        developer.rootView.findViewById(R.id.switch_enable_max_blipps_in_history).performClick();
        developer.rootView.findViewById(R.id.switch_enable_fake_app_version).performClick();
        developer.rootView.findViewById(R.id.lens_development_switch).performClick();
        assertEquals("5", preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_maxBlipps_get(), ""));
        assertEquals("1.0", preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_fakeAppVersion_get(), ""));
        assertEquals("on", preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_lensDevelopmentEnabled_get(), ""));

        ((android.widget.Switch) developer.rootView.findViewById(R.id.switch_enable_debug_menu_n_log)).setChecked(true);
        // Checking the debug switch both stores the setting and shows the debug view over the
        // camera view.
        assertTrue(preferences.isDebugViewEnabled());
        assertEquals(View.VISIBLE, activity.uiFragment.debugView.getVisibility());

        // Custom servers start from the preset's; an edited address is kept when the screen pauses.
        developer.rootView.findViewById(R.id.modify_servers).performClick();
        // Modifying the servers switches the preset to Custom and enables the address fields.
        assertEquals("Custom", text(developer, R.id.current_preset_value));
        assertTrue(developer.recoInput.isEnabled());
        developer.recoInput.setText("http://localhost:9000/reco");
        // Back pauses the developer screen, which is when the edited address is saved.
        activity.onBackPressed();
        idle();
        assertEquals("http://localhost:9000/reco", AppSupportJNI.ServerManager_getCustomServerUrl(ServiceType.Reco.index));
        // Saving the custom address also leaves the server manager in Custom mode.
        assertEquals(ServerPresets.CUSTOM.swigValue(), AppSupportJNI.ServerManager_presetMode());
    }

    @Test
    public void developerMenuSignsOut() {
        DeveloperSettingsFragment developer = signIn("developer", "dev-password");
        // Enabled first so the test can show that sign-out clears it.
        developer.rootView.findViewById(R.id.switch_enable_max_blipps_in_history).performClick();

        // performIdentifierAction returns true only if the logout item was handled.
        assertTrue(activity.uiFragment.toolbar.getMenu().performIdentifierAction(R.id.developer_logout, 0));
        idle();

        assertFalse(AppFactory.getNativeAppCore().getUserProfile().isLoggedIn());
        assertEquals("", developerPrefs().accessTokenPref(""));
        // The result is "" rather than the default "x", so sign-out writes an empty value for the
        // key instead of leaving the earlier "5".
        assertEquals("", new PreferencesManager(activity).getStringValue(AppSupportJNI.UserPreferenceKeys_maxBlipps_get(), "x"));
        // After sign-out the settings screen is shown, its account item reading "not signed in".
        SettingsFragment settings = shown(SettingsFragment.class);
        assertEquals(activity.getString(R.string.NAV_TITLE_AccountSettings_not_signedin), settings.accountPreference.getTitle());
    }

    @Test
    public void settingsAccountItemSignsOut() {
        signIn("developer", "dev-password");
        // Back from the developer settings leads to the settings, whose account item now offers
        // sign-out.
        activity.onBackPressed();
        idle();
        SettingsFragment settings = shown(SettingsFragment.class);
        assertEquals(activity.getString(R.string.ACCT_Sign_out), settings.accountPreference.getTitle());

        click(settings, "account_settings");
        // The positive button confirms the sign-out dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(AppFactory.getNativeAppCore().getUserProfile().isLoggedIn());
        assertEquals(activity.getString(R.string.NAV_TITLE_AccountSettings_not_signedin), settings.accountPreference.getTitle());
        // The progress dialog is cleared once sign-out completes.
        assertNull(settings.activityHolder.progressDialog);
        assertEquals("", developerPrefs().accessTokenPref(""));
    }

    /** From the start, behind the licence check, the menu tab's developer item opens the login. */
    private DeveloperLoginFragment openLogin() {
        // Also sets the shared activity field the other helpers use.
        activity = ArSession.startBehindLicenceCheck();
        activity.findViewById(R.id.tab_nav_menu).performClick();
        // Idling lets the fragment transaction commit so the settings fragment is visible before
        // the click.
        idle();
        click(shown(SettingsFragment.class), "developer_item");
        return shown(DeveloperLoginFragment.class);
    }

    /**
     * Fails through waitFor if the developer settings screen is not visible within 20 seconds,
     * then checks that the progress dialog is cleared.
     */
    private DeveloperSettingsFragment signIn(String username, String password) {
        DeveloperLoginFragment login = openLogin();
        enter(login, username, password);
        ((ButtonPreference) login.findPreference("button_signin")).button.performClick();
        waitFor(() -> shown(DeveloperSettingsFragment.class) != null);
        assertNull(login.progressHelper.progressDialog);
        return shown(DeveloperSettingsFragment.class);
    }

    /** Types into the fields as a user does, the password field keeping the focus. */
    private void enter(DeveloperLoginFragment login, String username, String password) {
        login.usernameField.editText.setText(username);
        EditText passwordText = login.passwordField.editText;
        // Focus is set both on the view and in the shadow activity, so the activity's current
        // focus is the password field.
        passwordText.requestFocus();
        shadowOf(activity).setCurrentFocus(passwordText);
        passwordText.setText(password);
        // A moment passes while typing, so the next tap is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Clicks the preference's row in the list, as a tap does. */
    private void click(PreferenceFragmentCompat fragment, String key) {
        // Scrolling first lays out the row; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        fragment.scrollToPreference(key);
        idle();
        RecyclerView list = fragment.getListView();
        // The preference adapter maps the key to its row position.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Returns the first visible child fragment of the type, or null; signIn's wait depends on the
     * null while the screen is not yet shown.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
        return null;
    }

    private static String text(DeveloperSettingsFragment developer, int id) {
        return ((TextView) developer.rootView.findViewById(id)).getText().toString();
    }

    private OAuth2UserPrefs developerPrefs() {
        // Opens the OAuth2 store under the developer key from the native user profile manager.
        return new OAuth2UserPrefs(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(), activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sign-in request runs on a background thread; its answer comes back on the main looper. */
    private static void waitFor(BooleanSupplier done) {
        // Polls every 20 ms for up to 20000 ms, idling the main looper each round so posted
        // answers run; the final assertion fails if the condition never became true.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
