/*
 * Builds the account settings screen from an XML preference resource and connects its published
 * switch, sign-out row and delete row to listener classes that each hold a reference back to this
 * fragment. Those listeners reach its state through the static getters, and the dialogs they open
 * are built by the static show methods, which pair each button with another listener class. The
 * navigation holder built in onCreate must exist before any dialog button is pressed, since the
 * go-back, delete and privacy buttons all navigate through it.
 */
package app.ui.settings.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.preference.SwitchPreferenceCompat;

import app.ui.menu.NavigationHolder;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositePreferenceFragment;

public class AccountSettingsFragment extends CompositePreferenceFragment {

    /**
     * Kept so that RestorePublishedListener can switch it back on when the unpublish dialog is
     * cancelled.
     */
    public SwitchPreferenceCompat publishedSwitch;
    public NavigationHolder accountController;

    public static NavigationHolder getAccountController(AccountSettingsFragment accountSettingsFragment) {
        return accountSettingsFragment.accountController;
    }

    public static SwitchPreferenceCompat getPublishedSwitch(AccountSettingsFragment accountSettingsFragment) {
        return accountSettingsFragment.publishedSwitch;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RenlanoUINavigation parentNavigator = (RenlanoUINavigation)this.getParentFragment();
        // The holder pairs the parent navigation fragment with a tab navigator over the same
        // parent; listeners use its navigation field to go back and its tabNavigator field to open
        // the privacy policy.
        this.accountController = new NavigationHolder(parentNavigator,
                                                      new TabNavigator(parentNavigator));
    }

    @Override public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // The resource must be loaded before the setup calls, which look their preferences up by
        // key.
        this.setPreferencesFromResource(R.xml.fragment_account_settings, rootKey);
        this.setupPublished();
        this.setupSignOut();
        this.setupDelete();
    }

    private void setupPublished() {
        this.publishedSwitch = (SwitchPreferenceCompat)this.findPreference("published_face");
        this.publishedSwitch.setOnPreferenceChangeListener(new PublishedChangeListener(this));
    }

    private void setupSignOut() {
        this.findPreference("sign_out").setOnPreferenceClickListener(new SignOutClickListener(this));
    }

    private void setupDelete() {
        this.findPreference("delete_profile").setOnPreferenceClickListener(new DeleteProfileClickListener(this));
    }

    @Override public void onLoadPlugins() {
        this.addPlugin(new LifecycleLoggerPlugin(this));
    }

    /**
     * The argument is ignored, so every divider set on this screen becomes transparent.
     */
    @Override public void setDivider(final Drawable divider) {
        super.setDivider(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Forces a zero height whatever the caller passes; together with setDivider this hides the
     * list dividers.
     */
    @Override public void setDividerHeight(final int height) {
        super.setDividerHeight(0);
    }

    public static void showSignOutDialog(AccountSettingsFragment accountSettingsFragment) {
        final AlertDialog.Builder builder = accountSettingsFragment.newDialogBuilder();
        builder.setTitle(R.string.ACCT_POPUP_Sign_out_title);
        builder.setMessage(R.string.ACCT_POPUP_Sign_out_message);
        builder.setNegativeButton(R.string.blipparsdk_cancel_button, new SignOutCancelListener(accountSettingsFragment));
        builder.setPositiveButton(R.string.ACCT_Sign_out, new GoBackClickListener(accountSettingsFragment));
        builder.show();
    }

    public static void showUnpublishDialog(AccountSettingsFragment accountSettingsFragment) {
        final AlertDialog.Builder builder = accountSettingsFragment.newDialogBuilder();
        builder.setTitle(R.string.ACCT_POPUP_Unpublish_profile_title);
        builder.setMessage(R.string.ACCT_POPUP_Unpublish_profile_message);
        // Cancelling restores the switch, because PublishedChangeListener already let it turn off
        // before this dialog opened.
        builder.setNegativeButton(R.string.blipparsdk_cancel_button, new RestorePublishedListener(accountSettingsFragment));
        builder.setPositiveButton(R.string.ACCT_POPUP_Unpublish_profile_positive_action, new UnpublishConfirmListener(accountSettingsFragment));
        builder.show();
    }

    public static void showDeleteDialog(AccountSettingsFragment accountSettingsFragment) {
        final AlertDialog.Builder builder = accountSettingsFragment.newDialogBuilder();
        builder.setTitle(R.string.ACCT_POPUP_Delete_profile_title);
        builder.setMessage(R.string.ACCT_POPUP_Delete_profile_message);
        // The neutral button opens the privacy policy, cancel does nothing, and the positive
        // button navigates back.
        builder.setNeutralButton(R.string.NAV_Privacy, new PrivacyPolicyClickListener(accountSettingsFragment));
        builder.setNegativeButton(R.string.blipparsdk_cancel_button, new NoOpClickListener(accountSettingsFragment));
        builder.setPositiveButton(R.string.delete, new DeleteConfirmListener(accountSettingsFragment));
        builder.show();
    }

    @NonNull public final AlertDialog.Builder newDialogBuilder() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Non-cancelable, so back or an outside tap cannot close a dialog without one of its
        // buttons running; the unpublish dialog relies on this so its cancel path always restores
        // the switch.
        builder.setCancelable(false);
        return builder;
    }
}
