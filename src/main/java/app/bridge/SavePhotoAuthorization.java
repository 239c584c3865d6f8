package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

/**
 * SavePhotoToAlbumWithPermissionAuthorization
 */
public class SavePhotoAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
    public final MediaHandler handler;
    public final String albumName;
    public final String fileName;

    /**
     * For granting of Write permission action.
     *
     * @param handler   The media handler
     * @param albumName The name of the album to save to
     * @param fileName  The filename
     */
    public SavePhotoAuthorization(MediaHandler handler, String albumName, String fileName) {
        this.handler = handler;
        this.albumName = albumName;
        this.fileName = fileName;
    }

    @Override
    public void onGranted() {
        // No bitmap is passed here; the handler is given only the album and file names.
        MediaHandler.postBitmapGallerySave(handler, null, albumName, fileName);
    }

    @Override
    public void onRejected() {
        BLog.all().tag(MediaHandler.TAG).d("savePhotoToAlbum(): permission rejected");
    }
}
