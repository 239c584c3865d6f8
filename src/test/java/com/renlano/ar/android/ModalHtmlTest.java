/*
 * Robolectric tests for the modal web page the engine opens. engineOpens builds a ModalConfig
 * through the SWIG JNI setters and hands it to the HTML handler's director, so the main activity
 * starts ModalHtmlActivity for a result. The tests open that activity, drive its WebChromeClient
 * and WebViewClient callbacks on the shadow WebView, and check the app bar and the intents each
 * kind of link starts. Closing the page passes the result back to the main activity, which the
 * engine sees as ShadowAppSupportJNI.modalResult. The last test builds four modal screens directly
 * and checks that one hide call from the engine finishes them all.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;
import com.renlano.ar.android.sdk.ui.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bridge.StringIds;
import app.bridge.ViewIds;
import standin.engine.ShadowAppSupportJNI;

/** The modal web page the engine opens: page, title, navigation, share menu, Done and links. */
@RunWith(RobolectricTestRunner.class)
public class ModalHtmlTest {

    /**
     * Robolectric's WebView records loads without fetching them, so this URL is only compared.
     */
    private static final String PAGE = "http://localhost:8080/page";

    /** As the engine does: a modal page configuration handed to the HTML handler. */
    static void engineOpens(String url, boolean isPdf, boolean isLocal) {
        long config = JNIHandlersJNI.new_JNIHtmlHandler_ModalConfig();
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_url_set(config, null, url);
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_isPDF_set(config, null, isPdf);
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_isLocal_set(config, null, isLocal);
        // All three share options are switched on, so the share menu holds copy, browser and share
        // items.
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showCopyOption_set(config, null, true);
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showOpenInBrowserOption_set(config, null, true);
        JNIHandlersJNI.JNIHtmlHandler_ModalConfig_showShareOption_set(config, null, true);
        JNIHandlersJNI.SwigDirector_JNIHtmlHandler_startFullscreenHTML(JNIHtmlHandler.instance(), config);
        ModalScreens.idle();
    }

    @Test
    public void pageShowsItsTitleNavigationAndShareMenuAndDoneReturnsOk() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        engineOpens(PAGE, false, false);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ModalHtmlActivity page = ModalScreens.open(main, ModalHtmlActivity.class, started);
        WebView web = page.mWebview;
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // While loading the bar shows the loading text, then the page's title; no history, no arrows.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onReceivedTitle(web, "A page");
        // At 40% progress the bar shows the loading message even though a title has arrived.
        chrome.onProgressChanged(web, 40);
        assertEquals(page.getString(StringIds.blipparsdk_loading_message), page.modalAppBar.titleView.getText().toString());
        assertEquals(View.GONE, page.modalAppBar.backButton.getVisibility());
        // canGoBack is set before the load completes, so the arrows are refreshed at 100%.
        shadowOf(web).setCanGoBack(true);
        chrome.onProgressChanged(web, 100);
        assertEquals("A page", page.modalAppBar.titleView.getText().toString());
        assertTrue(page.modalAppBar.backButton.isEnabled());
        assertFalse(page.modalAppBar.forwardButton.isEnabled());
        page.modalAppBar.backButton.performClick();
        // The back arrow calls goBack on the WebView exactly once.
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // Share menu: copy link, open in browser, share (items between dividers).
        ModalScreens.tap(page.modalAppBar.shareButton);
        assertEquals(View.VISIBLE, page.modalAppBar.shareMenu.getVisibility());
        ViewGroup items = page.modalAppBar.shareMenu.findViewById(ViewIds.menu_background);
        // Items sit at children 0, 2 and 4 because dividers fill 1 and 3.
        ModalScreens.tap(items.getChildAt(0));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ModalScreens.tap(items.getChildAt(2));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());
        ModalScreens.tap(items.getChildAt(4));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(PAGE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Done finishes the page, and handing its result to the main activity reports "ok" to the
        // engine.
        ModalScreens.tap(page.findViewById(ViewIds.close_button));
        assertTrue(page.isFinishing());
        ModalScreens.returnResult(main, started, page);
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void pageLinksAreHandledByKind() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        engineOpens(PAGE, false, false);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ModalHtmlActivity page = ModalScreens.open(main, ModalHtmlActivity.class, started);
        WebView web = page.mWebview;
        WebViewClient client = shadowOf(web).getWebViewClient();

        // An ordinary link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost:8080/other"));
        // A PDF link is not loaded directly; it opens the Google Docs viewer with the PDF's
        // address in its url parameter.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:8080/doc.pdf"));
        assertEquals("http://drive.google.com/gview?embedded=true&url=http://localhost:8080/doc.pdf", shadowOf(web).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(web, PAGE + "/renlano_function_openURL?url=http://localhost:8080/next&params=a"));
        assertEquals("http://localhost:8080/next?params=a", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, PAGE + "/renlano_function_openURL?url=http://localhost:8080/next?id=5&params=a"));
        assertEquals("http://localhost:8080/next?id=5?params=a", shadowOf(page).getNextStartedActivity().getDataString());
        // Store links are handed to an outside activity unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(page).getNextStartedActivity().getDataString());
        // A mailto link is split into the recipient and a subject extra.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:a@localhost?subject=Hi"));
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals("a@localhost", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // An sms link becomes an smsto: address, with its body in the sms_body extra.
        assertTrue(client.shouldOverrideUrlLoading(web, "sms:555?body=Hello"));
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals("smsto:555", sms.getDataString());
        assertEquals("Hello", sms.getStringExtra("sms_body"));

        // A phone number asks first; OK dials it.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:555%20123"));
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(call).getMessage().toString().endsWith("555123"));
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModalScreens.idle();
        assertEquals("tel:555123", shadowOf(page).getNextStartedActivity().getDataString());

        // The backToBlipp function closes the page and reports "ok", just as Done does.
        assertTrue(client.shouldOverrideUrlLoading(web, PAGE + "/renlano_function_backToBlipp"));
        assertTrue(page.isFinishing());
        ModalScreens.returnResult(main, started, page);
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void engineHideClosesEveryModalScreenWithItsResult() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // One intent with a url extra serves all four screens.
        Intent intent = new Intent().putExtra("url", "http://localhost:8080/missing.pdf");
        ModalHtmlActivity page = Robolectric.buildActivity(ModalHtmlActivity.class, intent).setup().get();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        PdfViewerActivity pdf = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // The screenshot is assigned before the photo share screen is built.
        PhotoShareFragmentActivity.screenshot = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
        PhotoShareFragmentActivity photo = Robolectric.buildActivity(PhotoShareFragmentActivity.class, intent).setup().get();

        // A single hide call from the engine finishes every modal screen.
        JNIHandlersJNI.SwigDirector_JNIHtmlHandler_hideFullscreenView(JNIHtmlHandler.instance());
        ModalScreens.idle();
        assertTrue(page.isFinishing() && video.isFinishing() && pdf.isFinishing() && photo.isFinishing());
        // The web page finishes as cancelled, while the video and PDF screens finish with OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
    }
}
