/*
 * Shows the progress bar on every progress report and hides it at 100, so a report of 40 leaves it
 * up, while 100 shows and then hides it in one call.
 */
package app.ui.feedback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class LoadingWebChromeClient extends WebChromeClient {
    public final WebViewFragment owner;

    public LoadingWebChromeClient(WebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebViewFragment.getProgressBar(owner).setVisibility(View.VISIBLE);
        if (newProgress == 100) {
            WebViewFragment.getProgressBar(owner).setVisibility(View.GONE);
        }
    }
}
