/*
 * Share completion callback that flags the photo share activity as shared and shows its thanks
 * text.
 */
package app.ui.listeners;

import com.renlano.ar.android.sdk.ShareCommand;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class PhotoShareResultCallback implements ShareCommand.ShareCommandCallback
{
    public final PhotoShareShareListener shareListener;

    public PhotoShareResultCallback(PhotoShareShareListener shareListener)
    {
        this.shareListener = shareListener;
    }

    @Override
    public void onResult(int resultCode)
    {
        shareListener.activity.shared = true;
        shareListener.activity.showThanksText();
    }
}
