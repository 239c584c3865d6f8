/*
 * Finishes the video screen with RESULT_OK when its close broadcast arrives. The intent itself is
 * not read, and the result is set before finish so that the caller receives it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlano.ar.android.sdk.ui.VideoActivity;

public class VideoCloseReceiver extends BroadcastReceiver
{
    public final VideoActivity activity;

    public VideoCloseReceiver(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
