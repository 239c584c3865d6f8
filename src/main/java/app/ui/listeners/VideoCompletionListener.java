/*
 * Finishes the video screen with RESULT_OK once playback reaches its end, and logs the completion
 * under the activity's tag.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.VideoActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final VideoActivity activity;

    public VideoCompletionListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        BLog.d(activity.logTag, "setOnCompletionListener(): Testing Media onCompletion");

        // -1 is Activity.RESULT_OK, the same result the close receiver sets.
        activity.setResult(-1);
        activity.finish();
    }
}
