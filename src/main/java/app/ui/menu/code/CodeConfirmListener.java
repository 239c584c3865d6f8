/*
 * Handles the confirm button of the detection-code dialog. It reads the typed code, sends an
 * analytics event carrying both the new code and the code the SDK held before, then stores the new
 * code in the SDK.
 */
package app.ui.menu.code;

import android.content.DialogInterface;
import android.widget.EditText;

import app.support.bridge.ServerConfig;

import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.StringMap;

public final class CodeConfirmListener implements DialogInterface.OnClickListener {
    public final EditText codeInput;

    public CodeConfirmListener(EditText codeInput) {
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newCode = codeInput.getText().toString();
        // Read before setDetectionCode so the payload can still carry the previous value.
        String oldCode = Renlano.getSDK().getDetectionCode();
        StringMap payload = new StringMap();
        payload.set(AppAnalyticsEventsJNI.paramCode_get(), newCode);
        payload.set(AppAnalyticsEventsJNI.paramOldCode_get(), oldCode);
        ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appConfirmEnterCode_get(), payload);
        Renlano.getSDK().setDetectionCode(newCode);
    }
}
