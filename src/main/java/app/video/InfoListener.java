/*
 * Feeds media player info events into the shared playback flags so the state machine can hold on
 * the first rendered frame.
 */
package app.video;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class InfoListener implements MediaPlayer.OnInfoListener {
    public final VideoTexturePlayer player;

    public InfoListener(final VideoTexturePlayer player) {
        this.player = player;
    }

    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                // Set before advance so a machine playing toward hold sees that rendering began
                // and can pause.
                this.player.frameHold.renderingStarted = true;
                this.player.frameHold.stateMachine.advance();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                this.player.frameHold.setBuffering(true);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                this.player.frameHold.setBuffering(false);
                break;
        }
        // Every info event, handled or not, is reported as consumed.
        return true;
    }
}
