/*
 * A Runnable that saves a bitmap to the gallery under a file and album name, using the UI context
 * held by the media handler.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.MediaHandler;

public class SaveAssetTask implements Runnable {
    public final MediaHandler handler;
    public final Bitmap bitmap;
    public final String fileName;
    public final String albumName;

    public SaveAssetTask(final MediaHandler handler, final Bitmap bitmap, final String name, final String albumName) {
        this.handler = handler;
        this.bitmap = bitmap;
        this.fileName = name;
        this.albumName = albumName;
    }

    @Override
    public void run() {
        // save to gallery
        Context context = (Context) MediaHandler.getContextRef(handler).get();
        // The handler's context reference can yield null; then only an error is logged and nothing
        // is saved.
        if (context != null) {
            BitmapUtils.saveAssetToGallery(context, bitmap, fileName, albumName);
        } else {
            BLog.e(MediaHandler.TAG, "Missing UI context for saving asset to gallery");
        }
    }
}
