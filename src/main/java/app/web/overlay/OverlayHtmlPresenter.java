package app.web.overlay;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.mvp.Presenter;
import com.renlano.ar.android.sdk.internal.OverlayHtmlConfig;
import com.renlano.ar.android.sdk.web.RenlanoWebUI;
import com.renlano.ar.android.sdk.web.WebOverlayHandler;

public class OverlayHtmlPresenter implements Presenter, WebOverlayHandler.WebOverlayHandlerClient {
    public static final String tag = "f";
    /**
     * Starts empty, so the first non-empty URL always counts as a change.
     */
    public String currentUrl = "";
    public RenlanoWebUI webUI;

    public OverlayHtmlPresenter() {
    }

    public void closeAndRemoveOverlayHtml() {
        this.webUI.remove();
    }

    public void hideOverlayHtml() {
        this.webUI.hide(false);
    }

    public boolean isVisible() {
        return this.webUI.isVisible();
    }

    public void loadOverlayHtml(OverlayHtmlConfig messageConfig) {
        boolean urlHasChanged = false;
        String newUrl = messageConfig.getUrl();
        boolean visible = messageConfig.isVisible();
        boolean interactive = messageConfig.isInteractive();
        float aspectRatio = messageConfig.getAspectRatio();
        BLog.d(tag, "overlayHtml url: " + newUrl + "\n\t\tvisible: " + visible + "\n\t\tinteractive: " + interactive + "\n\t\taspectRatio: " + aspectRatio);
        String borderColour = messageConfig.getBorderColour();
        boolean showProgress = messageConfig.isShowLoadingSpinner();
        // An invisible config only hides the view. The URL and all other settings are ignored, and
        // currentUrl stays unchanged.
        if (!visible) {
            if (this.webUI.isVisible()) {
                this.webUI.hide(false);
            }
            return;
        }
        if (!newUrl.isEmpty() && !newUrl.equalsIgnoreCase(this.currentUrl) && !ObjectHelper.concatStrings("file://", newUrl).equalsIgnoreCase(this.currentUrl)) {
            if (newUrl.startsWith("http") || newUrl.startsWith("javascript") || newUrl.length() == 0) {
                this.currentUrl = newUrl;
            } else {
                this.currentUrl = ObjectHelper.concatStrings("file://", newUrl);
            }
            urlHasChanged = true;
            BLog.i(tag, "Setting and loading webview url to: " + newUrl);
        }
        // The parameters are applied on every visible message, even when nothing is reloaded.
        this.webUI.setParameters(interactive, aspectRatio, borderColour, showProgress);
        // The page loads only when the view was hidden or the URL changed. Showing a hidden view
        // also reloads the same page.
        if (!this.webUI.isVisible() || urlHasChanged) {
            this.webUI.show();
            if (!this.currentUrl.isEmpty()) {
                this.webUI.load(this.currentUrl);
            }
        }
    }

    public void runJavascript(String command, String prelude) {
        // A non-empty prelude is sent first, as a separate call, before the command.
        if (!(prelude == null || prelude.isEmpty())) {
            this.webUI.loadJavascript(prelude);
        }
        this.webUI.loadJavascript(command);
    }

    public void showOverlayHtml() {
        this.webUI.show();
    }
}
