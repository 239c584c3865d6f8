/*
 * Prepares a video either to be shown at once or held on its first frame, then releases queued
 * commands. Listener callbacks set flags and call advance; in hold mode playback starts muted, and
 * once a frame has rendered without buffering it pauses, restores volume and reports HELD. Both
 * outcomes reset the flags, return to MSM_START and drain the command queue.
 */
package app.video;

import android.media.MediaPlayer;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

public class PlayerStateMachine {

    public enum PlayerState {
        MSM_START, MSM_PLAYING_TO_HOLD
    }

    public PlayerState state;
    public VideoTexturePlayer player;
    public VideoStateTracker stateTracker;
    public PlaybackFlags flags;
    public CommandQueue commandQueue;

    public MediaPlayer mediaPlayer;
    public float leftVolume;
    public float rightVolume;

    public PlayerStateMachine(final VideoTexturePlayer player, final VideoStateTracker stateTracker,
                              final PlaybackFlags flags, final CommandQueue commandQueue) {
        this.state = PlayerState.MSM_START;
        this.player = player;
        this.stateTracker = stateTracker;
        this.flags = flags;
        this.commandQueue = commandQueue;
        this.leftVolume = 1.0f;
        this.rightVolume = 1.0f;
        this.flags.stateMachine = this;
    }

    /**
     * Locks the player, the monitor the state tracker also uses, so nested setState calls
     * re-enter. Does nothing until prepared is set; in hold mode mediaPlayer must be assigned by
     * then.
     */
    public void advance() {
        synchronized (this.player) {
            switch (this.state) {
                case MSM_START:
                    if (this.flags.prepared) {
                        if (this.flags.hold) {
                            // play muted until the first frame is rendered, then hold
                            this.mediaPlayer.start();
                            this.mediaPlayer.setVolume(0.0f, 0.0f);
                            this.state = PlayerState.MSM_PLAYING_TO_HOLD;
                            // Re-checks at once in case rendering already started. Example:
                            // prepared and hold set, playback starts muted, the recursion finds
                            // renderingStarted false and waits for the rendering-start info event.
                            advance();
                        } else {
                            this.stateTracker.setState(VideoPlayerStates.PREPARED);
                            this.state = PlayerState.MSM_START;
                            this.flags.renderingStarted = false;
                            this.flags.prepared = false;
                            this.flags.buffering = false;
                            this.flags.hold = false;
                            // Commands queued while preparing run only now, after the flags are
                            // cleared for the next prepare cycle.
                            this.commandQueue.drain();
                        }
                    }
                    break;
                case MSM_PLAYING_TO_HOLD:
                    if (this.flags.renderingStarted && !this.flags.buffering) {
                        this.mediaPlayer.pause();
                        // Restores the stored levels, which start at 1.0 on each side.
                        this.mediaPlayer.setVolume(this.leftVolume, this.rightVolume);
                        this.stateTracker.setState(VideoPlayerStates.HELD);
                        this.state = PlayerState.MSM_START;
                        this.flags.renderingStarted = false;
                        this.flags.prepared = false;
                        this.flags.buffering = false;
                        this.flags.hold = false;
                        this.commandQueue.drain();
                    }
                    break;
            }
        }
    }
}
