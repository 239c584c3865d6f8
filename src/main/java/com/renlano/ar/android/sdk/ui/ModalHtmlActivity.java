/*
 * Screen showing a web page from a URL passed in the launching intent, with PDF links shown
 * through the Google Drive embedded viewer, under a ModalAppBar that carries the title, back and
 * forward buttons and a share menu. onCreate reads the intent extras, sets up the bar and progress
 * bar, and then calls setupWebview. The WebViewClient from setupWebview intercepts special in-page
 * links, and its WebChromeClient drives the progress bar, title and navigation buttons. Both
 * clients use the activity's fields, so mProgress and modalAppBar must be assigned before the
 * first load starts. A local broadcast receiver for the hide-modal-views action is registered in
 * onCreate and removed in onDestroy.
 */
package com.renlano.ar.android.sdk.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.bridge.LinkOpener;
import app.bridge.DrawableIds;
import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.bridge.StringIds;
import app.bridge.UrlProcessor;
import app.ui.listeners.ModalHtmlCloseReceiver;
import app.ui.listeners.ModalHtmlBackListener;
import app.ui.listeners.ModalHtmlForwardListener;
import app.ui.listeners.ModalHtmlDoneListener;
import app.ui.listeners.ModalHtmlCopyListener;
import app.ui.listeners.ModalHtmlOpenListener;
import app.sdk.core.base.bridge.listeners.ModalHtmlShareListener;
import app.ui.listeners.ModalHtmlScrollListener;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;

public class ModalHtmlActivity extends CompositeActivity {

    /**
     * Extra keys read in onCreate; PdfViewerActivity reuses several of them for its own intent.
     */
    public static final String URL_INTENT = "url";
    public static final String IS_PDF_INTENT = "isPDF";
    public static final String TITLE_COLOUR_INTENT = "titleColour";
    public static final String TEXT_COLOUR_INTENT = "textColour";
    public static final String SHOW_COPY_INTENT = "showCopy";
    public static final String SHOW_OPEN_IN_BROWSER_INTENT = "showOpenInBrowser";
    public static final String SHOW_SHARE_INTENT = "showShare";

    public final String LOG_TAG = ModalHtmlActivity.class.getSimpleName();

    public WebviewScrollObserver mWebview;
    public String mUrl;
    public boolean mIsPDF;
    public ProgressBar mProgress;
    /**
     * Starts empty, so a page that never reports a title shows an empty title once loading reaches
     * 100.
     */
    public String mReceivedTitle = "";
    /**
     * These defaults are replaced from the intent extras in onCreate, where a missing extra also
     * yields true.
     */
    public boolean mShowCopy = true;
    public boolean mShowOpenInBrowser = true;
    public boolean mShowShare = true;
    public ModalAppBar modalAppBar;

    /**
     * Created with this activity; it only receives broadcasts between registration in onCreate and
     * removal in onDestroy.
     */
    public final BroadcastReceiver mHideViewReceiver = new ModalHtmlCloseReceiver(this);

    /**
     * Logs page events and decides which navigations the WebView handles itself and which the
     * activity takes over.
     */
    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            BLog.d("Start loading page " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            BLog.d("onPageFinished," + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            BLog.e("ERROR in webview: " + description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                BLog.e("shouldOverrideUrlLoading(): ERROR: url null, aborting...");
                return false;
            }

            BLog.d("shouldOverrideUrlLoading url = " + url + " mReceivedTitle " + mReceivedTitle);
            try {
                // The function marker may appear anywhere in the URL, so everything before it is
                // dropped; URLs without it are matched unchanged.
                int urlsBeginningIndex = url.indexOf("renlano_function");
                String absoluteUrl = urlsBeginningIndex == -1 ? url : url.substring(urlsBeginningIndex);
                if (absoluteUrl.startsWith("renlano_function_backToBlipp")) {
                    // Closes the screen and reports RESULT_OK to the caller.
                    setResult(RESULT_OK);
                    finish();
                    return true;
                } else if (absoluteUrl.startsWith("renlano_function_openURL")) {
                    String[] fields = absoluteUrl.split("\\?", 2);
                    String params = fields.length > 0 ? fields[fields.length - 1] : "";
                    BLog.d("SdkJava", "absolute url: [" + absoluteUrl + "]");
                    String[] attrs = params.split("&");
                    String sdkLink = "";
                    String sdkParams = "";
                    for (String attr : attrs) {
                        String[] keyVal = attr.split("=", 2);
                        String key = keyVal[0];
                        String val = keyVal[keyVal.length - 1];
                        if (key.equals("url")) {
                            sdkLink = val;
                        } else if (key.equals("params")) {
                            sdkParams = "params=" + val;
                        }
                    }
                    LinkOpener.openLink(ModalHtmlActivity.this, sdkLink + "?" + sdkParams);
                    return true;
                } else if (url.contains(".pdf") && !url.contains("docs.google.com") && !url.contains("drive.google.com")) {
                    mWebview.loadUrl("http://drive.google.com/gview?embedded=true&url=" + url);
                    return true;
                }

                // Any other URL is offered to UrlProcessor; a true result means it took the link
                // and the WebView must not load it.
                if (UrlProcessor.processUrl(ModalHtmlActivity.this, view, url)) {
                    return true;
                }
            } catch (Exception e) {
                BLog.tag(LOG_TAG).e("shouldOverrideUrlLoading(): Exception in processURLData", e);
            }

            return false;
        }

    }

