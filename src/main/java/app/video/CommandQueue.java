/*
 * Holds playback commands and replays them on a video player in first-in, first-out order when
 * drained.
 */
package app.video;

import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

import java.util.Deque;
import java.util.LinkedList;

public class CommandQueue {
    public VideoTexturePlayer player;

    public Deque<PlaybackCommand> queue = new LinkedList<>();

    public CommandQueue(final VideoTexturePlayer player) {
        this.player = player;
    }

    /**
     * Empties the queue completely, taking each command from the head; an empty queue returns at
     * once. The seek position is used only by SEEK commands.
     */
    public void drain() {
        while (!this.queue.isEmpty()) {
            final PlaybackCommand cmd = this.queue.remove();
            switch (cmd.action) {
                case PAUSE:
                    this.player.pause();
                    break;
                case PLAY:
                    this.player.play();
                    break;
                case SEEK:
                    this.player.seekTo(cmd.seekPosition);
                    break;
                case STOP:
                    this.player.stop();
                    break;
            }
        }
    }
}
