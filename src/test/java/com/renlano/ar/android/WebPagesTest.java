/*
 * Robolectric test of the in-app web pages: it starts the main activity, opens its settings, and
 * for each menu key clicks the preference and checks the WebViewFragment that is then shown. Each
 * page must have loaded the URL the app core's server settings give for it, and the toolbar must
 * show the clicked item's title. The support pages are reached by opening the support screen from
 * the same settings fragment.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.ArSession.start;
import static com.renlano.ar.android.MenuScreens.back;
import static com.renlano.ar.android.MenuScreens.openSettings;
import static com.renlano.ar.android.MenuScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.webkit.WebView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.app.internal.RenlanoAppCoreJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.feedback.WebViewFragment;
import app.ui.settings.fragments.SettingsFragment;
import app.ui.settings.fragments.SupportFragment;

/** About, terms and privacy from the settings menu, FAQ and guidelines from support: in-app pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void menuItemsOpenTheAppCorePagesUnderTheirTitles() {
        RenlanoMainActivity activity = start();
        SettingsFragment settings = openSettings(activity);
        assertPage(activity, settings, "about_us", RenlanoAppCoreJNI.ServerSettings_aboutUrl());
        assertPage(activity, settings, "terms_of_service", RenlanoAppCoreJNI.ServerSettings_termsUrl());
        assertPage(activity, settings, "privacy_policy", RenlanoAppCoreJNI.ServerSettings_privacyUrl());

        // The settings fragment is reused here, which relies on each assertPage call having left
        // it showing again through its back call.
        settings.findPreference("support_item").performClick();
        SupportFragment support = shown(activity, SupportFragment.class);
        assertEquals("Support", activity.uiFragment.toolbar.getTitle());
        assertPage(activity, support, "faq", RenlanoAppCoreJNI.ServerSettings_faqURL());
        assertPage(activity, support, "community_guidelines", RenlanoAppCoreJNI.ServerSettings_communityGuidelinesUrl());
    }

    private static void assertPage(RenlanoMainActivity activity, PreferenceFragmentCompat menu, String key, String url) {
        Preference item = menu.findPreference(key);
        item.performClick();
        WebViewFragment page = shown(activity, WebViewFragment.class);
        // The URL is read from Robolectric's shadow of the page's web view, so it is the last URL
        // handed to loadUrl, not what was rendered.
        assertEquals(url, shadowOf((WebView) page.getView().findViewById(R.id.webView_boilerplate)).getLastLoadedUrl());
        assertEquals(item.getTitle(), activity.uiFragment.toolbar.getTitle());
        back(activity);
    }
}
