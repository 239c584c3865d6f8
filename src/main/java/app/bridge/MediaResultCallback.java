/*
 * Routes the result of a photo-picking activity: on RESULT_OK the returned intent goes to
 * MediaHandler with the owner's handler and source name; any other code, including a cancel,
 * reports the SDK operation as Cancelled.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.MediaHandler;

public class MediaResultCallback implements ActivityResultMediator.ActivityResultCallback {
    public final PhotoPickAuthorization owner;

    public MediaResultCallback(PhotoPickAuthorization owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            MediaHandler.handleChosenPhoto(owner.handler, owner.sourceName, data);
        } else {
            Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Cancelled);
        }
    }
}
