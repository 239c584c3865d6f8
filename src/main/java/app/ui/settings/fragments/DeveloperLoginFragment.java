/*
 * Developer sign-in screen built from a preference XML, with username and password fields, a
 * sign-in button and a server preset list that is shown only when the native core allows server
 * changes. The button and the password field's enter action get listeners that hold this fragment,
 * and signIn records the username, shows progress and starts a password-credential request. On
 * success the tokens go to the native user profile together with authFunctor, and
 * AuthStateCallback then posts ServerChangedRunnable on the UI thread. On failure the screen logs
 * the event, dismisses progress and shows an error dialog.
 */
package app.ui.settings.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.R;
import com.renlano.ar.android.app.core.DeveloperAuthListener;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;
import com.renlano.ar.android.app.internal.UserProfileManagerJNI;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.app.ui.settings.preferences.ButtonPreference;
import com.renlano.ar.android.app.ui.settings.preferences.InputPreference;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.BoolFunctorImpl;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.ServerEnvironment;
import com.renlano.ar.android.sdk.internal.ServerEnvironmentArray;
import com.renlano.ar.android.sdk.internal.ServerPresets;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.security.AuthenticatorProvider;
import com.renlano.ar.android.sdk.security.OLTUAuthenticator;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositePreferenceFragment;

import app.auth.DeveloperAuthCallback;
import app.auth.TokenStore;
import app.ui.menu.ProgressHelper;
import app.support.bridge.ServerConfig;

import java.util.Locale;

public class DeveloperLoginFragment extends CompositePreferenceFragment implements DeveloperAuthListener
{

    /**
     * Set by signIn just before the request and cleared by both auth callbacks, so it is non-null
     * only while a sign-in is pending; onDeveloperAuthSuccess throws if it finds null.
     */
    public String username;

    /**
     * Stored developer OAuth2 prefs, used to refill the username on start and to compute the
     * token's expired flag on success.
     */
    public OAuth2UserPrefs userPrefs;

    public InputPreference usernameField;

    public InputPreference passwordField;

    /**
     * Token store whose inner authenticator issues the password-credential request in signIn.
     */
    public TokenStore authenticator;

    /**
     * The functor wraps authCallback, so both must be built together; the native side calls back
     * through authFunctor after onTokenAuthorised.
     */
    public final AuthStateCallback authCallback = new AuthStateCallback();

    public final BoolFunctor authFunctor = new BoolFunctor(authCallback);

    /**
     * Created in onAttach with the attaching activity and detached in onDetach; used to show
     * progress in signIn and dismiss it on error.
     */
    public ProgressHelper progressHelper;

    public TabNavigator tabNavigator;

    /**
     * Creates progressHelper here, before onCreate, so it exists before any sign-in or callback
     * can use it.
     */
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        progressHelper = new ProgressHelper();
        progressHelper.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Assumes the parent fragment is a RenlanoUINavigation; any other parent fails the cast
        // here.
        tabNavigator = new TabNavigator((RenlanoUINavigation) getParentFragment());
        // Both prefs objects use the developer store key; this one is bound to the fragment
        // context and the TokenStore's copy to the application instance.
        userPrefs = new OAuth2UserPrefs(UserProfileManagerJNI.OAuth2LocalStoreKeyDeveloper_get(),
                                        getContext());

