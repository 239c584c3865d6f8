/*
 * Handles the outcome of a permission request for picking a photo. When permission is granted, it
 * starts the system image picker through the media handler's activity-result mediator, and a
 * MediaResultCallback wrapping this object receives the result. When permission is refused, or no
 * picker app exists, it reports a Failed blipp operation to the SDK.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

/**
 * Photo pick authorizer
 */
public class PhotoPickAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
    public final MediaHandler handler;
    public final String sourceName;

    /**
     * Create a photo pick authorizer for the given media handler object
     *
     * @param handler       media handler
     * @param sourceName    name passed on with the pick request
     */
    public PhotoPickAuthorization(final MediaHandler handler, final String sourceName) {
        this.handler = handler;
        this.sourceName = sourceName;
    }

    @Override
    public void onGranted() {
        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Limits the picker to image content of any subtype.
            photoPickerIntent.setType("image/*");
            MediaHandler.getActivityResultMediator(handler).startActivityForResult(photoPickerIntent, new MediaResultCallback(this));
        } catch (ActivityNotFoundException e) {
            BLog.tag(MediaHandler.TAG).e("choosePhoto()", e);
            // Failure is still reported so the pending blipp operation completes, even though no
            // picker ran.
            Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
        }
    }

    @Override
    public void onRejected() {
        BLog.tag(MediaHandler.TAG).d("choosePhoto(): permission rejected");
        // Rejection reports the same Failed result as a missing picker, so callers see no
        // difference between the two.
        Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
    }
}
