/*
 * Handles the activity result of a filtered generic share. It can report the outcome to the SDK,
 * and it always passes the raw result code on to the share callback when one is set.
 */
package app.bridge;

import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.ShareCommand;

public final class FilteredShareResultCallback implements ActivityResultMediator.ActivityResultCallback {
    /**
     * When false, the SDK is never told that the operation completed; only the callback sees the
     * result.
     */
    public final boolean reportCompletion;
    public final ShareCommand.ShareCommandCallback callback;

    public FilteredShareResultCallback(boolean reportCompletion, ShareCommand.ShareCommandCallback callback) {
        this.reportCompletion = reportCompletion;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        BLog.d(ShareUtils.TAG, "shareGenericFiltered(): resultCode: " + resultCode);

        if (this.reportCompletion && Renlano.getSDK().isInitialised()) {
            // Result code 1010 is reported as Cancelled; every other code, success codes included,
            // is reported as Failed.
            if (resultCode == 1010) {
                Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Cancelled);
            } else {
                Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
            }
        }

        if (this.callback != null) {
            this.callback.onResult(resultCode);
        }
    }
}
