/*
 * Handles the activity result of an email share. It logs the result code, reports the operation to
 * the SDK as Ok when the SDK is initialised, and then passes the raw code to the share callback if
 * there is one.
 */
package app.bridge;

import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.ShareCommand;

public final class EmailShareResultCallback implements ActivityResultMediator.ActivityResultCallback {
    public final ShareCommand.ShareCommandCallback callback;

    public EmailShareResultCallback(ShareCommand.ShareCommandCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        BLog.d(ShareUtils.TAG, "shareWithEmail(): resultCode: " + resultCode);
        // Every result code, a cancel included, is reported to the SDK as Ok.
        if (Renlano.getSDK().isInitialised()) {
            Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Ok);
        }

        if (this.callback != null) {
            this.callback.onResult(resultCode);
        }
    }
}
