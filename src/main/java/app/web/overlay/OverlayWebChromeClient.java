/*
 * Customizes WebView chrome callbacks for the overlay. Most events are only logged, and console
 * messages are logged with their source and line. JavaScript alerts appear in a native dialog that
 * cannot be cancelled. Returning false from the confirm, prompt, before-unload and create-window
 * hooks leaves those cases to WebView's default handling.
 */
package app.web.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.StringIds;

import com.renlano.ar.android.sdk.BLog;

public class OverlayWebChromeClient extends WebChromeClient {

    public final Context context;
    public final String tag = OverlayWebChromeClient.class.getSimpleName();

    public OverlayWebChromeClient(Context context) {
        this.context = context;
    }

    public void onCloseWindow(WebView window) {
        BLog.d("OverlayWebChromeClient - onCloseWindow");
    }

    public boolean onConsoleMessage(ConsoleMessage cm) {
        BLog.d("Renlano", cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
        try {
            // Returning true marks a message as handled. Messages containing "Exception" return
            // false, so WebView's default console handling also receives them. An error while
            // checking is logged and the message is treated as handled.
            if (!cm.message().contains("Exception")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            BLog.tag(this.tag).e("onConsoleMessage()", e);
            return true;
        }
    }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        BLog.d("OverlayWebChromeClient - onCreateWindow");
        // Returning false declines to create a window, so window requests from the page are not
        // opened.
        return false;
    }

    public void onHideCustomView() {
        BLog.d("OverlayWebChromeClient - onHideCustomView");
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        BLog.d("OverlayWebChromeClient - onJsAlert");
        // Back presses and outside touches cannot dismiss the dialog, so the only way out is OK,
        // which confirms the result through JsAlertOkListener. Returning true tells WebView this
        // client handles the alert.
        new AlertDialog.Builder(this.context).setTitle(this.context.getResources().getString(StringIds.blipparsdk_Info)).setMessage(message).setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result)).setCancelable(false).create().show();
        return true;
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        BLog.d("OverlayWebChromeClient - onJsBeforeUnload");
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        BLog.d("OverlayWebChromeClient - onJsConfirm");
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        BLog.d("OverlayWebChromeClient - onJsPrompt");
        return false;
    }


    /**
     * Progress is not tracked here. The spinner is driven by OverlayWebViewClient's page start,
     * finish and error callbacks.
     */
    public void onProgressChanged(WebView view, int progress) {
    }

    public void onRequestFocus(WebView view) {
        BLog.d("OverlayWebChromeClient - onRequestFocus");
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        BLog.d("OverlayWebChromeClient - onShowCustomView");
    }

}
