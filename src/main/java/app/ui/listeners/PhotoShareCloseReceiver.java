/*
 * Finishes the photo share screen when its close broadcast arrives and logs the request. No result
 * is set here, unlike on the cancel button.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.PhotoShareFragmentActivity;

public class PhotoShareCloseReceiver extends BroadcastReceiver
{
    public final PhotoShareFragmentActivity activity;

    public PhotoShareCloseReceiver(PhotoShareFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        BLog.e("Hide photo view");
        activity.finish();
    }
}
