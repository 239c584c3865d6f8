/*
 * Passes a file URI chosen from the gallery to the JavaScript interface's manual callback, linking
 * the web navigator's chooser to the JS side.
 */
package app.bridge;

import android.net.Uri;

import com.renlano.ar.android.sdk.JavaScriptInterface;
import com.renlano.ar.android.sdk.web.WebNavigator;

public class GalleryCallback implements WebNavigator.AppChooserCallback {

    public final JavaScriptInterface jsInterface;

    public GalleryCallback(final JavaScriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void onFileChosenFromGallery(Uri uri) {
        jsInterface.callbackManuallyViaJSInterface(uri);
    }
}
