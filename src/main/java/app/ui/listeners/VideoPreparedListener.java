/*
 * Runs when the media player is ready: it hides the loading indicators, shows the video view and
 * starts playback.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.renlano.ar.android.sdk.ui.VideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final VideoActivity activity;

    public VideoPreparedListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        // The loading indicators are hidden before the video is shown, so they never overlap
        // playback.
        if (activity.progressBar != null)
        {
            activity.progressBar.setVisibility(View.GONE);
        }
        activity.progressText.setVisibility(View.GONE);

        if (activity.videoView != null)
        {
            // The view is made visible before start, so playback begins on screen.
            activity.videoView.setVisibility(View.VISIBLE);
            activity.videoView.start();
        }
    }
}
