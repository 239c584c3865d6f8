/*
 * Builds a developer settings screen showing the debug console's telnet status, the backend server
 * preset and URLs, the signed-in developer, and QA and token-expiry controls gated by privileges.
 * The lifecycle sets state in order: onAttach creates the two preference stores, onCreate builds
 * the tab navigator from the parent fragment, and onCreateView inflates and wires the views that
 * the helper methods later read. The listener classes in this package hold only a reference to the
 * fragment and reach its state through the public static accessors near the end. Custom server
 * URLs typed into the four inputs reach the server manager through saveServerSettings, on pause
 * and on logout. Logout revokes the developer token, and LogoutCallback with LogoutRunnable
 * finishes by clearing the session on the UI thread and navigating back.
 */
package app.developer.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.auth.TokenStore;
import app.parcel.ObjectHelper;
import app.support.bridge.ServerConfig;
import app.support.bridge.ServiceType;
import app.text.TextViewUtils;

import renlano.services.expiry.ExpiryCalculator;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.JNICredentialsHandler;
import com.renlano.ar.android.app.internal.UserProfile;
import com.renlano.ar.android.app.internal.UserProfileManagerJNI;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.app.ui.handlers.CredentialsHandler;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.BoolFunctorImpl;
import com.renlano.ar.android.sdk.internal.Privileges;
import com.renlano.ar.android.sdk.internal.ServerEnvironment;
import com.renlano.ar.android.sdk.internal.ServerPresets;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

import java.util.Date;

public class DeveloperSettingsFragment extends Fragment {
    private static final String TAG = DeveloperSettingsFragment.class.getSimpleName();

    /**
     * Shows the label of the current server environment; updatePresetLabel rewrites it whenever
     * the preset changes.
     */
    public TextView currentPresetValue;

    /**
     * The four server URL inputs; they are editable only while the preset is CUSTOM, and
     * saveServerSettings reads their text only in that case.
     */
    public EditText recoInput;
    public EditText assetsInput;
    public EditText dynamicServerInput;
    public EditText lensIndexInput;

    /**
     * Set in onCreateView; updateTokenExpiryViews looks its views up here, so it must not run
     * before the view is created.
     */
    public View rootView;
    /**
     * Telnet widgets that startTelnet rewrites after each start attempt.
     */
    public TextView telnetCommandLabel;
    public TextView telnetPortLabel;
    public TextView telnetStatusLabel;
    public EditText telnetPortInput;

    /**
     * OAuth2 store bound to the developer key, read for the signed-in name, the token expiry
     * timestamp and the token duration.
     */
    public OAuth2UserPrefs userPrefs;
    public PreferencesManager preferences;

    /**
     * Created in onCreate; the debug-view listener and LogoutRunnable reach it through
     * getTabNavigator.
     */
    public TabNavigator tabNavigator;

