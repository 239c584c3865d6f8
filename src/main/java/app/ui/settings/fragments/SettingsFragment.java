/*
 * Drives the main settings screen: it loads the preference XML, connects each row to a listener
 * class holding a reference back to this fragment, and keeps the account, location and code rows
 * in step with the native core and stored preferences. Listeners reach its fields through the
 * static getters. The lifecycle methods own the shared state: onAttach creates the progress helper
 * that onDetach detaches, onCreate creates the tab navigator and preferences manager, and
 * onCreateView registers a location-state observer that onDestroyView removes. Sign-in reports and
 * location changes both hop to the UI thread before touching views.
 */
package app.ui.settings.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.settings.AppSettings;
import app.location.LocationStateHolder;
import app.parcel.ObjectHelper;
import app.text.TextViewUtils;
import app.ui.menu.ProgressHelper;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigationFragment;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.app.ui.settings.location.LocationSetListener;
import com.renlano.ar.android.app.ui.settings.preferences.ColoredPreference;
import com.renlano.ar.android.app.ui.settings.preferences.FlagSelectionPreference;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.BoolFunctorImpl;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositePreferenceFragment;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class SettingsFragment extends CompositePreferenceFragment implements TabNavigationFragment, LocationSetListener {

    /**
     * Log tag that listener classes read through getLogTag.
     */
    public final String tag = SettingsFragment.class.getSimpleName();
    /**
     * Null until onCreateView creates it; each new view gets a fresh observer, removed again in
     * onDestroyView.
     */
    @Nullable public AccountObserver accountObserver;
    public TabNavigator tabNavigator;
    /**
     * Given out through getSignInCallbackFunctor; the boolean it receives is ignored and every
     * call schedules the same account-row refresh.
     */
    public BoolFunctor signInCallbackFunctor = new BoolFunctor(new SignInStateCallback());
    /**
     * Created in onAttach with the attaching activity and detached in onDetach;
     * ProfileUpdateRunnable dismisses it.
     */
    public ProgressHelper activityHolder;
    /**
     * Assigned in setupProfile; updateAccountTitle dereferences it, so that method must not run
     * before onCreatePreferences has set it.
     */
    public ColoredPreference accountPreference;
    public AppSettings appSettings;
    public PreferencesManager preferencesManager;

    public static TabNavigator getTabNavigator(SettingsFragment settingsFragment) {
        return settingsFragment.tabNavigator;
    }

    /**
     * Lets listener classes open the sign-out dialog through the instance method.
     */
    public static void requestSignOut(SettingsFragment settingsFragment) {
        settingsFragment.showSignOutDialog();
    }

    public static AppSettings getAppSettings(SettingsFragment settingsFragment) {
        return settingsFragment.appSettings;
    }

    public static String getLogTag(SettingsFragment settingsFragment) {
        return settingsFragment.tag;
    }

    public static BoolFunctor getSignInCallbackFunctor(SettingsFragment settingsFragment) {
        return settingsFragment.signInCallbackFunctor;
    }

    public static ProgressHelper getActivityHolder(SettingsFragment settingsFragment) {
        return settingsFragment.activityHolder;
    }

    public static void refreshAccountTitle(SettingsFragment settingsFragment) {
        settingsFragment.updateAccountTitle();
    }

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activityHolder = new ProgressHelper();
        this.activityHolder.activity = activity;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a RenlanoUINavigation; any other parent fails this cast.
        this.tabNavigator = new TabNavigator((RenlanoUINavigation)getParentFragment());
        // Read by CodePreferenceClickListener when the code row is tapped;
        // updateLocationPreferences builds its own manager instead.
        this.preferencesManager = new PreferencesManager(getContext());
    }

    @Override public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        final SettingsFragment self = this;
        // Fetched before the setup calls because setupVibration and setupSound read their stored
        // values from it.
        this.appSettings = AppSettings.getInstance(getContext());
        this.setPreferencesFromResource(R.xml.fragment_settings, rootKey);
        this.findPreference("support_item").setOnPreferenceClickListener(new SupportClickListener(self));
        this.findPreference("developer_item").setOnPreferenceClickListener(new DeveloperMenuClickListener(self));
        this.findPreference("about_us").setOnPreferenceClickListener(new AboutClickListener(self));
        this.findPreference("privacy_policy").setOnPreferenceClickListener(new PrivacyClickListener(self));
        this.findPreference("terms_of_service").setOnPreferenceClickListener(new TermsClickListener(self));
        // Order matters where a step needs earlier data: setupProfile assigns accountPreference
        // before calling updateAccountTitle, and the vibration and sound switches need appSettings
        // from above.
        this.setupVersion();
        this.setupVibration();
        this.setupExplore();
        this.setupLocationSelection();
        this.setupCodeEntry();
        this.setupSound();
        this.setupProfile();
    }

    @Override public View onCreateView(@NonNull final LayoutInflater inflater,
                                       @Nullable final ViewGroup container,
                                       @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and removing in onDestroyView ties the location observer to the view's
        // lifetime.
        this.accountObserver = new AccountObserver();
        LocationStateHolder.getInstance().addObserver(this.accountObserver);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops location changes from navigating once this view is gone.
        LocationStateHolder.getInstance().deleteObserver(this.accountObserver);
    }

    @Override public void onDetach() {
        super.onDetach();
        // Pairs with onAttach, which handed the activity to the helper.
        this.activityHolder.detach();
    }

    @Override public void onLoadPlugins() {
        this.addPlugin(new LifecycleLoggerPlugin(this));
    }

    @Override public void onLocationSet() {
        // Called back by the location picker that LocationPreferenceClickListener opened with this
        // fragment as listener.
        this.updateLocationPreferences();
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start so the account title reflects the current login state each time the
        // screen becomes visible.
        this.updateAccountTitle();
    }

    private void setupLocationSelection() {
        final FlagSelectionPreference locationPreference = (FlagSelectionPreference)this.findPreference("switch_location");
        final SettingsFragment self = this;
        locationPreference.setOnPreferenceClickListener(new LocationPreferenceClickListener(self));
        // Fills the code and location summaries once at setup; onLocationSet repeats this after a
        // new location is picked.
        this.updateLocationPreferences();
    }

    private void setupCodeEntry() {
        final Preference codePreference = this.findPreference("code");
        final SettingsFragment self = this;
        codePreference.setOnPreferenceClickListener(new CodePreferenceClickListener(self));
    }

    private void setupVersion() {
        final Preference preference = this.findPreference("build_version");
        final Context appContext = this.getActivity().getApplicationContext();
        final PackageManager packageManager = appContext.getPackageManager();
        final String packageName = appContext.getPackageName();
        // Starts empty; for example versionName "4.2" and versionCode 123 give "4.2", or "4.2
        // #123" for internal distribution.
        String version = "";
        try {
            version += packageManager.getPackageInfo(packageName, 0).versionName;
            if (TextViewUtils.isInternalDistribution()) {
                version += " #" + packageManager.getPackageInfo(packageName, 0).versionCode;
            }
        }
        catch (PackageManager.NameNotFoundException exception) {
            // On lookup failure the error is logged and the summary is still set below, using
            // whatever version text was built so far, possibly empty.
            BLog.remote().telnet().tag(this.tag).e("setupVersion()", exception);
        }
        if (TextViewUtils.isInternalDistribution()) {
            // Internal builds also show the first entry of Build.SUPPORTED_ABIS, the device's
            // preferred ABI, giving a summary such as "Title (v.4.2 #123), arm64-v8a".
            final String arch = ObjectHelper.newBuilder("").append(Build.SUPPORTED_ABIS[0]).toString();
            preference.setSummary(String.format(Locale.getDefault(), "%s (v.%s), %s", appContext.getString(R.string.ApplicationTitle), version, arch));
        }
        else {
            preference.setSummary(String.format(Locale.getDefault(), "%s (v.%s)", appContext.getString(R.string.ApplicationTitle), version));
        }
    }

    private void setupVibration() {
        final SwitchPreferenceCompat vibrationPreference = (SwitchPreferenceCompat)this.findPreference("switch_vibrate_on_blipp");
        // The initial state comes from stored app settings; VibrateChangeListener handles later
        // changes.
        vibrationPreference.setChecked(this.appSettings.isVibrateEnabled());
        final SettingsFragment self = this;
        vibrationPreference.setOnPreferenceChangeListener(new VibrateChangeListener(self));
    }

    private void setupExplore() {
        final SwitchPreferenceCompat explorePreference = (SwitchPreferenceCompat)this.findPreference("explore_mode");
        BLog.remote().tag(this.tag).w("explore mode enabled - settings");
        // This switch mirrors the native core's explore-mode state rather than stored app
        // settings.
        explorePreference.setChecked(AppFactory.getNativeAppCore().isExploreModeEnabled());
        final SettingsFragment self = this;
        explorePreference.setOnPreferenceChangeListener(new ExploreModeChangeListener(self));
    }

    private void setupSound() {
        final SwitchPreferenceCompat soundPreference = (SwitchPreferenceCompat)this.findPreference("switch_sound");
        // The initial state comes from stored app settings; SoundPreferenceChangeListener stores
        // later changes.
        soundPreference.setChecked(this.appSettings.isSoundEnabled());
        final SettingsFragment self = this;
        soundPreference.setOnPreferenceChangeListener(new SoundPreferenceChangeListener(self));
    }

    private void setupProfile() {
        this.accountPreference = (ColoredPreference)this.findPreference("account_settings");
        this.updateAccountTitle();
        final SettingsFragment self = this;
        // What a tap does is decided by the login state at click time, not by the title set above.
        this.accountPreference.setOnPreferenceClickListener(new AccountPreferenceClickListener(self));
    }

    public final void updateLocationPreferences() {
        final FlagSelectionPreference locationPreference = (FlagSelectionPreference)this.findPreference("switch_location");
        final Preference codePreference = this.findPreference("code");
        // In a code, the code row shows the change title and the current detection code and the
        // location row shows the code-entry text; otherwise the code row gets its plain title and
        // both summaries are cleared.
        if (new PreferencesManager(this.getContext()).isInACode()) {
            codePreference.setTitle(R.string.NAV_Code_change);
            codePreference.setSummary(Renlano.getSDK().getDetectionCode());
            locationPreference.setSummary(R.string.CDVC_CodeEntry);
        }
        else {
            codePreference.setTitle(R.string.NAV_Code);
            codePreference.setSummary("");
            locationPreference.setSummary("");
        }
        // The flag is refreshed in both branches.
        locationPreference.updateFlag();
    }

    public final void showSignOutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Non-cancelable, so the dialog closes only through its cancel or sign-out button.
        builder.setCancelable(false);
        builder.setTitle(R.string.ACCT_POPUP_Sign_out_title);
        builder.setMessage(R.string.ACCT_POPUP_Sign_out_message);
        final SettingsFragment self = this;
        builder.setNegativeButton(R.string.blipparsdk_cancel_button, new NoOpDialogClickListener(self));
        // The positive button is handled by LogoutConfirmListener; cancel does nothing through
        // NoOpDialogClickListener.
        builder.setPositiveButton(R.string.ACCT_Sign_out, new LogoutConfirmListener(self));
        builder.show();
    }

    public final void updateAccountTitle() {
        // Called from setupProfile, onStart and ProfileUpdateRunnable; the title shows the
        // sign-out text when logged in and the not-signed-in account title otherwise.
        if (AppFactory.getNativeAppCore().getUserProfile().isLoggedIn()) {
            this.accountPreference.setTitle(R.string.ACCT_Sign_out);
        }
        else {
            this.accountPreference.setTitle(R.string.NAV_TITLE_AccountSettings_not_signedin);
        }
    }

    @Override public int getTabResourceId() {
        // Reports the tab menu id that TabNavigationFragment asks for.
        return R.id.tab_nav_menu;
    }

    /**
     * Any notification from LocationStateHolder sends the user to the home tab through
     * ShowHomeRunnable.
     */
    class AccountObserver implements Observer {
        // Outer fragment, read by ShowHomeRunnable
        final SettingsFragment settingsFragment = SettingsFragment.this;

        @Override public void update(final Observable o, final Object arg) {
            // Notifications from other observables are ignored, and the argument is never read.
            if (o instanceof LocationStateHolder) {
                final SettingsFragment self = SettingsFragment.this;
                // getActivity may be null once the fragment is detached; the update is skipped
                // then.
                final FragmentActivity activity = self.getActivity();
                if (activity != null) {
                    // Observer callbacks run on whichever thread notified, so navigation is posted
                    // to the UI thread.
                    activity.runOnUiThread(new ShowHomeRunnable(this));
                }
            }
        }
    }

    /**
     * Receives sign-in state reports; the boolean value is ignored, so a report either way
     * triggers the same account-row refresh.
     */
    class SignInStateCallback extends BoolFunctorImpl {
        // Outer fragment, read by ProfileUpdateRunnable
        final SettingsFragment settingsFragment = SettingsFragment.this;

        @Override public void call(final boolean value) {
            // Skipped when the fragment has no activity, since there is then no UI thread to post
            // to and no view to refresh.
            if (SettingsFragment.this.getActivity() != null) {
                SettingsFragment.this.getActivity().runOnUiThread(new ProfileUpdateRunnable(this));
            }
        }
    }
}
