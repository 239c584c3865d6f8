package app.bridge;

import android.graphics.Bitmap;

import com.renlano.ar.android.sdk.BlippOperationResult;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.MediaHandler;

/**
 * Task that handles a chosen bitmap and reports the outcome to the SDK
 */
public class SaveBitmapTask implements Runnable {
    public final MediaHandler handler;
    public final String fileName;
    public final Bitmap bitmap;

    /**
     * Creates a task for handling the given bitmap with the given name
     *
     * @param handler   Media handler object
     * @param name      file name
     * @param bitmap    bitmap
     */
    public SaveBitmapTask(final MediaHandler handler, final String name, final Bitmap bitmap) {
        this.handler = handler;
        this.fileName = name;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The outcome of handling the image decides whether the SDK gets Ok or Failed, so every
        // run reports exactly one result.
        boolean success = MediaHandler.imageChooseSuccess(handler, fileName, bitmap);

        if (success) {
            Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Ok);
        } else {
            Renlano.getSDK().onBlippOperationCompleted(BlippOperationResult.Failed);
        }
    }
}