    /**
     * Callback bound to this fragment instance, wrapped by logoutFunctor and handed to revokeToken
     * when the user logs out.
     */
    public final LogoutCallback logoutCallback = new LogoutCallback();
    public final BoolFunctor logoutFunctor = new BoolFunctor(logoutCallback);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built here rather than in the constructor because both stores need the Activity, which
        // only becomes available at attach time.
        userPrefs = new OAuth2UserPrefs(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(), activity);
        preferences = new PreferencesManager(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the parent fragment is a RenlanoUINavigation; any other parent makes this cast
        // throw.
        tabNavigator = new TabNavigator((RenlanoUINavigation) getParentFragment());
        // Without this call onCreateOptionsMenu would not run and the logout menu item would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.renlano_developer_settings, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN pans the window instead of resizing it, so the soft keyboard does not squeeze
        // the form while a port or URL is being typed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_developer, container, false);

        telnetPortLabel = (TextView) rootView.findViewById(R.id.label_telnet_port);
        telnetStatusLabel = (TextView) rootView.findViewById(R.id.label_telnet_status);
        telnetPortInput = (EditText) rootView.findViewById(R.id.editText_telnet_port);
        telnetCommandLabel = (TextView) rootView.findViewById(R.id.textview_sample_telnet_command);

        // Pressing Done on the keyboard retries startTelnet with whatever port has been typed.
        telnetPortInput.setOnEditorActionListener(new TelnetPortEditorListener(this));

        // The input is seeded with the console's current port first, because startTelnet reads the
        // port back from this text field rather than from the console.
        int port = Renlano.getSDK().getDebugConsole().getPortNumber();
        telnetPortInput.setText(String.valueOf(port));

        startTelnet();

        currentPresetValue = (TextView) rootView.findViewById(R.id.current_preset_value);

        recoInput = (EditText) rootView.findViewById(R.id.reco_preference);
        assetsInput = (EditText) rootView.findViewById(R.id.assets_preference);
        dynamicServerInput = (EditText) rootView.findViewById(R.id.dynamic_server_preference);
        lensIndexInput = (EditText) rootView.findViewById(R.id.lens_index_preference);

        final Button modifyServerButton = (Button) rootView.findViewById(R.id.modify_servers);
        modifyServerButton.setOnClickListener(new ModifyServersClickListener(this));

        // The environment list is indexed by the preset's numeric value, so entry i must describe
        // the preset whose swigValue is i.
        ServerPresets presetMode = ServerConfig.getPresetMode();
        int index = presetMode.swigValue();
        ServerEnvironment currentEnvironment = ServerConfig.getServerEnvironments().get(index);

        boolean isCustomPreset = (presetMode == ServerPresets.CUSTOM);

        // For CUSTOM the inputs show the stored custom URLs and the button is hidden since the
        // preset is already custom; any other preset shows its fixed URLs and offers the button
        // that switches to CUSTOM.
        if (isCustomPreset) {
            recoInput.setText(ServerConfig.getCustomServerUrl(ServiceType.Reco));
            assetsInput.setText(ServerConfig.getCustomServerUrl(ServiceType.Assets));
            dynamicServerInput.setText(ServerConfig.getCustomServerUrl(ServiceType.Dynamic));
            lensIndexInput.setText(ServerConfig.getCustomServerUrl(ServiceType.LensIndex));

            modifyServerButton.setVisibility(View.GONE);
        } else {
            recoInput.setText(currentEnvironment.getReco());
            assetsInput.setText(currentEnvironment.getAssets());
            dynamicServerInput.setText(currentEnvironment.getDynamic());
            lensIndexInput.setText(currentEnvironment.getLensIndex());

            modifyServerButton.setVisibility(View.VISIBLE);
        }

        // Runs after the texts are filled, setting the label, the enabled state and the opacity
        // for the current preset.
        updatePresetLabel();
        updateServerFieldStates();

        final TextView tvLogged = (TextView)rootView.findViewById(R.id.textview_privileges_label);
        // Falls back to "(unknown user)" when neither a username nor a client secret is stored.
        final String sMsg = ObjectHelper.newBuilder("Logged in as ")
                .append( userPrefs.usernameOrClientSecretPref("(unknown user)") )
                .toString();
        tvLogged.setText(sMsg);

        UserProfile userProfile = AppFactory.getNativeAppCore().getUserProfile();
        Privileges privileges = AppFactory.getNativeAppCore().getPrivileges();
        // The privileged block opens for a logged-in user holding any one of the three privileges;
        // otherwise the else branch hides every privileged widget and shows the no-privileges
        // text.
        if (userProfile.isLoggedIn() && (privileges.hasQAFeaturesPrivilege() || privileges.canChangeServers() || privileges.hasBasicDebuggingPrivilege())) {

            final Switch switch_enable_max_blipps_in_history = (Switch)rootView.findViewById(R.id.switch_enable_max_blipps_in_history);
            // These switches use click listeners, which read the switch's new checked state at
            // click time and so do not fire on the setChecked calls made below.
            switch_enable_max_blipps_in_history.setOnClickListener(new MaxBlippsToggleListener(this,
                switch_enable_max_blipps_in_history));

            final Switch switch_enable_fake_app_version = (Switch)rootView.findViewById(R.id.switch_enable_fake_app_version);
            switch_enable_fake_app_version.setOnClickListener(new FakeAppVersionToggleListener(this,
                    switch_enable_fake_app_version));

            final Switch switch_enable_show_onboarding_always = (Switch)rootView.findViewById(R.id.switch_enable_show_onboarding_always);
            switch_enable_show_onboarding_always.setOnClickListener(new ShowOnboardingToggleListener(this,
                    switch_enable_show_onboarding_always));

            final Switch lens_development_switch = (Switch)rootView.findViewById(R.id.lens_development_switch);
            lens_development_switch.setOnClickListener(new LensDevelopmentToggleListener(this,
                    lens_development_switch));

            final Switch switchEnableDebugMenuAndLog = (Switch)rootView.findViewById(R.id.switch_enable_debug_menu_n_log);
            // The debug-view switch uses a checked-change listener instead, which also fires on
            // programmatic setChecked calls.
            switchEnableDebugMenuAndLog.setOnCheckedChangeListener(new DebugViewCheckedListener(this));

            Switch switchEnable = (Switch)rootView.findViewById(R.id.switch_enable_debug_menu_n_log);
            final boolean isDebugViewEnabled = preferences.isDebugViewEnabled();
            // The listener is already attached, so when the stored value differs from the switch's
            // default state this call fires it, rewriting the same preference and refreshing the
            // debug view.
            switchEnable.setChecked(isDebugViewEnabled);

            final Switch switch_enable_fake_app_version_button = (Switch)rootView.findViewById(R.id.switch_enable_fake_app_version);
            // These three switches count any non-empty stored string as on and the empty default
            // as off; for example the "1.0" written by FakeAppVersionToggleListener restores as
            // checked.
            String strFakeAppVersion = preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_fakeAppVersion_get(), "");
            if (strFakeAppVersion.equals("")) {
                switch_enable_fake_app_version_button.setChecked(false);
            } else {
                switch_enable_fake_app_version_button.setChecked(true);
            }

            final Switch switch_enable_max_blipps_in_history_button = (Switch)rootView.findViewById(R.id.switch_enable_max_blipps_in_history);
            String strMaxBlippsInHistory = preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_maxBlipps_get(), "");
            if (strMaxBlippsInHistory.equals("")) {
                switch_enable_max_blipps_in_history_button.setChecked(false);
            } else {
                switch_enable_max_blipps_in_history_button.setChecked(true);
            }

