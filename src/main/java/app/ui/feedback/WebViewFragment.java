/*
 * Fragment that loads the URL from its webViewUrl argument into a web view, with a progress
 * indicator that the two loading client classes toggle through getProgressBar; the toolbar title
 * comes from TitledFragment.
 */
package app.ui.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;

public class WebViewFragment extends TitledFragment {
    public String url;
    public ProgressBar progressBar;

    static {
        WebViewFragment.class.getSimpleName();
    }

    /**
     * Required Empty constructor
     */
    public WebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_webview, container, false);

        if (getArguments() != null) {
            // With no arguments, url keeps its null default.
            url = getArguments().getString("webViewUrl");
        }

        // The progress bar is assigned before the clients are attached, since both read it on
        // every callback.
        progressBar = (ProgressBar) layout.findViewById(R.id.progress_indicator);
        // load webpage into WebView
        WebView webView = (WebView) layout.findViewById(R.id.webView_boilerplate);
        webView.loadUrl(url);
        //webview must have a webviewclient so that all links redirect to inside webview
        webView.setWebViewClient(new LoadingWebViewClient(WebViewFragment.this));
        webView.setWebChromeClient(new LoadingWebChromeClient(WebViewFragment.this));

        return layout;
    }

    @Override
    public void onLoadPlugins() {
        // Adds lifecycle logging as a plugin of this fragment.
        addPlugin(new LifecycleLoggerPlugin(this));
    }

    public static ProgressBar getProgressBar(WebViewFragment fragment) {
        return fragment.progressBar;
    }
}
