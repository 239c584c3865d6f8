/*
 * Bridges a permission request to the app chooser. Once permission is granted it asks the
 * navigator to open the external app chooser with the stored callback; if permission is rejected
 * it only logs, and the callback is not called.
 */
package app.web.overlay;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.web.WebNavigator;

public class ExternalAppPermissionHandler implements PermissionsAuthorizerBase.PermissionAuthorization {
    public final WebNavigator.AppChooserCallback callback;
    public final WebNavigator navigator;

    public ExternalAppPermissionHandler(WebNavigator navigator, WebNavigator.AppChooserCallback callback) {
        this.navigator = navigator;
        this.callback = callback;
    }

    public void onGranted() {
        this.navigator.openExternalAppChooser(this.callback);
    }

    public void onRejected() {
        BLog.tag(WebNavigator.TAG).d("User rejected WRITE_EXTERNAL_STORAGE when openExternalAppChooser()");
    }
}
