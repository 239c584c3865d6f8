/*
 * Handles the result of a started activity. When the SDK is initialised, request code 1010 reports
 * a successful blipp operation to the SDK, and any other code returns an unknown modal result to
 * the SDK core. In every case it then recycles the bitmap it holds.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.EngineJNI;

import app.listeners.AppUtils;

public class ActivityResultHandler implements ActivityResultMediator.ActivityResultCallback {

    public final Bitmap bitmap;

    public ActivityResultHandler(final RenlanoShareHandler renlanoShareHandler, final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (Renlano.getSDK().isInitialised()) {
            if (requestCode == 1010) {
                Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Ok);
            } else {
                AppUtils.getSdkCore().returnFromModalUI(EngineJNI.BE_MODAL_RESULT_UNKNOWN_get());
            }
        }
        // Recycling happens whatever the SDK state is. The isRecycled check makes a repeated
        // result harmless.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
    }
}
