/*
 * Records that the media player finished preparing and advances the state machine; the flag is set
 * first because MSM_START ignores advance until prepared is true.
 */
package app.video;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTexturePlayer player;

    public PreparedListener(final VideoTexturePlayer player) {
        this.player = player;
    }

    public void onPrepared(final MediaPlayer mp) {
        final PlaybackFlags flags = this.player.frameHold;
        flags.prepared = true;
        flags.stateMachine.advance();
    }
}