    /**
     * Runs on each progress report and keeps the progress bar, title and navigation buttons in
     * step with the load.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            refreshBackForwardButtons();
            // The first report of a load shows the progress bar and closes an open share menu;
            // later reports skip this until the bar is hidden again.
            if (mProgress.getVisibility() != View.VISIBLE) {
                mProgress.setVisibility(View.VISIBLE);
                modalAppBar.toggleShareMenu(true, false);
            }
            mProgress.setProgress(newProgress);
            // At 100 the stored page title replaces the loading text and the bar is hidden, so the
            // next load's first report passes the check above again.
            if (newProgress >= 100) {
                modalAppBar.setTitle(mReceivedTitle);
                mProgress.setVisibility(View.INVISIBLE);
            } else {
                modalAppBar.setTitle(getString(StringIds.blipparsdk_loading_message));
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Only stored here; it reaches the bar on the next progress report at 100.
            mReceivedTitle = title;
            BLog.d("received title " + mReceivedTitle);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle saved_data) {
        super.onCreate(saved_data);
        setContentView(LayoutIds.blipparsdk_activity_modal_html);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The launching intent must carry extras, since args is used without a null check.
        Bundle args = getIntent().getExtras();
        // Defaults are an opaque black bar with opaque white text.
        int titleColor = args.getInt(TITLE_COLOUR_INTENT, 0xff000000);
        int textColour = args.getInt(TEXT_COLOUR_INTENT, 0xffffffff);
        mIsPDF = args.getBoolean(IS_PDF_INTENT);
        mShowCopy = args.getBoolean(SHOW_COPY_INTENT, true);
        mShowOpenInBrowser = args.getBoolean(SHOW_OPEN_IN_BROWSER_INTENT, true);
        mShowShare = args.getBoolean(SHOW_SHARE_INTENT, true);
        // Lets the window draw the status bar background that ModalAppBar.setBackgroundColor
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // Falls back to an empty string when the extra is missing.
        mUrl = args.getString(URL_INTENT, "");

        modalAppBar = (ModalAppBar) findViewById(ViewIds.modal_appbar);
        modalAppBar.setBackgroundColor(titleColor);
        modalAppBar.setTextColour(textColour);
        // Entries are added before the share button's visibility is decided below.
        setupShareMenu();

        mProgress = (ProgressBar) findViewById(ViewIds.loading_progress);
        mProgress.setVisibility(View.INVISIBLE);
        mProgress.setMax(100);
        mProgress.setProgress(0);

        modalAppBar.getBackButton().setOnClickListener(new ModalHtmlBackListener(this));
        modalAppBar.getForwardButton().setOnClickListener(new ModalHtmlForwardListener(this));

        View doneButton = findViewById(ViewIds.close_button);
        doneButton.setOnClickListener(new ModalHtmlDoneListener(this));

        // With no menu entries enabled, the share button would open an empty menu, so it is
        // hidden.
        if (!mShowCopy && !mShowOpenInBrowser && !mShowShare) {
            View shareButton = modalAppBar.getShareButton();
            shareButton.setVisibility(View.GONE);
        }

        // Runs after modalAppBar and mProgress are assigned, because the clients installed here
        // use both.
        setupWebview();

        // Before any history exists, both directions are false, so both buttons start hidden.
        refreshBackForwardButtons();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renlano.ar.android.HIDE_MODAL_VIEWS");
        LocalBroadcastManager.getInstance(this).registerReceiver(mHideViewReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each teardown step sits in one try block, so a failure is logged and later steps in the
        // block are skipped, while the receiver is still unregistered.
        try {
            mWebview.stopLoading();
            mWebview.clearHistory();
            mWebview.clearCache(true);
            mWebview.setWebChromeClient(null);
            mWebview.setWebViewClient(null);
        } catch (Exception e) {
            BLog.tag(LOG_TAG).e("onDestroy()", e);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHideViewReceiver);
    }

    /**
     * The null check covers calls made before setupWebview has assigned mWebview.
     */
    private void refreshBackForwardButtons() {
        if (mWebview != null) {
            modalAppBar.setNavigationButtonsEnabled(mWebview.canGoBack(), mWebview.canGoForward());
        }
    }

