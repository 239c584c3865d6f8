/*
 * Passes the engine's HTML callbacks on to an assignable HtmlHandler, dropping them while none is
 * set. Fullscreen requests are wrapped in HtmlConfig and sent to the PDF or HTML method according
 * to the config's isPdf flag.
 */
package app.bridge;

import com.renlano.ar.android.sdk.HtmlConfig;
import com.renlano.ar.android.sdk.HtmlHandler;
import com.renlano.ar.android.sdk.internal.JNIHtmlHandler;

public class HtmlHandlerBridge extends JNIHtmlHandler {

    public HtmlHandler htmlHandler = null;

    @Override
    public void startFullscreenHTML(JNIHtmlHandler.ModalConfig config) {

        if (htmlHandler != null) {

            // The HtmlConfig is built only once a handler is known to be present.
            HtmlConfig htmlConfig = new HtmlConfig(config);

            if (config.isPdf()) {
                htmlHandler.startFullscreenPDF(htmlConfig);
            } else {
                htmlHandler.startFullscreenHTML(htmlConfig);
            }
        }
    }

    @Override
    public void hideFullscreenView() {

        HtmlHandler handler = this.htmlHandler;
        if (handler != null) {
            handler.hideFullscreenView();

        }
    }

    @Override
    public void openExternalBrowserOrApp(String url) {

        HtmlHandler handler = this.htmlHandler;
        if (handler != null) {
            handler.openExternalBrowserOrApp(url);

        }
    }

}
