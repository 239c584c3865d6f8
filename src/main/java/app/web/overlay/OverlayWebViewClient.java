/*
 * Handles page lifecycle for the overlay WebView. When a page starts it shows the spinner and
 * loading view, and when the page finishes or fails it hides both. Each navigation is handed to
 * UrlProcessor. After any page other than about:blank finishes, it calls the page functions
 * isAndroid2() and then isAndroid().
 */
package app.web.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge.UrlProcessor;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.SpinningProgressView;

public class OverlayWebViewClient extends WebViewClient {
    public final Context context;
    /**
     * Only gates showing the views at page start. Finish and error hide them regardless of this
     * flag.
     */
    public boolean showProgress = true;
    public SpinningProgressView progressView;
    public final String tag = OverlayWebViewClient.class.getSimpleName();
    public View loadingView;

    public OverlayWebViewClient(Context context, SpinningProgressView progressView, View loadingView) {
        this.context = context;
        this.progressView = progressView;
        this.loadingView = loadingView;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        BLog.d(tag, "onPageFinished,url=" + url);
        // Both calls pass a null callback, so their return values are discarded. An error from
        // either call is logged and does not stop the page.
        if (!url.equals("about:blank")) {
            try {
                BLog.d(tag, "calling isAndroid2() for url " + url);
                view.evaluateJavascript("isAndroid2()", null);
                BLog.d(tag, "calling isAndroid() for url " + url);
                view.evaluateJavascript("isAndroid()", null);
            } catch (Exception e) {
                BLog.tag(this.tag).e("onPageFinished()", e);
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        BLog.d(this.tag, "onPageStarted, url = " + url);
        try {
            if (this.showProgress) {
                this.progressView.startProgress();
                this.loadingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            BLog.tag(this.tag).e("onPageStarted()", e);
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        BLog.d(this.tag, "ERROR in webview: " + description);
        // Hiding both views here keeps a failed load from leaving the spinner running.
        this.progressView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BLog.d(this.tag, "shouldOverrideUrlLoading,url = " + url);
        try {
            // UrlProcessor's return value decides whether WebView skips loading the URL itself. If
            // it throws, returning false lets WebView load the URL normally.
            return UrlProcessor.processUrl(this.context, view, url);
        } catch (Exception e) {
            BLog.tag(this.tag).e("shouldOverrideUrlLoading()", e);
            return false;
        }
    }
}
