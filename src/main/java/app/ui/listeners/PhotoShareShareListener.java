/*
 * Share button handler for the photo share screen. It logs a default-platform share event, builds
 * share parameters from the prefill text, and passes the screen's screenshot, the message and the
 * marker URL to the filtered generic share helper. The result callback holds this listener so that
 * it can reach the activity when the share reports back.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import app.bridge.ShareUtils;

import com.renlano.ar.android.sdk.ShareCommand;
import com.renlano.ar.android.sdk.internal.ShareAssetType;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.ActivityResultMediatorPlugin;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class PhotoShareShareListener extends OnSingleClickListener
{
    public final PhotoShareFragmentActivity activity;
    /**
     * Prefill text placed into the share parameters and read back as the share message.
     */
    public final String prefill;

    public PhotoShareShareListener(PhotoShareFragmentActivity activity, String prefill)
    {
        this.activity = activity;
        this.prefill = prefill;
    }

    @Override
    public void onSingleClick(View v)
    {
        activity.trackShare(AnalyticsEventsJNI.argSharingPlatformDefault_get());

        ShareParameters shareParameters = new ShareParameters();
        shareParameters.setPrefill(prefill);

        // The callback receives this listener and reads its activity field once the share reports
        // back.
        ShareCommand.ShareCommandCallback result = new PhotoShareResultCallback(this);
        ShareParameters sharingArgs = shareParameters;
        ShareType shareType = ShareType.Generic;

        ActivityResultMediatorPlugin plugin = activity.activityResultPlugin;
        PhotoShareFragmentActivity context = activity;

        Bitmap screenshot = activity.getScreenshot();

        // getPrefill must not return null here, since isEmpty is called on it. The URL comes from
        // the parameters, where only the prefill was set.
        String message = sharingArgs.getPrefill();
        String url = sharingArgs.getMarkerShareUrl();
        Bitmap image = null;
        String video = null;

        ShareAssetType assetType = ShareAssetType.Image;
        Resources res = context.getResources();
        String defaultMessage = "";
        // An empty prefill is replaced by the empty default, so the message stays empty.
        if (message.isEmpty())
        {
            message = defaultMessage;
        }
        // The message passes through the HTML-unescape helper before it is shared.
        message = ShareUtils.unescapeHtml(message);
        // assetType is always Image here, so image always becomes the screenshot and video stays
        // null.
        switch (assetType)
        {
            case Image:
                image = screenshot;
        }
        // The activity's result-mediator plugin and the callback go to the helper together with
        // the message, URL and screenshot; the final flag is false.
        ShareUtils.shareGenericFiltered(context, plugin, message, url, image, video, result, false);
    }
}
