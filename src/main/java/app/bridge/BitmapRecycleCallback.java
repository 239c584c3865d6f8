/*
 * Frees the shared bitmap's pixel memory once a share command reports back, whatever the result
 * code.
 */
package app.bridge;

import android.graphics.Bitmap;

import com.renlano.ar.android.sdk.ShareCommand;

public final class BitmapRecycleCallback implements ShareCommand.ShareCommandCallback {
    public final Bitmap bitmap;

    public BitmapRecycleCallback(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onResult(int resultCode) {
        // This guards against a null bitmap and against recycling the same bitmap twice.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
    }
}
