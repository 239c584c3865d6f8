package app.ui.listeners;

import android.media.MediaPlayer;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.ui.VideoActivity;

/**
 * Handles player errors; returning true marks the error handled, so the completion listener is not
 * called as well.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener
{
    public final VideoActivity activity;

    public VideoErrorListener(VideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        /**
         * IMPORTANT - Handle "do nothing, succeed anyway" conditions...
         */
        BLog.d(activity.logTag, "setOnErrorListener(): what: |" + what + "|, extra: |" + extra + "|");

        // Only this exact what/extra pair counts as success; any other pair falls through to the
        // failure path.
        if ((what == VideoActivity.mediaErrorCode.first) && (extra == VideoActivity.mediaErrorCode.second))
        {
            // this known error code is ignored and treated like a normal completion
            BLog.w(activity.logTag, ObjectHelper.newBuilder("setOnErrorListener(): startVideo(): NOTICE: malformed video (")
                    .append(VideoActivity.mediaErrorCode.first)
                    .append(", ")
                    .append(VideoActivity.mediaErrorCode.second)
                    .append("), hopefully safe to ignore...")
                    .toString());
            // reuses this from the Completion Listener
            activity.setResult(-1);
            // Ends like a normal completion, with result -1 (RESULT_OK).
            activity.finish();
            return true;
        }

        /**
         * FAILURE - Invalidate all elements that have been disturbed and are no longer in a reliable state...
         */
        activity.videoView.invalidate();
        // The controller is hidden and emptied before finishing so no stale controls remain over
        // the broken player.
        activity.mediaController.hide();
        activity.mediaController.removeAllViews();
        activity.mediaController.invalidate();
        // 888 is the result code the caller receives for a failed playback, distinct from
        // RESULT_OK and RESULT_CANCELED.
        activity.setResult(888);
        activity.finish();

        return true;
    }
}
