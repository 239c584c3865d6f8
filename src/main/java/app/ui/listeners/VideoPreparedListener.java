package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.renlano.ar.android.sdk.ui.VideoActivity;

/**
 * Once the media is prepared, hides the loading indicators and starts playback.
 */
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
        // The progress bar and video view may be null and are checked; the progress text is
        // assumed non-null.
        if (VideoActivity.getProgressBar(activity) != null)
        {
            VideoActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
        VideoActivity.getProgressText(activity).setVisibility(View.GONE);

        if (VideoActivity.getVideoView(activity) != null)
        {
            VideoActivity.getVideoView(activity).setVisibility(View.VISIBLE);
            // Playback starts only after the view is visible, so the first frames are not drawn to
            // a hidden view.
            VideoActivity.getVideoView(activity).start();
        }
    }
}
