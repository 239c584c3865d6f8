/*
 * Routes share requests from the SDK. Photo shares open PhotoShareFragmentActivity with the
 * captured bitmap. Every other asset share, and every text-and-URL share, goes to ShareUtils
 * together with this handler's context and result mediator. Activity results come back through the
 * mediator to the callback supplied at launch, and both methods return true whatever happens
 * afterwards.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.ActivityResultMediator;
import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ShareHandler;
import com.renlano.ar.android.sdk.internal.ShareAssetParameters;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class RenlanoShareHandler implements ShareHandler {
    public final Context context;
    public final ActivityResultMediator mediator;

    public RenlanoShareHandler(Context context, ActivityResultMediator mediator) {
        this.context = context;
        this.mediator = mediator;
    }

    @Override
    public boolean shareAsset(@NonNull ShareType type, @NonNull ShareAssetParameters params) {
        if (type == ShareType.Photo) {
            BLog.d("showPhotoShare()");

            final Bitmap bitmap = AppUtils.extractBitmap(params.getAsset()).getBitmap();

            final Intent intent = new Intent(this.context, PhotoShareFragmentActivity.class);
            // If the share screen is already running, this flag brings that instance to the front
            // instead of starting a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.putExtra("prefill", params.getPrefill());
            intent.putExtra("forcedOrientation", params.getOrientation());
            intent.putExtra("SDK_ORIENTATION_INTENT_PARAM",
                    AppUtils.getSdkCore().getDeviceOrientation());

            // The bitmap reaches the activity through a static field rather than the intent, so it
            // has to be set before the activity starts. The result handler receives the same
            // bitmap.
            PhotoShareFragmentActivity.screenshot = bitmap;

            this.mediator.startActivityForResult(intent,
                    new ActivityResultHandler(this, bitmap));
        } else {
            ShareUtils.shareAsset(type, params, this.context, this.mediator);
        }

        return true;
    }

    @Override
    public boolean shareTextAndUrl(@NonNull ShareType type, @NonNull ShareParameters params) {
        ShareUtils.shareBlipp(type, params, this.context, this.mediator);
        return true;
    }
}