        authenticator = new TokenStore(new OLTUAuthenticator(),
                                       new OAuth2UserPrefs(UserProfileManagerJNI
                                               .OAuth2LocalStoreKeyDeveloper_get(),
                                                           RenlanoApplication.instance));

    }

    /**
     * Ignores the divider passed in and always installs a transparent one.
     */
    @Override
    public void setDivider(Drawable divider)
    {
        ColorDrawable transparentDivider = new ColorDrawable(Color.TRANSPARENT);
        super.setDivider(transparentDivider);
    }

    /**
     * Ignores the requested height and always uses 0, so no divider space is drawn between
     * preferences.
     */
    @Override
    public void setDividerHeight(int dividerHeight)
    {
        super.setDividerHeight(0);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // The keys looked up below must exist in this XML with the matching preference types, or
        // the casts fail.
        setPreferencesFromResource(R.xml.fragment_settings_developer, rootKey);

        usernameField = (InputPreference) findPreference("username");

        passwordField = (InputPreference) findPreference("password");
        passwordField.setEditorActionListener(new SubmitOnEnterListener(this));

        ButtonPreference loginButton = (ButtonPreference) findPreference("button_signin");
        loginButton.setOnPreferenceClickListener(new SubmitClickListener(this));

        ListPreference presetList = (ListPreference) findPreference("preset_list");

        // When server switching is not allowed, the preset list is hidden and gets no entries or
        // listener.
        if (RenlanoAppCoreJNI.ServerSettings_canChangeServers())
        {
            ServerEnvironmentArray allEnvironments = ServerConfig.getServerEnvironments();
            // Indexes the environment array by the current preset's numeric value, so a preset
            // value of 2 shows the label of allEnvironments.get(2) as the summary.
            presetList.setSummary(allEnvironments.get(ServerConfig.getPresetMode().swigValue()).getLabel());

            long numberOfEnvs = allEnvironments.size();
            String[] entryTitles = new String[(int) numberOfEnvs - 1];
            String[] entryValues = new String[(int) numberOfEnvs - 1];

            for (int i = 0; i < allEnvironments.size(); i++)
            {
                ServerEnvironment environment = allEnvironments.get(i);
                ServerPresets presetType = environment.getPreset();

                // Each non-CUSTOM environment gets its label as the entry title and its preset
                // number as the entry value, in the same slot.
                if (presetType != ServerPresets.CUSTOM)
                {
                    entryTitles[i] = environment.getLabel();
                    // Locale.US keeps the digits ASCII, so the value can be parsed back as a
                    // preset number.
                    entryValues[i] = String.format(Locale.US, "%d", presetType.swigValue());
                }
            }

            presetList.setEntries(entryTitles);
            presetList.setEntryValues(entryValues);
            // The listener receives this fragment and handles a change of preset.
            presetList.setOnPreferenceChangeListener(new ServerPresetChangeListener(this));
        }
        else
        {
            presetList.setVisible(false);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Refills the username field from the stored developer prefs on every start, which
        // overwrites any text typed before the fragment was stopped.
        usernameField.setText(userPrefs.usernameOrClientSecretPref(""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home (up) button logs the developer-cancel event.
        if (item.getItemId() == android.R.id.home)
        {
            AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appDeveloperCancel_get());
        }
        // Returning false leaves the item unconsumed, so the normal up navigation still happens.
        return false;
    }

    @Override
    public void onLoadPlugins()
    {
        addPlugin(new LifecycleLoggerPlugin(this));
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Called after super.onDetach, pairing with the creation in onAttach.
        progressHelper.detach();
    }

    /**
     * Failure path of the sign-in started by signIn.
     */
    public void onDeveloperAuthError(String error)
    {
        // Clearing the username means a late success callback for this attempt throws instead of
        // using a stale name.
        username = null;

        StringMap eventParams = new StringMap();
        eventParams.set(AppAnalyticsEventsJNI.paramFailedOnDevOnlyFeature_get(), "0");

        ServerConfig.sendAnalytics(AppAnalyticsEventsJNI
                                           .appDeveloperLogInFail_get(), eventParams);
        progressHelper.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.ERR_UnableDevLogin);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(R.string.blipparsdk_ok_button, null);
        builder.show();
    }

    /**
     * Success path of the sign-in started by signIn, with username as its precondition.
     */
    public void onDeveloperAuthSuccess(String authToken, String refreshToken, String tokenType)
    {
        if (username == null)
        {
            throw new RuntimeException("RequestUsername shouldn't be null when receiving the onDeveloperAuthSuccess() callback");
        }

        OAuth2Credential credential = new OAuth2Credential();
        credential.setAccessToken(authToken);
        credential.setTokenType(tokenType);
        credential.setRefreshToken(refreshToken);
        // The expired flag comes from the stored prefs, not from the tokens just received.
        credential.setExpired(AuthenticatorProvider.isTokenExpired(userPrefs));

        // The native profile calls authFunctor when it is done, which reaches
        // AuthStateCallback.call.
        AppFactory.getNativeAppCore().getUserProfile().onTokenAuthorised(username, credential, authFunctor);

        // Only a parent fragment is flagged with pendingPop; the cast assumes it is a
        // RenlanoUIFragment.
        if (getParentFragment() != null)
        {
            RenlanoUIFragment holder = (RenlanoUIFragment) getParentFragment();
            holder.pendingPop = true;
        }
        username = null;
    }

    /**
     * Native-facing callback wrapped by authFunctor that switches to the UI thread after
     * authorisation.
     */
    class AuthStateCallback extends BoolFunctorImpl
    {
        // Outer fragment, read by ServerChangedRunnable
        final DeveloperLoginFragment developerLoginFragment = DeveloperLoginFragment.this;

        @Override
        public void call(boolean isAuthenticated)
        {
            // If the fragment has no activity by then, nothing runs, so ServerChangedRunnable
            // never sees a detached fragment.
            if (getActivity() != null)
            {
                getActivity().runOnUiThread(new ServerChangedRunnable(this));
            }
        }
    }

    /**
     * Static accessors let the companion listener classes in this package reach the fragment's
     * navigator and progress helper.
     */
    public static TabNavigator getTabNavigator(DeveloperLoginFragment fragment)
    {
        return fragment.tabNavigator;
    }

    public static ProgressHelper getProgressHelper(DeveloperLoginFragment fragment)
    {
        return fragment.progressHelper;
    }

    // Hides the keyboard and starts the developer password sign-in.
    public static void signIn(DeveloperLoginFragment fragment)
    {
        // Hiding the keyboard needs the window token of the currently focused view.
        Activity activity = fragment.getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);

        // Stored before the request so the success callback can pass the same name to the native
        // profile.
        fragment.username = fragment.usernameField.getText().toString();

        StringMap eventParams = new StringMap();
        eventParams.set(AppAnalyticsEventsJNI
                              .paramUser_get(), fragment.username);

        ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appDeveloperSignIn_get(), eventParams);

        // Progress is dismissed in onDeveloperAuthError on failure.
        fragment.progressHelper.show(fragment.getString(R.string.blipparsdk_loading_message));

        String password = fragment.passwordField.getText().toString();
        // Requests tokens with the configured account auth server, the accounts client id and the
        // "everything" scope. The callback gets the token store, the username and this fragment,
        // which implements DeveloperAuthListener.
        fragment.authenticator.authenticator.passwordCredentials(RenlanoAppCoreJNI.ServerSettings_accountAuthServer(),
                                                        AppSupportJNI.ServerManager_accountsClientId(),
                                                        "everything",
                                                        fragment.username,
                                                        password,
                                                        new DeveloperAuthCallback(fragment.authenticator,
                                                                                  fragment.username,
                                                                                  fragment));
    }
}
