/*
 * Keeps the fragment's progress bar visible from page start until the page finishes or an error is
 * reported, and keeps link navigation inside the same web view.
 */
package app.ui.feedback;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LoadingWebViewClient extends WebViewClient {
    public final WebViewFragment owner;

    public LoadingWebViewClient(WebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewFragment.getProgressBar(owner).setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewFragment.getProgressBar(owner).setVisibility(View.VISIBLE);
    }

    /**
     * This overload takes a WebResourceRequest, which the platform calls only from API 23 on.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebViewFragment.getProgressBar(owner).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView carry on with the navigation itself after this explicit
        // load.
        view.loadUrl(url);
        return false;
    }
}
