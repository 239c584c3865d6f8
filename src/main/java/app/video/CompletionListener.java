/*
 * Marks the player as completed when the media player reports end of playback; the tracker records
 * COMPLETED directly, without the seeking or buffering overlay.
 */
package app.video;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoTexturePlayer player;

    public CompletionListener(final VideoTexturePlayer player) {
        this.player = player;
    }

    public void onCompletion(final MediaPlayer mp) {
        this.player.playerState.setState(VideoPlayerStates.COMPLETED);
    }
}