            final Switch show_onboarding_button = (Switch)rootView.findViewById(R.id.switch_enable_show_onboarding_always);
            String onboarding = preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_showOnboarding_get(), "");
            if (onboarding.equals("")) {
                show_onboarding_button.setChecked(false);
            } else {
                show_onboarding_button.setChecked(true);
            }

            final Switch lens_development_switch_button = (Switch)rootView.findViewById(R.id.lens_development_switch);
            // Lens development is checked only when the stored value equals ServerConfig's on
            // value; a missing key falls back to the off value and shows unchecked.
            String developmentEnabled = preferences.getStringValue(AppSupportJNI.UserPreferenceKeys_lensDevelopmentEnabled_get(), ServerConfig.getPreferenceValueOff());
            if (developmentEnabled.equals(ServerConfig.getPreferenceValueOn())) {
                lens_development_switch_button.setChecked(true);
            } else {
                lens_development_switch_button.setChecked(false);
            }

            // The widget is shown first and then hidden again without the basic-debugging
            // privilege, because the block can also be entered through the QA or server privileges
            // alone.
            LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.top_layout_blipp_debug_log_widget);
            layout.setVisibility(View.VISIBLE);

            boolean shouldDisplayDebugLogButton = (AppFactory.getNativeAppCore().getUserProfile().isLoggedIn() &&
            AppFactory.getNativeAppCore().getPrivileges().hasBasicDebuggingPrivilege());
            if (shouldDisplayDebugLogButton == false) {
                layout.setVisibility(View.GONE);
            }

            // QA and token widgets
            LinearLayout topLayoutFakeAppVersion = (LinearLayout) rootView.findViewById(R.id.top_layout_fake_app_version);
            LinearLayout topLayoutMaxBlippsInHistory = (LinearLayout) rootView.findViewById(R.id.top_layout_max_blipps_in_history);
            LinearLayout topLayoutOnboarding = (LinearLayout) rootView.findViewById(R.id.top_layout_show_onboarding_always);
            LinearLayout topLayoutLensDevelopment = (LinearLayout) rootView.findViewById(R.id.lens_development_top);

            LinearLayout topLayoutIncrementToken = (LinearLayout) rootView.findViewById(R.id.top_layout_increment_token_expiry);
            LinearLayout topLayoutIncrementTokenDuration = (LinearLayout) rootView.findViewById(R.id.top_layout_increment_token_expiry_duration);
            // The token rows start hidden and are shown only when both the QA privilege and the
            // internal-distribution check pass.
            topLayoutIncrementToken.setVisibility(View.GONE);
            topLayoutIncrementTokenDuration.setVisibility(View.GONE);

            Privileges currentPrivileges = AppFactory.getNativeAppCore().getPrivileges();
            if (currentPrivileges.hasQAFeaturesPrivilege()) {
                topLayoutFakeAppVersion.setVisibility(View.VISIBLE);
                topLayoutMaxBlippsInHistory.setVisibility(View.VISIBLE);
                topLayoutOnboarding.setVisibility(View.VISIBLE);
                topLayoutLensDevelopment.setVisibility(View.VISIBLE);

                if (TextViewUtils.isInternalDistribution()) {
                    topLayoutIncrementToken.setVisibility(View.VISIBLE);
                    topLayoutIncrementTokenDuration.setVisibility(View.VISIBLE);

                    // Filled before the buttons are wired; each button rewrites a stored value and
                    // then calls this method again through refreshTokenExpiry.
                    updateTokenExpiryViews();

                    Button incrementButton = (Button) rootView.findViewById(R.id.button_increment_token_expiry);
                    incrementButton.setOnClickListener(new IncrementTokenExpiryListener(this));

                    Button incrementDurationButton = (Button) rootView.findViewById(R.id.button_increment_token_expiry_duration);
                    incrementDurationButton.setOnClickListener(new IncrementTokenDurationListener(this));
                }

            } else {
                topLayoutFakeAppVersion.setVisibility(View.GONE);
                topLayoutMaxBlippsInHistory.setVisibility(View.GONE);
                topLayoutOnboarding.setVisibility(View.GONE);
                topLayoutLensDevelopment.setVisibility(View.GONE);
            }

            LinearLayout topLayoutServers = (LinearLayout) rootView.findViewById(R.id.server_urls_layout);
            topLayoutServers.setVisibility(View.VISIBLE);
            if (AppFactory.getNativeAppCore().getPrivileges().canChangeServers()) {
                // These find the same views already held in recoInput and the others;
                // setServerField fills them again, reading custom URLs through the native server
                // manager by service index.
                final EditText recoField = (EditText) rootView.findViewById(R.id.reco_preference);
                final EditText assetsField = (EditText) rootView.findViewById(R.id.assets_preference);
                final EditText dynamicField = (EditText) rootView.findViewById(R.id.dynamic_server_preference);
                final EditText lensIndexField = (EditText) rootView.findViewById(R.id.lens_index_preference);

                ServerPresets serverPreset = ServerConfig.getPresetMode();
                boolean customServers = (serverPreset == ServerPresets.CUSTOM);

                int preset = ServerConfig.getPresetMode().swigValue();
                ServerEnvironment serverEnvironment = ServerConfig.getServerEnvironments().get(preset);

                setServerField(ServiceType.Reco, recoField, customServers, serverEnvironment.getReco());
                setServerField(ServiceType.Assets, assetsField, customServers, serverEnvironment.getAssets());
                setServerField(ServiceType.Dynamic, dynamicField, customServers, serverEnvironment.getDynamic());
                setServerField(ServiceType.LensIndex, lensIndexField, customServers, serverEnvironment.getLensIndex());

                // When the server manager forbids changes, inputs and labels are dimmed to 0.5,
                // which replaces the 1.0 or 0.3 opacity that updateServerFieldStates set earlier.
                if (!ServerConfig.canChangeServers()) {
                    float transparency = 0.5f;
                    recoInput.setAlpha(transparency);
                    assetsInput.setAlpha(transparency);
                    dynamicServerInput.setAlpha(transparency);
                    lensIndexInput.setAlpha(transparency);

                    TextView recoLabel = (TextView) rootView.findViewById(R.id.reco_text);
                    TextView assetsLabel = (TextView) rootView.findViewById(R.id.assets_text);
                    TextView serverLabel = (TextView) rootView.findViewById(R.id.dynamic_server_text);
                    TextView lensIndexLabel = (TextView) rootView.findViewById(R.id.lens_index_text);

                    recoLabel.setAlpha(transparency);
                    assetsLabel.setAlpha(transparency);
                    serverLabel.setAlpha(transparency);
                    lensIndexLabel.setAlpha(transparency);
                }
            } else {
                topLayoutServers.setVisibility(View.GONE);
            }

        } else {
            // Fallback for a user who is logged out or holds none of the three privileges.
            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout_developer_privilege_widgets);
            layout.setVisibility(View.GONE);

            TextView text = (TextView) rootView.findViewById(R.id.textview_no_privileges);
            text.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * For a custom preset the passed value is ignored and the URL is read from the native server
     * manager by service.index; otherwise the preset's value is shown as given.
     */
    public final void setServerField(ServiceType service, EditText field, boolean isCustomPreset, String value) {
        if (isCustomPreset) {
            String url = AppSupportJNI.ServerManager_getCustomServerUrl(service.index);
            field.setText(url);
            return;
        }
        field.setText(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.developer_logout) {
            // The logout steps run in order: send the analytics event, clear the session, save any
            // custom URLs, clear three QA preference strings so their switches restore as off,
            // then revoke the developer token.
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appDeveloperSignOut_get());
            AppFactory.getNativeAppCore().clearSession();
            saveServerSettings();
            preferences.setStringValue(AppSupportJNI.UserPreferenceKeys_maxBlipps_get(), "");
            preferences.setStringValue(AppSupportJNI.UserPreferenceKeys_fakeAppVersion_get(), "");
            preferences.setStringValue(AppSupportJNI.UserPreferenceKeys_showOnboarding_get(), "");

            // The credential is looked up with the same developer key that userPrefs was built
            // with in onAttach; completion arrives through logoutFunctor.
            CredentialsHandler credentialsHandler = (CredentialsHandler) JNICredentialsHandler.sLocalInstance;
            AppFactory.getNativeAppCore().getUserProfile().revokeToken(credentialsHandler.getCredential(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get()), logoutFunctor);
            // Returning true marks the item as handled; any other item returns false so other menu
            // handlers still receive it.
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving on every pause keeps edited custom URLs even when the user leaves without logging
        // out.
        saveServerSettings();
    }

    @Override
    public void onResume() {
        super.onResume();

        Fragment fragment = getParentFragment();
        // The toolbar is styled only when the parent has the checked type; any other parent keeps
        // its own toolbar.
        if (fragment instanceof RenlanoUIFragment) {
            RenlanoUIFragment parentFragment = (RenlanoUIFragment) fragment;
            parentFragment.setToolbarColor(getResources().getColor(R.color.renlano_toolbar_nonar));
            parentFragment.setToolbarTitle(R.string.NAV_Developer);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Three cases: changes allowed with a CUSTOM preset pushes the four input texts; changes
     * allowed with any other preset does nothing; changes not allowed resets the server defaults.
     * It reads the inputs, so it needs onCreateView to have run.
     */
    public final void saveServerSettings() {
        if (AppSupportJNI.ServerManager_canChangeServers()) {
            if(ServerConfig.getPresetMode() == ServerPresets.CUSTOM) {
                AppSupportJNI.ServerManager_setCustomServers(recoInput.getText().toString(), assetsInput.getText().toString(), dynamicServerInput.getText().toString(), lensIndexInput.getText().toString());
            }
        } else {
            AppSupportJNI.ServerManager_setServerDefaults();
        }
    }

    /**
     * Uses the same numeric-value lookup into the environment list as onCreateView.
     */
    public final void updatePresetLabel() {
        ServerPresets presetMode = ServerConfig.getPresetMode();
        int index = presetMode.swigValue();
        ServerEnvironment currentEnvironment = ServerConfig.getServerEnvironments().get(index);
        currentPresetValue.setText(currentEnvironment.getLabel());
    }

    /**
     * Fixed presets make the inputs read-only and dim them to 0.3; CUSTOM enables them at full
     * opacity.
     */
    public final void updateServerFieldStates() {
        boolean isCustomPreset = (ServerConfig.getPresetMode() == ServerPresets.CUSTOM);
        recoInput.setEnabled(isCustomPreset);
        assetsInput.setEnabled(isCustomPreset);
        dynamicServerInput.setEnabled(isCustomPreset);
        lensIndexInput.setEnabled(isCustomPreset);

        float fAlpha = (isCustomPreset)? 1.0f : 0.3f;

        recoInput.setAlpha(fAlpha);
        assetsInput.setAlpha(fAlpha);
        dynamicServerInput.setAlpha(fAlpha);
        lensIndexInput.setAlpha(fAlpha);
    }

    /**
     * Integer.valueOf throws NumberFormatException on empty or non-numeric port text. If the
     * console is already running, the port is not changed and the start counts as successful, so
     * only the labels are refreshed.
     */
    public final void startTelnet() {
        int portNumber = Integer.valueOf(telnetPortInput.getText().toString());
        boolean started = true;
        if (!Renlano.getSDK().getDebugConsole().isRunning()) {
            Renlano.getSDK().getDebugConsole().setPortNumber(portNumber);
            started = Renlano.getSDK().getDebugConsole().start();
        }

        // On success the port input is locked while the console runs and the sample command reads
        // "telnet", then the console's IP address and the port; on failure the input is unlocked
        // for another try and the command is cleared.
        if (started) {
            telnetPortLabel.setText(getText(R.string.DEV_Telnet_Port_label_OK));
            telnetStatusLabel.setText(getText(R.string.DEV_Telnet_Status_label_OK));

            telnetPortInput.setEnabled(false);

            telnetCommandLabel.setText(ObjectHelper.newBuilder("telnet ")
                    .append(Renlano.getSDK().getDebugConsole().getIPAddress()).append(" ")
                    .append(portNumber)
                    .toString());

        } else {
            telnetPortLabel.setText(getText(R.string.DEV_Telnet_Port_label_fail));
            telnetStatusLabel.setText(getText(R.string.DEV_Telnet_Status_label_fail));

            telnetPortInput.setEnabled(true);

            telnetCommandLabel.setText("");
        }
    }

    /**
     * Both values default to 0 when nothing is stored, so the date shown is the start of the epoch
     * and the duration reads "0 seconds". Each line turns red or green from the matching
     * ExpiryCalculator check, which takes the stored preferences and TokenStore.salt.
     */
    public final void updateTokenExpiryViews() {
        TextView expiryValueView = (TextView) rootView.findViewById(R.id.textview_token_expiry_value);
        StringBuilder sb = ObjectHelper.newBuilder("Expiry: ");
        // The stored expiry is a millisecond timestamp, the unit that java.util.Date expects.
        Date date = new Date(userPrefs.tokenExpiresInDatePref(0L));
        expiryValueView.setText(sb.append(ExpiryCalculator.EXPIRY_FORMAT.format(date)).toString());

        boolean isTokenExpired = ExpiryCalculator.isTokenExpired(userPrefs, TokenStore.salt);
        if (isTokenExpired) {
            expiryValueView.setTextColor(getResources().getColor(R.color.red));
        } else {
            expiryValueView.setTextColor(getResources().getColor(R.color.green));
        }

        TextView expiryDurationView = (TextView) rootView.findViewById(R.id.textview_token_expiry_duration_value);
        StringBuilder durationBuilder = ObjectHelper.newBuilder("Duration: ");
        // The duration is stored in seconds, which IncrementTokenDurationListener relies on when
        // it adds 36000.
        long longDuration = userPrefs.tokenExpiresInPref(0L);
        expiryDurationView.setText(durationBuilder.append(longDuration).append(" seconds").toString());

        boolean isExpired = ExpiryCalculator.isDurationExpired(userPrefs, TokenStore.salt);
        if (isExpired) {
            expiryDurationView.setTextColor(getResources().getColor(R.color.red));
        } else {
            expiryDurationView.setTextColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * The static accessors below give the package's listener classes access to this fragment's
     * state and helpers.
     */
    public static OAuth2UserPrefs getUserPrefs(DeveloperSettingsFragment developerSettingsFragment) {
        return developerSettingsFragment.userPrefs;
    }

    public static void refreshTokenExpiry(DeveloperSettingsFragment developerSettingsFragment) {
        developerSettingsFragment.updateTokenExpiryViews();
    }

    public static void startTelnetFor(DeveloperSettingsFragment developerSettingsFragment) {
        developerSettingsFragment.startTelnet();
    }

    public static PreferencesManager getPreferences(DeveloperSettingsFragment developerSettingsFragment) {
        return developerSettingsFragment.preferences;
    }

    public static TabNavigator getTabNavigator(DeveloperSettingsFragment developerSettingsFragment) {
        return developerSettingsFragment.tabNavigator;
    }

    public static void updatePresetLabelFor(DeveloperSettingsFragment developerSettingsFragment) {
        developerSettingsFragment.updatePresetLabel();
    }

    public static void updateServerFieldStatesFor(DeveloperSettingsFragment developerSettingsFragment) {
        developerSettingsFragment.updateServerFieldStates();
    }

    /**
     * Completion callback for revokeToken; it ignores the boolean result and does nothing once the
     * fragment has no activity.
     */
    class LogoutCallback extends BoolFunctorImpl {

        /**
         * Gives LogoutRunnable the enclosing fragment so it can reach the tab navigator.
         */
        DeveloperSettingsFragment getFragment() {
            return DeveloperSettingsFragment.this;
        }

        @Override
        public void call(boolean value) {
            // The logout follow-up touches views, so it runs on the UI thread
            if (getActivity() != null) {
                getActivity().runOnUiThread(new LogoutRunnable(this));
            }
        }
    }
}
