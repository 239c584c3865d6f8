/*
 * Frame layout hosting an overlay web view with a loading spinner and border bars above and below
 * it. setParameters records the interactive flag, border state string and aspect ratio; show
 * applies the cached layout params and border color, and hide can reset everything to defaults.
 * setup must run before show or hide because it creates the web view client both use, and it ends
 * with a resetting hide. The presenter made here points back at this view through webUI.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.web.overlay.AspectRatioLayout;
import app.web.overlay.BorderColorParser;
import app.web.overlay.OverlayHtmlPresenter;
import app.web.overlay.OverlayWebChromeClient;
import app.web.overlay.OverlayWebViewClient;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.JavaScriptInterface;
import com.renlano.ar.android.sdk.ui.SpinningProgressView;
import com.renlano.ar.android.sdk.web.RenlanoWebUI;
import com.renlano.ar.android.sdk.web.InteractiveWebView;
import com.renlano.ar.android.sdk.web.WebNavigator;
import com.renlano.ar.android.sdk.web.WebOverlayHandler;

public class WebOverlayView extends FrameLayout implements RenlanoWebUI {
    public static final String TAG = "F";
    /**
     * Built from the screen size; show reads videoParams, startBarParams and endBarParams from it.
     */
    public AspectRatioLayout layout;
    public Context context;
    public OverlayHtmlPresenter handler;
    public InteractiveWebView webView;
    public SpinningProgressView loadingView;
    public View loadingBackground;
    public ImageView borderTop;
    public ImageView borderBottom;
    public BorderColorParser urlState;
    public OverlayWebViewClient webViewClient;
    public OverlayWebChromeClient chromeClient;
    public JavaScriptInterface jsInterface;
    /**
     * Decides whether show lets the web view client display its progress views; hide sets it back
     * to true.
     */
    public boolean interactive;
    /**
     * Last state string given to urlState, starting empty to match the parser built with an empty
     * string, so setParameters can skip reparsing an unchanged value.
     */
    public String url = "";

    public WebOverlayView(Context context) {
        super(context);
        inflate(context, LayoutIds.blipparsdk_view_renlano_web, this);
        this.context = context;

        handler = new OverlayHtmlPresenter();
        webView = (InteractiveWebView) findViewById(ViewIds.overlay_web_view);
        loadingView = (SpinningProgressView) findViewById(ViewIds.overlay_loading);
        loadingBackground = findViewById(ViewIds.overlay_loading_background);
        borderTop = (ImageView) findViewById(ViewIds.overlayWebViewBorder1);
        borderBottom = (ImageView) findViewById(ViewIds.overlayWebViewBorder2);

        layout = new AspectRatioLayout(DeviceProperties.getScreenWidth(), DeviceProperties.getScreenHeight());
        urlState = new BorderColorParser("");
        handler.webUI = this;
    }

    @Override
    public void hide(boolean clearContent) {
        // The reset applies even when the view is already hidden, restoring a 1.5 aspect ratio, an
        // empty border state and an empty current URL in the presenter.
        if (clearContent) {
            webView.setInteractive(true);

            layout.applyAspectRatio(1.5F);
            urlState.parseBorderColor("");
            url = "";
            handler.currentUrl = "";
        }

        // Past this point only a visible view changes: the flags are restored and it is taken out
        // of layout with GONE.
        if (getVisibility() != View.VISIBLE) return;

        interactive = true;
        webViewClient.showProgress = true;

        setVisibility(View.GONE);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void load(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadJavascript(String script) {
        BLog.i(TAG, "Loading overlay webview javascript: " + script);
        webView.evaluateJavascript(script, null);
    }

    @Override
    public void remove() {
        // Hides without clearing state, wipes the web view's cache and history, then detaches from
        // the parent, which must be a ViewGroup.
        hide(false);
        webView.clearCache(true);
        webView.clearHistory();
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void setParameters(boolean transparent, float aspectRatio, String state, boolean interactive) {
        webView.setInteractive(transparent);
        this.interactive = interactive;

        // For example, passing the same state twice parses it once; a different state updates both
        // the parsed color and the cached string.
        if (!this.url.equals(state)) {
            urlState.parseBorderColor(state);
            url = state;
        }

        layout.applyAspectRatio(aspectRatio);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);

        webView.setLayoutParams(layout.videoParams);

        webViewClient.showProgress = interactive;

        // A non-interactive overlay hides the client's spinner views at once, so one already
        // showing from a load in progress does not stay up.
        if (!interactive) {
            webViewClient.progressView.setVisibility(GONE);
            webViewClient.loadingView.setVisibility(GONE);
        }

        borderTop.setBackgroundColor(urlState.borderColor);
        borderBottom.setBackgroundColor(urlState.borderColor);

        borderTop.setLayoutParams(layout.startBarParams);
        borderBottom.setLayoutParams(layout.endBarParams);
    }

    /**
     * Copies this view's rendered drawing cache into the top-left corner of the given bitmap at
     * one-to-one scale; the cache is turned on only for the copy and off again afterwards.
     */
    public void drawInto(Bitmap viewCanvas) {
        Canvas c = new Canvas(viewCanvas);
        setDrawingCacheEnabled(true);
        Bitmap webViewCanvas = getDrawingCache();
        Rect viewBounds = new Rect(0, 0, webViewCanvas.getWidth(), webViewCanvas.getHeight());
        c.drawBitmap(getDrawingCache(), viewBounds, viewBounds, null);
        setDrawingCacheEnabled(false);
    }

    public Rect getBounds() {
        return new Rect(layout.videoParams.leftMargin, layout.videoParams.bottomMargin, layout.videoParams.width, layout.videoParams.height);
    }

    public void setup(WebNavigator navigator) {
        chromeClient = new OverlayWebChromeClient(context);
        jsInterface = new JavaScriptInterface(getContext(), navigator, this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes jsInterface to page scripts as the global Android; onDetachedFromWindow removes
        // it by the same name, so the two strings must match.
        webView.addJavascriptInterface(jsInterface, "Android");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webViewClient = new OverlayWebViewClient(getContext(), loadingView, loadingBackground);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        hide(true);
    }

    public void setIdentifier(String identifier) {

    }

    public WebOverlayHandler.WebOverlayHandlerClient getClient() {
        return handler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        BLog.tag(TAG).d("onAttachedToWindow: register web overlay handler");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        BLog.tag(TAG).d("onDetachedFromWindow: destroy web overlay handler");
        BLog.tag(TAG).d("releaseResources: stop loading and remove javascript interface from WebviewOverlay");
        // After detaching, the interface stays removed until setup runs again, since nothing else
        // here adds it back.
        webView.stopLoading();
        webView.removeJavascriptInterface("Android");
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);

        BLog.tag(TAG).d("onWindowSystemUiVisibilityChanged: visible: " + visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        BLog.tag(TAG).d("onWindowFocusChanged: hasWindowFocus: " + hasWindowFocus);
    }
}
