/*
 * Clears the seeking flag when a seek finishes and recomputes the display state, which then shows
 * buffering or the underlying state instead of SEEKING.
 */
package app.video;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoTexturePlayer player;

    public SeekCompleteListener(final VideoTexturePlayer player) {
        this.player = player;
    }

    public void onSeekComplete(final MediaPlayer mp) {
        final PlaybackFlags flags = this.player.frameHold;
        flags.seeking = false;
        flags.stateTracker.updateDisplayState();
    }
}
