package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.renlano.ar.android.sdk.MediaHandler;

public class LoadBitmapTask implements Runnable {
    public final MediaHandler handler;
    public final Context context;
    public final Uri uri;
    public final int sampleSize;
    public final String fileName;

    public LoadBitmapTask(final MediaHandler handler,
                          final Context context,
                          final Uri uri,
                          final int sampleSize,
                          final String fileName) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
        this.sampleSize = sampleSize;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The sample size is passed through to scale the loaded image; a failed load yields
        // whatever getBitmap returns, which is posted as is.
        Bitmap bitmap = BitmapUtils.getBitmap(context, uri, sampleSize);
        MediaHandler.postPickedBitmap(handler, fileName, bitmap);
    }
}