    /**
     * Entries appear in the order copy, open in browser, share, with dividers between the ones
     * enabled.
     */
    private void setupShareMenu() {
        if (mShowCopy) {
            View copyOption = modalAppBar.addShareMenuItem(DrawableIds.blipparsdk_modal_menu_link, getResources().getString(StringIds.blipparsdk_copy_link_option_text));
            copyOption.setOnClickListener(new ModalHtmlCopyListener(this));
        }
        if (mShowOpenInBrowser) {
            View openInBrowserOption = modalAppBar.addShareMenuItem(DrawableIds.blipparsdk_modal_menu_open, getResources().getString(StringIds.blipparsdk_open_in_browser_option_text));
            openInBrowserOption.setOnClickListener(new ModalHtmlOpenListener(this));
        }
        if (mShowShare) {
            View shareMenuOption = modalAppBar.addShareMenuItem(DrawableIds.blipparsdk_modal_menu_share, getResources().getString(StringIds.blipparsdk_share_option_text));
            shareMenuOption.setOnClickListener(new ModalHtmlShareListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes the pause on to the WebView so page processing pauses with the activity; onResume
        // restarts it.
        mWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mWebview.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebview() {
        mWebview = (WebviewScrollObserver) findViewById(ViewIds.webview);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setOnScrollChangedListener(new ModalHtmlScrollListener(this));

        if (mUrl != null) {
            // A URL containing ".pdf", or one flagged as PDF by the intent, is opened inside the
            // Drive viewer instead of directly.
            if (mUrl.contains(".pdf") || mIsPDF) {
                StringBuilder googlePdfUrl = new StringBuilder();
                googlePdfUrl.append("https://drive.google.com/viewerng/viewer?embedded=true&url=");
                googlePdfUrl.append(mUrl);
                mWebview.loadUrl(googlePdfUrl.toString());
            } else {
                mWebview.loadUrl(mUrl);
            }
        } else {
            mWebview.loadUrl("about:blank");
        }

        mWebview.invokeZoomPicker();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Keeps the web view at least as wide as the screen in pixels.
        mWebview.setMinimumWidth(metrics.widthPixels);

        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);

        mWebview.getSettings().setJavaScriptEnabled(true);

        mWebview.getSettings().setLoadsImagesAutomatically(true);

        mWebview.getSettings().setAllowFileAccess(true);
        mWebview.getSettings().setBuiltInZoomControls(true);

        // Try to load everything
        mWebview.getSettings().setBlockNetworkImage(false);
        mWebview.getSettings().setBlockNetworkLoads(false);
        mWebview.getSettings().setDatabaseEnabled(true);

        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setDomStorageEnabled(true);

        mWebview.setWebViewClient(new PageWebViewClient());
        // A scale of 0 leaves the initial zoom to the WebView, which, with the wide viewport and
        // overview mode, fits the page to the screen width.
        mWebview.setInitialScale(0);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.setFocusable(true);
        mWebview.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void onLoadPlugins() {
        // Adds the lifecycle logger to this activity's plugins.
        addPlugin(new LifecycleLoggerPlugin(this));
    }

}
