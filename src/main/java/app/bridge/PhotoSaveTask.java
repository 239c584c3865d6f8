package app.bridge;

import android.content.Context;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.MediaHandler;
import com.renlano.ar.android.sdk.internal.BitmapWrapper;

/**
 * Photo save task running the operation upon authorization
 */
public class PhotoSaveTask implements Runnable {
    public final MediaHandler handler;
    public final BitmapWrapper bitmap;
    public final boolean useDefaultAlbum;
    public final String albumName;

    /**
     * Create a photo save task for the given media handler object
     *
     * @param handler           media handler
     * @param bmp               the bitmap to save to photos album
     * @param useDefaultAlbum   whether to use the default album
     * @param albumName         name of the album to save the photo to
     */
    public PhotoSaveTask(final MediaHandler handler, final BitmapWrapper bmp, final boolean useDefaultAlbum, final String albumName) {
        this.handler = handler;
        this.bitmap = bmp;
        this.useDefaultAlbum = useDefaultAlbum;
        this.albumName = albumName;
    }

    @Override
    public void run() {
        // Does nothing when the wrapper or its bitmap is null.
        if (bitmap != null && bitmap.getBitmap() != null) {
            // The gallery save takes the default-album choice as an int: 1 for true, 0 for false.
            int defaultAlbumFlag = 0;
            if (useDefaultAlbum) {
                defaultAlbumFlag = 1;
            }

            // save to gallery
            Context uiContext = (Context) MediaHandler.getContextRef(handler).get();
            if (uiContext != null) {
                BitmapUtils.saveRotatedBitmapToGallery(bitmap.getBitmap(),
                        null,
                        defaultAlbumFlag,
                        uiContext,
                        albumName);
            } else {
                BLog.all().e(MediaHandler.TAG, "Missing ui context for saving photo to album with permission");
            }
        }
    }
}
