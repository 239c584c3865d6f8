/*
 * Handles the dialog button that clears the SDK's detection code, then sends a remove-code
 * analytics event with no parameters, directly through the analytics bridge rather than through
 * ServerConfig.
 */
package app.ui.menu.code;

import android.content.DialogInterface;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;

public final class CodeRemoveListener implements DialogInterface.OnClickListener {
    public CodeRemoveListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Renlano.getSDK().clearDetectionCode();
        AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appRemoveEnterCode_get());
    }
}
