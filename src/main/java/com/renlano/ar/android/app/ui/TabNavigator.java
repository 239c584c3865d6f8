/*
 * Maps menu actions to screens: tab-level actions pass straight through to the wrapped navigation,
 * while each menu screen builds a new fragment per call and hands it to showMenuItemFragment. The
 * attachedTag passed by callers goes on as that call's debugContext argument. Every menu screen
 * asks for animation. Web pages are built in one place: showWebFragment fetches the URL from the
 * native server settings and passes it to a WebViewFragment as an argument.
 */
package com.renlano.ar.android.app.ui;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import app.ui.settings.fragments.SupportFragment;
import app.ui.location.LocationListFragment;
import app.ui.settings.fragments.AccountSettingsFragment;
import app.ui.settings.fragments.DeveloperLoginFragment;
import app.developer.settings.DeveloperSettingsFragment;
import app.ui.feedback.FeedbackFragment;
import app.ui.feedback.WebViewFragment;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.ui.settings.location.LocationSetListener;
import com.renlano.ar.android.sdk.BLog;

/**
 * Thin facade over RenlanoUINavigation: tab changes are forwarded, while menu screens are built
 * here and shown in the tabs container.
 */
public class TabNavigator {
    /**
     * Every method delegates here, so a null value makes each call fail.
     */
    public final RenlanoUINavigation mRenlanoUINavigation;
    public final String LOG_TAG = TabNavigator.class.getSimpleName();

    public TabNavigator(RenlanoUINavigation renlanoUINavigation) {
        this.mRenlanoUINavigation = renlanoUINavigation;
    }

    public void goBack() {
        mRenlanoUINavigation.goBack();
    }

    public void onboardingFinished() {
        mRenlanoUINavigation.onboardingFinished();
    }

    public void refreshDebugView() {
        mRenlanoUINavigation.refreshDebugView();
    }

    public void showAboutUs(final String attachedTag) {
		BLog.d(LOG_TAG, "showAboutUs():onSingleClick()");
		// The URL is read from the native settings on each call, not cached, so it reflects
		// whatever the core holds at that moment.
		showWebFragment(attachedTag, RenlanoAppCoreJNI.ServerSettings_aboutUrl(), R.string.NAV_About);
    }


    public void showAccountSettings(final String attachedTag) {
        final Fragment accountSettingsFragment = new AccountSettingsFragment();
        // Account settings appear under the general "More" title rather than a title of their own.
        mRenlanoUINavigation.showMenuItemFragment(accountSettingsFragment,
                R.string.NAV_TITLE_More, attachedTag, true);
    }

    public void showCommunityGuidelines(final String attachedTag) {

        showWebFragment(attachedTag, RenlanoAppCoreJNI.ServerSettings_communityGuidelinesUrl(), R.string.NAV_TITLE_CommunityGuidelines);
    }

    public void showDeveloper(final String attachedTag) {
        final Fragment developerFragment = new DeveloperSettingsFragment();
        mRenlanoUINavigation.showMenuItemFragment(developerFragment, R.string.NAV_Developer,
                attachedTag, true);
    }

    public void showDeveloperSettings(final String attachedTag) {
        // This shows the login screen under the same Developer title that showDeveloper uses, so
        // the two differ only in which fragment is created.
        final Fragment loginFragment = new DeveloperLoginFragment();
        mRenlanoUINavigation.showMenuItemFragment(loginFragment, R.string.NAV_Developer, attachedTag,
                true);
    }


    public void showFaq(final String attachedTag) {
		showWebFragment(attachedTag, RenlanoAppCoreJNI.ServerSettings_faqURL(), R.string.SETTINGS_FAQ);
    }

    public void showFavourites() {

        mRenlanoUINavigation.showFavourites();
    }

    public void showFeedback(final String attachedTag) {
        final Fragment feedbackFragment = new FeedbackFragment();
        mRenlanoUINavigation.showMenuItemFragment(feedbackFragment, R.string.NAV_Feedback,
                attachedTag, true);
    }

    public void showHelp() {

        mRenlanoUINavigation.showHelp();
    }

    public void showHistory() {

        mRenlanoUINavigation.showHistory();
    }

    public void showHome() {

        mRenlanoUINavigation.showHome();
    }

    public void showLensLoading(LensBlipp lensBlipp) {
        mRenlanoUINavigation.showLensLoading(lensBlipp);
    }

    public void showLocationSelection(final String attachedTag,
                                      final LocationSetListener locationSetListener) {

        LocationListFragment locationListFragment = new LocationListFragment();
        // The listener is set on the field before the fragment is shown, so it is in place when
        // the fragment first runs.
        locationListFragment.listener = locationSetListener;
        mRenlanoUINavigation.showMenuItemFragment(locationListFragment,
                R.string.NAV_Location, attachedTag, true);
    }

	public void showPrivacyPolicy(final String attachedTag) {
		BLog.d(LOG_TAG, "showPrivacyPolicy():onSingleClick()");
		showWebFragment(attachedTag, RenlanoAppCoreJNI.ServerSettings_privacyUrl(), R.string.NAV_Privacy);
    }

    public void showProfile() {

        mRenlanoUINavigation.showProfile();
    }

    public void showSplashLoading() {

        mRenlanoUINavigation.showSplashLoading();
    }

    public void showSupport(final String attachedTag) {
        mRenlanoUINavigation.showMenuItemFragment(new SupportFragment(), R.string.STE_Support_Title, attachedTag, true);
    }

	public void showTermsNConditions(final String attachedTag) {
		BLog.d(LOG_TAG, "showTermsNConditions():onSingleClick()");
		showWebFragment(attachedTag, RenlanoAppCoreJNI.ServerSettings_termsUrl(), R.string.NAV_Terms);
    }

	/**
	 * Wraps the URL in a Bundle under the "webViewUrl" key, which WebViewFragment must read under
	 * that exact name. setArguments is called before the fragment is handed over, since a
	 * fragment's arguments are fixed before it is attached.
	 */
	private void showWebFragment(String debugContext, String url, @StringRes int titleResId) {
		final Fragment webViewFragment = new WebViewFragment();
		Bundle args = new Bundle();
		args.putString("webViewUrl", url);
		webViewFragment.setArguments(args);
		mRenlanoUINavigation.showMenuItemFragment(webViewFragment, titleResId, debugContext, true);
	}
}
