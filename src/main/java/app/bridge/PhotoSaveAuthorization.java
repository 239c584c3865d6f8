package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.internal.BitmapWrapper;

/**
 * Photo save authorizer
 */
public class PhotoSaveAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
    public final MediaHandler handler;
    public final BitmapWrapper bitmap;
    public final boolean useDefaultAlbum;
    public final String albumName;

    /**
     * Create a photo save authorizer for the given media handler object
     *
     * @param handler           media handler
     * @param bmp               the bitmap to save to photos album
     * @param useDefaultAlbum   whether to use the default album
     * @param albumName         name of the album to save the photo to
     */
    public PhotoSaveAuthorization(final MediaHandler handler, final BitmapWrapper bmp, final boolean useDefaultAlbum, final String albumName) {
        this.handler = handler;
        this.bitmap = bmp;
        this.useDefaultAlbum = useDefaultAlbum;
        this.albumName = albumName;
    }

    @Override
    public void onGranted() {
        // Saving is deferred to the media handler once the permission is granted.
        MediaHandler.postPhotoAlbumSave(handler, bitmap, useDefaultAlbum, albumName);
    }

    @Override
    public void onRejected() {
        // A refusal is only logged; unlike the photo pick path, no failed result is reported to
        // the SDK.
        BLog.all().tag(MediaHandler.TAG).d("savePhotoToAlbum(): permission rejected");
    }
}
