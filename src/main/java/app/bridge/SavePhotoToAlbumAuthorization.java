package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;

/**
 * SavePhotoToAlbumWithPermissionAuthorization
 */
public class SavePhotoToAlbumAuthorization implements PermissionsAuthorizerBase.PermissionAuthorization {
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
    public SavePhotoToAlbumAuthorization(MediaHandler handler, String albumName, String fileName) {
        this.handler = handler;
        this.albumName = albumName;
        this.fileName = fileName;
    }

    @Override
    public void onGranted() {
        // Runs the save only after the write permission is granted; a refusal only logs.
        MediaHandler.saveImageFile(handler, albumName, fileName);
    }

    @Override
    public void onRejected() {
        BLog.all().tag(MediaHandler.TAG).d("savePhotoToAlbum(): permission rejected");
    }
}
